/*
 * Handles a successful highlights response. It hides the progress bar, turns each entry of the
 * JSON "message" array into a HighLight and appends it to the activity's shared highlights list.
 * It then attaches a new vertical adapter over that list to the activity's RecyclerView. This code
 * only appends, so a second response adds to the earlier entries.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.HighlightAdapter;

import com.android.volley.Response;
import com.melnofen.hotstarlivecricket.Activity.HighlightActivity;
import com.melnofen.hotstarlivecricket.model.HighLight;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighlightListCallback implements Response.Listener<String> {

    public final HighlightActivity highlightActivity;
    public final ProgressBar progressBar;

    public HighlightListCallback(HighlightActivity highlightActivity,
                                  ProgressBar progressBar) {
        this.highlightActivity = highlightActivity;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(String response) {
        // Hidden before parsing, so the bar goes away even when the JSON is malformed.
        progressBar.setVisibility(View.INVISIBLE);

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("message");

            for (int jsonArrIndex = 0; jsonArrIndex < jsonArray.length(); jsonArrIndex++) {
                JSONObject playlistElem = jsonArray.getJSONObject(jsonArrIndex);

                // getString throws JSONException for a missing key, which ends the loop; entries
                // added before the bad one stay in the list, but no adapter is set.
                HighLight elem = new HighLight(playlistElem.getString("srno"),
                        playlistElem.getString("ChannelName"),
                        playlistElem.getString("SerialName"),
                        playlistElem.getString("EpisodeName"),
                        playlistElem.getString("VideoName"),
                        playlistElem.getString("Link"));

                highlightActivity.highlights.add(elem);
            }

            HighlightAdapter adapter = new HighlightAdapter(highlightActivity.highlights, highlightActivity);
            // Fixed size tells RecyclerView that item changes won't alter its own dimensions.
            highlightActivity.highlightList.setHasFixedSize(true);
            highlightActivity.highlightList.setLayoutManager(new LinearLayoutManager(highlightActivity, LinearLayoutManager.VERTICAL, false));
            highlightActivity.highlightList.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
