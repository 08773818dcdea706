/*
 * Volley error listener for the highlights screen that ignores every failure and keeps no
 * reference to the activity it is given.
 */
package app.listeners;

import com.melnofen.hotstarlivecricket.Activity.HighlightActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmptyHighlightCallback implements Response.ErrorListener {
    public EmptyHighlightCallback(HighlightActivity highlightActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
