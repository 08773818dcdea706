/*
 * Volley error listener that closes the main activity when its request fails, so an error ends the
 * screen instead of leaving it without data.
 */
package app.listeners;

import com.melnofen.hotstarlivecricket.Activity.MainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MainErrorCallback implements Response.ErrorListener {

    public final MainActivity mainActivity;

    public MainErrorCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        mainActivity.finish();
    }
}
