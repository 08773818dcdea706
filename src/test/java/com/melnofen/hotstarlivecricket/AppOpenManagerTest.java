/*
 * A Robolectric check of the app open flow. It starts SplashActivity through the launcher intent
 * and checks that AdConfig.appOpenManager holds the application and the resumed activity. It then
 * checks that coming to the foreground requested an ad. Finally it moves the process to the
 * background and back, and expects a second request with a new load callback.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.melnofen.hotstarlivecricket.Activity.SplashActivity;
import com.melnofen.hotstarlivecricket.SupportFile.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdConfig;
import com.google.android.gms.ads.appopen.AppOpenAd;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void foregroundAsksForAnAdAndAsksAgainAtTheNextStart() throws Exception {
        BackendStub.start();
        Context context = RuntimeEnvironment.getApplication();
        Host.createProviders();

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        AppOpenManager manager = AdConfig.appOpenManager;
        // The manager must keep the very application instance, not a copy or another context.
        assertSame(context, manager.application);
        assertSame(splash.get(), manager.currentActivity);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // the process came to the foreground: no ad loaded, so it asked the stand-in, which had none
        AppOpenAd.AppOpenAdLoadCallback firstAsk = manager.loadCallback;
        assertNotNull(firstAsk);
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);

        // ProcessLifecycleOwner reports CREATED only after a delay that follows the last stop, so
        // the clock is advanced before the state check.
        splash.pause().stop();
        Host.advance(700);
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        splash.restart().resume();
        // A new callback object shows a second load was requested rather than the first being
        // reused.
        assertNotSame(firstAsk, manager.loadCallback);
        // The second request found no ad either, so nothing is stored.
        assertNull(manager.appOpenAd);
    }
}
