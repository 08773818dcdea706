package cricket.live.core.common;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Without the promotion apps there is nothing to show.
 */
public class PromotionErrorListener implements Response.ErrorListener {

    public PromotionErrorListener(Activity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
