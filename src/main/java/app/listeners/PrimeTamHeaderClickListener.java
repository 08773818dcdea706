/*
 * Click listener that forwards each click, with its view, to the activity's header back handler.
 */
package app.listeners;

import android.view.View;

import com.melnofen.hotstarlivecricket.Activity.PrimeTamAct;

public class PrimeTamHeaderClickListener implements View.OnClickListener {

    public final PrimeTamAct primeTamActivity;

    public PrimeTamHeaderClickListener(PrimeTamAct primeTamActivity) {
        this.primeTamActivity = primeTamActivity;
    }

    @Override
    public final void onClick(View view) {
        primeTamActivity.onHeaderBackClick(view);
    }
}
