/*
 * Handles a successful live-match response for the watch screen. It hides the spinner, turns each
 * "message" entry into LiveData appended to the activity's liveData list, and sets a new
 * LiveMatchAdapter over that list on matchRecycler. On a JSON error, the entries read so far stay
 * in the list but no adapter is set.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import app.home.LiveMatchAdapter;

import com.android.volley.Response;
import com.melnofen.hotstarlivecricket.Activity.WatchCrickActivity;
import com.melnofen.hotstarlivecricket.model.LiveData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchCrickResponseCallback implements Response.Listener<String> {

    public final WatchCrickActivity watchCrickActivity;
    public final ProgressBar progressBar;

    public WatchCrickResponseCallback(WatchCrickActivity watchCrickActivity,
                                       ProgressBar progressBar) {
        this.watchCrickActivity = watchCrickActivity;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(String response) {
        // Hidden first, so the spinner goes away whether or not parsing succeeds.
        progressBar.setVisibility(View.INVISIBLE);

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("message");

            for (int jsonArrIndex = 0; jsonArrIndex < jsonArray.length(); jsonArrIndex++) {
                JSONObject json = jsonArray.getJSONObject(jsonArrIndex);

                LiveData liveMatch = new LiveData(
                        json.getString("SrNo"),
                        json.getString("Match_ID"),
                        json.getString("Link"),
                        json.getString("Image"));

                watchCrickActivity.liveData.add(liveMatch);
            }

            // A fresh adapter replaces any earlier one on each response. No layout manager is set
            // here, so matchRecycler must already have one to show items.
            watchCrickActivity.matchRecycler.setAdapter(new LiveMatchAdapter(watchCrickActivity.liveData, watchCrickActivity.getApplicationContext(), watchCrickActivity));


        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
