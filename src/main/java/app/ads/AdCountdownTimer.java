/*
 * Fills a circular ring over a fixed wait and then shows the rewarded ad held in AdHelper. It
 * shares state with AdHelper: it reads and dismisses progressDialog and shows, then clears,
 * rewardedAd. The caller builds the dialog, constructs the timer and calls start(). rewardedAd
 * must still be set when onFinish runs, which the caller checks before starting.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

/**
 * Fills the progress ring while the rewarded ad gets ready, then closes the progress dialog and
 * shows the ad. The callback hears true once the reward is earned, false when the ad closes
 * without it.
 */
public class AdCountdownTimer extends CountDownTimer {

    public final AdHelper adHelper;
    public final long millisInFuture;
    public final CircularProgressIndicator indicator;
    public final Activity activity;
    public final Context context;
    public final AdHelper.AdCallback callback;

    public AdCountdownTimer(AdHelper adHelper, long millisInFuture, long countDownInterval,
                            CircularProgressIndicator indicator, Activity activity, Context context,
                            AdHelper.AdCallback callback) {
        super(millisInFuture, countDownInterval);
        this.adHelper = adHelper;
        this.millisInFuture = millisInFuture;
        this.indicator = indicator;
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The fraction of time passed, as a percent of 100; for 2000 ms with 1500 ms left this is
        // 100.0 * 500 / 2000 = 25. The 100.0 keeps the division in double.
        indicator.setProgress(100.0 * (millisInFuture - millisUntilFinished) / millisInFuture, 100);
    }

    @Override
    public void onFinish() {
        // The last tick need not land on zero, so the ring is set full here.
        indicator.setProgress(100, 100);
        if (adHelper.progressDialog != null && adHelper.progressDialog.isShowing())
            adHelper.progressDialog.dismiss();
        // A one-slot array because the anonymous callbacks can only capture final locals. It lets
        // the dismiss handler see that the reward fired, so an earned reward is not also reported
        // as false.
        final boolean[] earned = {false};
        adHelper.rewardedAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing it sends the next match click down the path for no loaded rewarded ad.
                adHelper.rewardedAd = null;
                if (!earned[0])
                    callback.callbackCall(false);
            }
        });
        adHelper.rewardedAd.show(activity, rewardItem -> {
            earned[0] = true;
            callback.callbackCall(true);
        });
    }
}
