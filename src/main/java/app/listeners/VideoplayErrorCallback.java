package app.listeners;

import com.melnofen.hotstarlivecricket.Activity.VideoplayActivity;

import d.a.c.t;

/**
 * Closes the player screen on any request error, just as a parse failure does.
 */
public class VideoplayErrorCallback implements d.a.c.p.a_2 {

    public final VideoplayActivity videoplayActivity;

    public VideoplayErrorCallback(VideoplayActivity videoplayActivity) {
        this.videoplayActivity = videoplayActivity;
    }

    @Override
    public void a(t error) {
        videoplayActivity.finish();
    }

}
