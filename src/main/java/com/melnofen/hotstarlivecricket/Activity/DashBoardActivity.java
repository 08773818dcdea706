/*
 * Builds the app's home screen. On creation it may show a rating prompt or promoted apps, starts
 * an interstitial load, and fills a native ad slot sized to the screen height. It then wires five
 * image buttons. The start button goes through AdHelper.showInterstitial and opens StartActivity
 * only from its callback. The other buttons hand off to outside apps through implicit intents, and
 * the dialog and promotion choices depend on static AdConfig fields read once at creation.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.codemybrainsout.ratingdialog.RatingDialog;
import app.ads.AdHelper;
import app.ads.AdConfig;
import cricket.live.core.common.PositiveListener;
import cricket.live.core.common.NegativeListener;
import cricket.live.core.common.PromotionSuccessListener;
import cricket.live.core.common.PromotionErrorListener;

import java.util.Random;

public class DashBoardActivity extends AppCompatActivity {

    public ImageView startButton, rateButton, shareButton, moreAppsButton, policyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        // Neither the rating prompt nor the promotion runs unless AdConfig.dialogsEnabled is set.
        if (AdConfig.dialogsEnabled) {
            // The rating prompt needs both conditions: the stored RateShow value is below 1 (a
            // missing key reads as 0), and nextInt(4) returns 0, a one-in-four chance. For
            // example, with RateShow at 1 the prompt is skipped and the promotion branch is tried
            // instead.
            if (AdConfig.preferences.getInt("RateShow", 0) < 1 && new Random().nextInt(4) == 0) {
                RatingDialog.Builder builder = new RatingDialog.Builder(DashBoardActivity.this);
                builder.session(1);
                builder.title("If You Like Our Work Please Rate Us 5 Star..!");
                builder.positiveButtonTextColor(R.color.colorPrimary);
                // Results above the rating threshold go to PositiveListener and results below it
                // go to NegativeListener; the store URL is built from this package name.
                builder.onThresholdCleared(new PositiveListener());
                builder.playstoreUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
                builder.onThresholdFailed(new NegativeListener());
                builder.build().show();
            } else if (AdConfig.dialogsEnabled) {
                // The check is a substring match, so any status containing "Stop" turns the
                // promotion off.
                if (!AdConfig.promotionStatus.contains("Stop")) {
                    // Promoted apps already fetched are shown at once; otherwise a POST carrying
                    // this package name as appid is queued, and both listeners receive this
                    // activity to act on when the reply arrives.
                    if (AdConfig.promotionLoaded) {
                        AdConfig.showPromotionApps(DashBoardActivity.this);
                    } else {
                        RequestQueue queue = Volley.newRequestQueue(this);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://apps-backend.example/api/get_promotion_apps.php?appid=" + getPackageName(),
                                new PromotionSuccessListener(DashBoardActivity.this),
                                new PromotionErrorListener(DashBoardActivity.this));
                        queue.add(stringRequest);
                    }
                }
            }
        }

        // The interstitial is requested at creation, before any button can call showInterstitial.
        AdHelper.getInstance(DashBoardActivity.this).loadInterstitial(DashBoardActivity.this, AdConfig.primaryAdId, AdConfig.secondaryAdId, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The native ad receives the full display height in pixels, for example 1920 on a
        // 1080x1920 screen.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        AdHelper.getInstance(DashBoardActivity.this).showNative(findViewById(R.id.native_container), height);
        startButton = findViewById(R.id.start);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);
        moreAppsButton = findViewById(R.id.moreapps);
        policyButton = findViewById(R.id.policy);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation waits for the AdHelper callback, and StartActivity opens whatever
                // boolean it reports because check is ignored.
                AdHelper.getInstance(DashBoardActivity.this).showInterstitial(DashBoardActivity.this, DashBoardActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean check) {
                        Intent intent = new Intent(DashBoardActivity.this, StartActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = DashBoardActivity.this;
                String packageName = activity.getPackageName();
                // The market scheme targets an installed store app; when no app handles it,
                // ActivityNotFoundException falls back to the web listing for the same package.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = DashBoardActivity.this;
                // The leading newline puts the link on its own line below the share message.
                String storeLink = "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message) + storeLink);
                intent.setType("text/plain");
                context.startActivity(Intent.createChooser(intent, "Share"));
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = DashBoardActivity.this;
                try {
                    // AdConfig.developerName is the id query parameter of the developer page, and
                    // the same name is shown in a short toast after the page is launched.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=" + AdConfig.developerName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=" + AdConfig.developerName)));
                }
                Toast.makeText(context, "" + AdConfig.developerName, Toast.LENGTH_SHORT).show();
            }
        });

        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = DashBoardActivity.this;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(AdConfig.privacyPolicyUrl));
                activity.startActivity(intent);
            }
        });

    }
}
