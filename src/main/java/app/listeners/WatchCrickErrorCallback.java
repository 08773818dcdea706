package app.listeners;

import com.melnofen.hotstarlivecricket.Activity.WatchCrickActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores request errors, so the match list stays as it is.
 */
public class WatchCrickErrorCallback implements Response.ErrorListener {
    public WatchCrickErrorCallback(WatchCrickActivity watchCrickActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
