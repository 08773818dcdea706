/*
 * Volley error listener that finishes the video player activity on any request failure, so the
 * screen closes rather than waiting for a link that won't come.
 */
package app.listeners;

import com.melnofen.hotstarlivecricket.Activity.VideoplayActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VideoplayErrorCallback implements Response.ErrorListener {

    public final VideoplayActivity videoplayActivity;

    public VideoplayErrorCallback(VideoplayActivity videoplayActivity) {
        this.videoplayActivity = videoplayActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        videoplayActivity.finish();
    }

}
