/*
 * Robolectric tests for the splash screen launched the way the system would, through the package's
 * launcher intent. On success it fetches home data, caches the JSON under "HomeData" and, after a
 * fixed delay, opens the dashboard and finishes. Offline, it shows a toast and sends nothing; when
 * the backend gives no answer or an HTTP error, it shows a notice whose button closes the splash.
 * The backend is started once for the class, so tests that stop it must restart it for the tests
 * after them.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melnofen.hotstarlivecricket.Activity.DashBoardActivity;
import com.melnofen.hotstarlivecricket.Activity.SplashActivity;
import com.melnofen.hotstarlivecricket.model.Response;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    /**
     * Asserts the manifest's launcher entry is the splash screen before building it from that
     * intent.
     */
    private static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void launchStoresHomeDataThenOpensDashboard() throws Exception {
        SplashActivity splash = launch();
        SharedPreferences cache = splash.getSharedPreferences("HomeData", Context.MODE_PRIVATE);
        Host.runUntil(() -> cache.contains("HomeData"));

        // The cached JSON holds six matches in all, four of them cricket, and popup id 9001, the
        // same data the prediction tests rely on.
        Response home = new Gson().fromJson(cache.getString("HomeData", null), Response.class);
        assertEquals("1", home.getStatus());
        assertEquals(6, home.getAllList().size());
        assertEquals(4, home.getCricketList().size());
        assertEquals("CSK", home.getAllList().get(0).getTeam1Name());
        assertEquals("9001", home.getHomeDiloage().getId());

        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());
        // 3499 ms more is not enough to start the dashboard; one more millisecond is, and the
        // splash finishes at the same time.
        Host.advance(3499);
        assertNull(host.getNextStartedActivity());
        Host.advance(1);
        assertEquals(DashBoardActivity.class.getName(), host.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineToastsAndSendsNoRequest() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is how the screen sees being offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // GetHomeData_Async logs its request body under "AAAAA" before sending it
        assertTrue(ShadowLog.getLogsForTag("AAAAA").isEmpty());
        // Even after the full 3500 ms delay nothing starts and nothing is cached.
        Host.advance(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.getSharedPreferences("HomeData", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void noAnswerShowsNoticeWhoseButtonClosesSplash() throws Exception {
        // Stopping the backend makes the request fail for lack of an answer.
        BackendStub.stop();
        SplashActivity splash;
        try {
            splash = launch();
            Host.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            // Restarted in finally so the later tests of this class, which share the one start,
            // still have a backend.
            BackendStub.start();
        }
        noticeClosesSplash(splash);
    }

    @Test
    public void httpErrorShowsTheSameNotice() throws Exception {
        BackendStub.stop();
        System.setProperty("stub.data", "target/no-such-data"); // every data answer fails with 500
        SplashActivity splash;
        try {
            BackendStub.start();
            splash = launch();
            Host.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            // Stopped and started again without the property so later tests get normal data
            // answers.
            BackendStub.stop();
            System.clearProperty("stub.data");
            BackendStub.start();
        }
        noticeClosesSplash(splash);
    }

    /**
     * The notice's message begins with the time-out text for both failures, and its button
     * finishes the splash.
     */
    private static void noticeClosesSplash(SplashActivity splash) {
        Dialog notice = ShadowDialog.getLatestDialog();
        String message = ((TextView) notice.findViewById(R.id.txtMessage)).getText().toString();
        assertTrue(message, message.startsWith("Oops! This service is taking too much time to respond"));
        notice.findViewById(R.id.btnSubmit).performClick();
        assertTrue(splash.isFinishing());
    }
}
