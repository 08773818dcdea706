package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests need of the host: run the main looper while answers arrive from the back-end
 * stand-in on other threads.
 */
public final class Host {

    /** Runs the main looper, in real time, until done holds; fails after ten seconds. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** As runUntil, moving the looper clock on too: Picasso's dispatcher waits on it. */
    public static void runUntilTimed(BooleanSupplier done) throws InterruptedException {
        runUntil(() -> {
            advance(100);
            return done.getAsBoolean();
        });
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Creates the manifest's content providers (Picasso's, ProcessLifecycleOwner's), as Android does
     * at process start and Robolectric does not.
     */
    public static void createProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
    }
}
