/*
 * Handles the promotion request's body. It fills AdConfig's two parallel lists, marks them loaded
 * and opens the More Apps dialog through AdConfig.showPromotionApps.
 */
package cricket.live.core.common;

import android.app.Activity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdConfig;

/**
 * Keeps the promotion apps from the "message" array, then shows them.
 */
public class PromotionSuccessListener implements Response.Listener<String> {

    public final Activity activity;

    public PromotionSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("message");
            // Both lists are cleared first, so a repeated answer replaces rather than appends.
            // Because they are filled together, index i of names matches index i of packages,
            // which the dialog's tap handler relies on.
            AdConfig.promotionNames.clear();
            AdConfig.promotionPackages.clear();
            for (int jsonArrIndex = 0; jsonArrIndex < jsonArray.length(); jsonArrIndex++) {
                JSONObject app = jsonArray.getJSONObject(jsonArrIndex);
                // A missing key throws JSONException. The lists are left holding the entries added
                // so far, and promotionLoaded and the dialog are skipped.
                AdConfig.promotionNames.add(app.getString("AppName"));
                AdConfig.promotionPackages.add(app.getString("PackageName"));
            }
            AdConfig.promotionLoaded = true;
            AdConfig.showPromotionApps(activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
