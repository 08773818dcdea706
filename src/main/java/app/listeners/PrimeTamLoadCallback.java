package app.listeners;

import android.view.View;

import com.melnofen.hotstarlivecricket.Activity.PrimeTamAct;
import com.squareup.picasso.Callback;

/**
 * Both callbacks hide the progress bar. The exception passed to onError is dropped.
 */
public class PrimeTamLoadCallback implements Callback {

    public final PrimeTamAct primeTamActivity;

    public PrimeTamLoadCallback(PrimeTamAct primeTamActivity) {
        this.primeTamActivity = primeTamActivity;
    }

    @Override
    public void onError(Exception exc) {
        primeTamActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        primeTamActivity.progressBar.setVisibility(View.GONE);

    }

}
