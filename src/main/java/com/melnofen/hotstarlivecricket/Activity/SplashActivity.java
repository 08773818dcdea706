package com.melnofen.hotstarlivecricket.Activity;

import android.os.Bundle;

import b.b.c.j;

import com.melnofen.hotstarlivecricket.R;
import com.facebook.ads.AudienceNetworkAds;

import app.cricket.live.ads.AdConfig;
import d.g.b.a.n2.k;

import app.listeners.SplashConnectionCallback;

import java.util.ArrayList;

public class SplashActivity extends j {

    public ArrayList<String> pendingItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (pendingItems.size() > 0) {
            pendingItems.clear();
        }

        // Audience Network is initialized before the other ad setup below.
        AudienceNetworkAds.initialize(this);
        // The status passed to this callback is ignored.
        k.z(this, new d.g.b.c.a.y.c_2() {
            @Override
            public void a(d.g.b.c.a.y.b_2 status) {
            }
        });

        AdConfig.initAds(SplashActivity.this,new SplashConnectionCallback(this));
    }
}
