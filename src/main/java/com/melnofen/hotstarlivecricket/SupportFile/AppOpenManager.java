/*
 * Shows an app-open ad each time the whole app comes back to the foreground, and requests one when
 * none can be shown. The constructor registers this manager for per-activity callbacks. Those
 * callbacks keep currentActivity pointing at the latest started or resumed activity. When AdConfig
 * enables app-open ads, the constructor also registers for process lifecycle events. On each
 * process start, onStart shows the cached appOpenAd in currentActivity if no ad is showing and the
 * cached one is still fresh; otherwise it calls loadAd, which passes this manager to a new
 * AppOpenLoadCallback and starts the request.
 */
package com.melnofen.hotstarlivecricket.SupportFile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdConfig;
import app.shared.ads.appopen.AppOpenLoadCallback;
import app.shared.ads.appopen.FullScreenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    static {
        // reading the ad unit id makes AdConfig initialize early
        String adUnitId = AdConfig.appOpenAdId;
    }

    /**
     * Static, so every instance shares it; onStart shows an ad only while it is false.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public MyApplication application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * Epoch milliseconds that isAdAvailable measures the ad's age from.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        // Activity tracking gives onStart the activity to show the ad in, on every API level.
        this.application.registerActivityLifecycleCallbacks(this);
        AdConfig.application = this.application;
        // Without this flag, process start events are not wired to onStart.
        if (AdConfig.appOpenEnabled) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }

    public void loadAd() {

        // Returning early keeps a fresh cached ad from being replaced by a second request.
        if (isAdAvailable()) {
            return;
        }
        if (loadCallback != null) {
            loadCallback = null;
        }
        loadCallback =
                new AppOpenLoadCallback(this);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        AppOpenAd.load(this.application, AdConfig.appOpenAdId, request, 1, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenCallback fullScreenCallback = new FullScreenCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    public boolean isAdAvailable() {
        // Four hours is 14,400,000 ms, so an ad loaded three hours ago (10,800,000 ms) still
        // counts and one loaded five hours ago does not.
        return appOpenAd != null && (new Date().getTime() - loadTime < 4 * 3600000);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference; the next start or resume sets it again.
        currentActivity = null;
    }
}
