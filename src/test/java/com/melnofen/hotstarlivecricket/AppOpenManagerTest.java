package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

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
        // Android creates the manifest's providers at process start (ProcessLifecycleOwner's among
        // them); Robolectric does not, so the test does what the system would.
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        AppOpenManager manager = AdConfig.appOpenManager;
        assertSame(context, manager.application);
        assertSame(splash.get(), manager.currentActivity);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // the process came to the foreground: no ad loaded, so it asked the stand-in, which had none
        AppOpenAd.AppOpenAdLoadCallback firstAsk = manager.loadCallback;
        assertNotNull(firstAsk);
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);

        splash.pause().stop();
        Host.advance(700);
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        splash.restart().resume();
        assertNotSame(firstAsk, manager.loadCallback);
        assertNull(manager.appOpenAd);
    }
}
