/*
 * Shows the home menu of four entries. Their visibility is decided once in onCreate from AdConfig:
 * featureFlags is split on "&&" into configList, and a "StopPrediction" token hides the prediction
 * entry. AdConfig.liveEnabled shows or hides the watch and highlight entries together. Every entry
 * shows an interstitial through AdHelper and launches its screen from the callback, whatever the
 * result. onResume preloads an interstitial and fills the native ad container on each return to
 * this screen.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;

import app.ads.AdHelper;
import app.ads.AdConfig;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {

    public ImageView watchCrickIcon , squadsIcon;
    public ImageView highlightIcon , predictionIcon;

    /**
     * Holds the raw tokens from splitting AdConfig.featureFlags. configList keeps the same tokens,
     * so flags are looked up by whole-token equality.
     */
    public String[] configParts;
    public ArrayList configList = new ArrayList();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        watchCrickIcon = findViewById(R.id.watchcrick);
        squadsIcon = findViewById(R.id.Squads);
        highlightIcon = findViewById(R.id.highlight);
        predictionIcon = findViewById(R.id.prediction);

        // check exist of config
        if (AdConfig.featureFlags.trim().length()>0) {
            // Only the whole string was trimmed, not each token. For example, "StopPrediction&&X"
            // gives ["StopPrediction","X"], but "X&& StopPrediction" gives a token with a leading
            // space that will not match below.
            configParts = AdConfig.featureFlags.split("&&");
            if (configParts.length > 0) {
                for (int i = 0; i < configParts.length; i++) {
                    configList.add(configParts[i]);
                }
            }
        }

        // prediction visibility
        if (configList.contains("StopPrediction")){
            predictionIcon.setVisibility(View.GONE);
        }else{
            predictionIcon.setVisibility(View.VISIBLE);
        }

        // watch cricket visibility
        if (AdConfig.liveEnabled){
            watchCrickIcon.setVisibility(View.VISIBLE);
            highlightIcon.setVisibility(View.VISIBLE);
        }else{
            watchCrickIcon.setVisibility(View.GONE);
            highlightIcon.setVisibility(View.GONE);
        }

        watchCrickIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSuccess is not checked, so WatchCrickActivity opens even when no ad was shown.
                AdHelper.getInstance(StartActivity.this).showInterstitial(StartActivity.this, StartActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean isSuccess) {
                        StartActivity.this.startActivity(new Intent(StartActivity.this , WatchCrickActivity.class));
                    }
                });

            }
        });


        squadsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.getInstance(StartActivity.this).showInterstitial(StartActivity.this, StartActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean isSuccess) {
                        StartActivity.this.startActivity(new Intent(StartActivity.this , SquadsActivity.class));
                    }
                });

            }
        });


        highlightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.getInstance(StartActivity.this).showInterstitial(StartActivity.this, StartActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean isSuccess) {
                        StartActivity.this.startActivity(new Intent(StartActivity.this , HighlightActivity.class));
                    }
                });

            }
        });



        predictionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.getInstance(StartActivity.this).showInterstitial(StartActivity.this, StartActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void callbackCall(boolean isSuccess) {
                        StartActivity.this.startActivity(new Intent(StartActivity.this , PredictionActivity.class));
                    }
                });
            }
        });

    }


    @Override
    public void onResume() {
        // Runs on first display and on every return, so the interstitial load is started before
        // any click on this screen can ask for one.
        super.onResume();
        // load Interstialls Ad
        AdHelper.getInstance(this).loadInterstitial(this, AdConfig.primaryAdId, AdConfig.secondaryAdId, false);
        // load Native Ad
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // heightPixels is the full display height in pixels, handed to showNative.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        AdHelper.getInstance(this).showNative(findViewById(R.id.native_container), height);

    }


}
