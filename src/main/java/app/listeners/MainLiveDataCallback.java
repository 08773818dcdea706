/*
 * Parses the live-match response into LiveData entries and appends them to the main activity's
 * liveMatches list. It then starts the player with the link of the entry at the activity's
 * startPosition. Malformed JSON or a missing field finishes the activity.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.melnofen.hotstarlivecricket.Activity.MainActivity;
import com.melnofen.hotstarlivecricket.model.LiveData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainLiveDataCallback implements Response.Listener<String> {

    public final MainActivity mainActivity;

    public MainLiveDataCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(String response) {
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

                mainActivity.liveMatches.add(liveMatch);
            }

            // startPosition must index an existing entry, and it counts any entries already in the
            // list; the catch below handles only JSON errors.
            String link = mainActivity.liveMatches.get(mainActivity.startPosition).getLink();
            Log.e("TAG", "onCreate: " + link);
            mainActivity.initPlayer(link);

        } catch (JSONException e) {
            e.printStackTrace();
            // Closes the screen instead of starting the player with partial data.
            mainActivity.finish();

        }
    }
}
