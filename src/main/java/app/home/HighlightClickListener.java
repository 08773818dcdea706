/*
 * Handles a highlight card tap. It first asks AdHelper to show an interstitial, and in the
 * callback it starts VideoplayActivity with the card's position as the "position" extra. The
 * activity starts whatever the done flag says, and the intent carries the new-task flag.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.melnofen.hotstarlivecricket.Activity.VideoplayActivity;

import app.ads.AdHelper;

public class HighlightClickListener implements View.OnClickListener {

    public final HighlightAdapter adapter;
    public final int position;

    public HighlightClickListener(HighlightAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdHelper.getInstance(adapter.activity).showInterstitial(adapter.activity, adapter.activity, new AdHelper.AdCallback() {
            @Override
            public void callbackCall(boolean done) {
                Intent intent = new Intent(adapter.activity, VideoplayActivity.class);
                intent.putExtra("position", position);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.activity.startActivity(intent);
            }
        });
    }
}
