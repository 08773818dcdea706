/*
 * Tests the player screen against the back-end stub. open() starts MainActivity with a "position"
 * extra and waits until the activity's public player field is set, which happens only after the
 * back end answers. The tests then read the played link, step the main looper's clock to fire the
 * ad and stream timers, drive the lifecycle through the ActivityController, and stop the stub to
 * reach the error path.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melnofen.hotstarlivecricket.Activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    /** Opens the player as the live list does (its row "position") and waits for the player. */
    private static ActivityController<MainActivity> open(int position) throws InterruptedException {
        // "position" picks which of the back end's links is played.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", position);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Host.runUntil(() -> controller.get().player != null);
        return controller;
    }

    @Test
    public void playsTheLinkAtPosition() throws Exception {
        ActivityController<MainActivity> controller = open(1);
        MainActivity main = controller.get();
        assertSame(main.player, ((StyledPlayerView) main.findViewById(R.id.video_view)).getPlayer());
        assertTrue(main.player.getPlayWhenReady());
        // For position 1 the back-end data gives this stream address.
        assertEquals("https://media-api.example/media/stream.m3u8",
                main.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Runs the full teardown so the player is released before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void timersLifecycleAndRelease() throws Exception {
        ActivityController<MainActivity> controller = open(2);
        MainActivity main = controller.get();

        CountDownTimer adTimer = main.adTimer;
        // The ad timer object is still the same at 29 s but has been replaced by 31 s, so it fires
        // between them and starts a new timer without showing any dialog.
        Host.advance(29_000);
        assertSame(adTimer, main.adTimer);
        Host.advance(2_000);
        assertNotSame(adTimer, main.adTimer);
        assertNull(ShadowDialog.getLatestDialog());

        // 120 s covers both stream-timer lengths; the clock is now 151 s past the start.
        Host.advance(120_000); // the stream timer runs 1 or 2 minutes
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Poor Internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(main.player.getPlayWhenReady());
        CountDownTimer streamTimer = main.streamTimer;
        // The positive button resumes playback and starts a new stream timer, checked by object
        // identity below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(main.player.getPlayWhenReady());
        assertNotSame(streamTimer, main.streamTimer);

        // Pause alone keeps playing; only stop pauses the player, and start plus resume plays
        // again.
        controller.pause();
        assertTrue(main.player.getPlayWhenReady());
        controller.stop();
        assertFalse(main.player.getPlayWhenReady());
        controller.start().resume();
        assertTrue(main.player.getPlayWhenReady());
        controller.pause().stop().destroy();
        // Destroy releases the player and clears the field.
        assertNull(main.player);
    }

    @Test
    public void requestErrorClosesTheScreen() throws Exception {
        // With the stub stopped the request fails; finally restarts it because other tests and
        // classes share the process.
        BackendStub.stop();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            Host.runUntil(main::isFinishing);
            assertNull(main.player);
        } finally {
            BackendStub.start();
        }
    }
}
