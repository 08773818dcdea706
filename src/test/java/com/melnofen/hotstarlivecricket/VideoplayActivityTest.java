/*
 * Robolectric tests for the video player screen, run against a local back end that is started once
 * for the class. Each test opens the screen with a "position" extra through open(), which runs the
 * activity through setup() and then waits until its player field is set. The tests check which URL
 * the player holds for a position, when the ad timer is replaced, and that closing the screen
 * clears the player. The error test stops the back end and restarts it in a finally block, so
 * later tests can still reach it.
 */
package com.melnofen.hotstarlivecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.CountDownTimer;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melnofen.hotstarlivecricket.Activity.VideoplayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoplayActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendStub.start();
    }

    /** Opens the player as a highlight row does (its "position") and waits for the player. */
    private static ActivityController<VideoplayActivity> open(int position) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoplayActivity.class).putExtra("position", position);
        ActivityController<VideoplayActivity> controller = Robolectric.buildActivity(VideoplayActivity.class, intent).setup();
        // Waits until the activity's player field is set before handing the controller back, so
        // callers can read player directly.
        Host.runUntil(() -> controller.get().player != null);
        return controller;
    }

    private static String playing(VideoplayActivity video) {
        // Reads the URI of the player's current media item; this throws a NullPointerException
        // when no item is loaded, so it is only called after open().
        return video.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void playsTheMp4AtPosition() throws Exception {
        ActivityController<VideoplayActivity> controller = open(2);
        VideoplayActivity video = controller.get();
        assertSame(video.player, ((StyledPlayerView) video.findViewById(R.id.video_view)).getPlayer());
        assertTrue(video.player.getPlayWhenReady());
        assertEquals("https://media-api.example/media/clip.mp4", playing(video));
        // Position 2 plays a plain mp4, so no HLS source is built; position 1 in the next test
        // builds one.
        assertNull(video.hlsSource);
        controller.pause().stop().destroy();
    }

    @Test
    public void hlsLinkAdRefreshBackAndRelease() throws Exception {
        ActivityController<VideoplayActivity> controller = open(1);
        VideoplayActivity video = controller.get();
        assertEquals("https://media-api.example/media/stream.m3u8", playing(video));
        assertSame(video.hlsSource.getMediaItem(), video.player.getCurrentMediaItem());
        assertTrue(video.player.getPlayWhenReady());

        // The timer object is kept so the test can see whether the activity replaced it. After a
        // 19 000 ms advance it is still the same object, and after 2 000 ms more (21 000 ms in
        // all) it is a new one, so the refresh falls between those two marks.
        CountDownTimer adTimer = video.adTimer;
        Host.advance(19_000);
        assertSame(adTimer, video.adTimer);
        Host.advance(2_000);
        assertNotSame(adTimer, video.adTimer);

        video.findViewById(R.id.back).performClick();
        assertTrue(video.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the screen sets the player field back to null.
        assertNull(video.player);
    }

    @Test
    public void requestErrorClosesTheScreen() throws Exception {
        // With the back end stopped, the request fails, and the screen is expected to finish on
        // its own without ever setting a player.
        BackendStub.stop();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoplayActivity.class).putExtra("position", 2);
            VideoplayActivity video = Robolectric.buildActivity(VideoplayActivity.class, intent).setup().get();
            Host.runUntil(video::isFinishing);
            assertNull(video.player);
        } finally {
            // Restarted in finally so that the other tests of this class, which have no guaranteed
            // order, still find the back end.
            BackendStub.start();
        }
    }
}
