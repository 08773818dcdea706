/*
 * Splash screen that starts the Audience Network and Mobile Ads SDKs, then hands the rest of
 * startup to AdConfig.initAds together with a SplashConnectionCallback holding this activity. The
 * activity does not navigate anywhere by itself.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;
import com.facebook.ads.AudienceNetworkAds;

import app.ads.AdConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.listeners.SplashConnectionCallback;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    public ArrayList<String> pendingItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (pendingItems.size() > 0) {
            pendingItems.clear();
        }

        AudienceNetworkAds.initialize(this);
        // The completion listener is empty, so nothing here waits for Mobile Ads initialization to
        // finish before AdConfig.initAds runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        AdConfig.initAds(SplashActivity.this,new SplashConnectionCallback(this));
    }
}
