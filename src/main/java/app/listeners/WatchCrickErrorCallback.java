package app.listeners;

import android.view.View;

import com.melnofen.hotstarlivecricket.Activity.WatchCrickActivity;
import com.melnofen.hotstarlivecricket.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a request error the spinner hides, as on a failed parse, and the match list stays as it is.
 */
public class WatchCrickErrorCallback implements Response.ErrorListener {

    public final WatchCrickActivity watchCrickActivity;

    public WatchCrickErrorCallback(WatchCrickActivity watchCrickActivity) {
        this.watchCrickActivity = watchCrickActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        watchCrickActivity.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
    }
}
