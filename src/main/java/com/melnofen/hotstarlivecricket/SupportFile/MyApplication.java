package com.melnofen.hotstarlivecricket.SupportFile;

import android.app.Application;

import app.ads.AdConfig;

/**
 * The manifest's application class; the app open ads run through it.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AdConfig.application = this;
    }
}
