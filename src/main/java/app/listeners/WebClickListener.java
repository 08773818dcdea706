/*
 * Click listener that passes each clicked view to the web activity's header back handler.
 */
package app.listeners;

import android.view.View;

import com.melnofen.hotstarlivecricket.Activity.WebAct;

public class WebClickListener implements View.OnClickListener {

    public final WebAct webActivity;

    public WebClickListener(WebAct webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final void onClick(View view) {
        webActivity.onHeaderBackClicked(view);
    }
}
