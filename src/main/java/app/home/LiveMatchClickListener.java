/*
 * Decides what happens when a live match row is tapped. With an empty link it only shows a
 * dialog_match_time dialog carrying the text after '@' in the match ID. Otherwise a
 * dialog_watch_ads dialog appears whose OK button routes through the AdHelper singleton, either
 * via a progress dialog and AdCountdownTimer when a rewarded ad is loaded or via the interstitial
 * path. The shared callback ends by opening MainActivity with the row position as the "position"
 * extra.
 */
package app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import app.ads.AdConfig;
import app.ads.AdCountdownTimer;
import app.ads.AdHelper;

import com.melnofen.hotstarlivecricket.Activity.MainActivity;
import com.melnofen.hotstarlivecricket.R;

public class LiveMatchClickListener implements View.OnClickListener {

    public final LiveMatchAdapter adapter;
    /**
     * Adapter position captured at bind time; it indexes adapter.items at click time and is sent
     * to MainActivity, so it must still match the list when the tap happens.
     */
    public final int position;
    /**
     * The empty-link branch reads element 1, so it needs a match ID with text after an '@'.
     */
    public final String[] matchParts;

    public LiveMatchClickListener(LiveMatchAdapter adapter, int position, String[] matchParts) {
        this.adapter = adapter;
        this.position = position;
        this.matchParts = matchParts;
    }

    @Override
    public void onClick(View view) {
        // An empty link leads only to an informational dialog; no ad is shown and no activity is
        // started.
        if (adapter.items.get(position).getLink().length() == 0) {
            Log.e("TAG", "onResponse: " + adapter.items.get(position).getLink());
            adapter.dialogBuilder = new AlertDialog.Builder(adapter.activity);
            final View dialogView = adapter.activity.getLayoutInflater().inflate(R.layout.dialog_match_time, null);
            ImageView ok = dialogView.findViewById(R.id.ok);
            TextView textView = dialogView.findViewById(R.id.txt_time);

            adapter.dialogBuilder.setView(dialogView);
            final AlertDialog dialog = adapter.dialogBuilder.create();
            // Outside taps are ignored here; the ok image below dismisses it.
            dialog.setCanceledOnTouchOutside(false);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            textView.setText("Live Match Available at" + matchParts[1]);
            dialog.show();
        } else {
            adapter.dialogBuilder = new AlertDialog.Builder(adapter.activity);
            final View dialogView = adapter.activity.getLayoutInflater().inflate(R.layout.dialog_watch_ads, null);
            ImageView cancel = dialogView.findViewById(R.id.cancel);
            ImageView ok = dialogView.findViewById(R.id.ok);

            adapter.dialogBuilder.setView(dialogView);
            final AlertDialog dialog = adapter.dialogBuilder.create();
            dialog.setCanceledOnTouchOutside(true);
            // Transparent window background so only the inflated layout's own shape is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdHelper.AdCallback adCallback = new AdHelper.AdCallback() {
                        @Override
                        public void callbackCall(boolean isRewarded) {
                            // A rewarded result closes the ad dialog and opens MainActivity
                            // straight away with this row's position.
                            if (isRewarded) {
                                dialog.dismiss();
                                Intent intent = new Intent(adapter.context, MainActivity.class);
                                intent.putExtra("position", position);
                                // adapter.context may not be an Activity, and starting an activity
                                // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                adapter.context.startActivity(intent);
                            } else {
                                // Without a reward, navigation happens only when AdConfig.adType
                                // is 1, after an interstitial whose result is ignored; for any
                                // other value the dialog stays open and nothing is started.
                                if (AdConfig.adType == 1) {
                                    AdHelper.getInstance(adapter.activity).showInterstitial(adapter.activity, adapter.activity, new AdHelper.AdCallback() {
                                        @Override
                                        public void callbackCall(boolean isRewardedAfterAd) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(adapter.context, MainActivity.class);
                                            intent.putExtra("position", position);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            adapter.context.startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }
                    };

                    // The same callback serves both paths below, so either ad path ends in the
                    // reward handling above.
                    AdHelper adHelper = AdHelper.getInstance(adapter.activity);
                    Activity activityContext = adapter.activity;

                    // With no rewarded ad loaded, the callback is stored in
                    // AdHelper.pendingCallback and an ad is requested through showInterstitial.
                    if (adHelper.rewardedAd == null) {
                        AdHelper.pendingCallback = adCallback;
                        if (adHelper.rewardedAd != null) {
                            adHelper.loadRewardedAd(activityContext);
                        } else {
                            adHelper.showInterstitial(activityContext, activityContext, adCallback);
                        }
                    } else {
                        // With a rewarded ad already loaded, a non-cancelable, full-width progress
                        // dialog is shown and kept in adHelper.progressDialog, replacing any
                        // earlier one.
                        adHelper.progressDialog = new Dialog(activityContext);
                        View view = LayoutInflater.from(activityContext).inflate(R.layout.ad_progress_dialog, null);
                        adHelper.progressDialog.setContentView(view);
                        adHelper.progressDialog.setCancelable(false);
                        adHelper.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        adHelper.progressDialog.show();

                        CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                        // setProgress takes current and maximum, so the ring starts empty at 0 of
                        // 100.
                        circularProgressIndicator.setProgress(0, 100);

                        // The timer receives the helper, the ring, the activity twice and the same
                        // adCallback, and is started right after the progress dialog appears.
                        new AdCountdownTimer(adHelper, 2000, 100L, circularProgressIndicator, activityContext, activityContext, adCallback).start();
                    }
                }
            });

        }
    }
}
