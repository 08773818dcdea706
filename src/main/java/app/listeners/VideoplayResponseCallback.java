/*
 * Parses a highlights response into HighLight entries and appends them to the player activity's
 * highlights list. It then plays the link of the entry at the activity's position. Malformed JSON
 * or a missing field finishes the activity.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.melnofen.hotstarlivecricket.Activity.VideoplayActivity;
import com.melnofen.hotstarlivecricket.model.HighLight;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoplayResponseCallback implements Response.Listener<String> {

    public final VideoplayActivity videoplayActivity;

    public VideoplayResponseCallback(VideoplayActivity videoplayActivity) {
        this.videoplayActivity = videoplayActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("message");

            for (int jsonArrIndex = 0; jsonArrIndex < jsonArray.length(); jsonArrIndex++) {
                JSONObject playlistElem = jsonArray.getJSONObject(jsonArrIndex);

                // Keys are case-sensitive: "srno" here is lowercase, while the live-match
                // responses read "SrNo".
                HighLight elem = new HighLight(playlistElem.getString("srno"),
                        playlistElem.getString("ChannelName"),
                        playlistElem.getString("SerialName"),
                        playlistElem.getString("EpisodeName"),
                        playlistElem.getString("VideoName"),
                        playlistElem.getString("Link"));

                videoplayActivity.highlights.add(elem);
            }

            // position indexes the whole list, including any entries from an earlier response, and
            // must be in range; the catch below covers only JSON errors.
            String link = videoplayActivity.highlights.get(videoplayActivity.position).getLink();
            Log.e("TAG", "onCreate: " + link);
            videoplayActivity.playVideo(link);

        } catch (JSONException e) {
            e.printStackTrace();
            // Finishing here means no playback starts from a partly parsed list.
            videoplayActivity.finish();
        }
    }


}
