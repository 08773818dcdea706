/*
 * Long-click listener that consumes every long press by returning true, so no default long-press
 * action runs.
 */
package app.listeners;

import android.view.View;

import com.melnofen.hotstarlivecricket.Activity.WebAct;

public class WebLongClickListener implements View.OnLongClickListener {

    public WebLongClickListener(WebAct webActivity) {
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
