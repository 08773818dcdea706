package app.listeners;

import android.view.View;

import com.melnofen.hotstarlivecricket.Activity.PrimeTamAct;

/**
 * Both callbacks hide the progress bar. The exception passed to a is dropped.
 */
public class PrimeTamLoadCallback implements d.i.a.e_2 {

    public final PrimeTamAct primeTamActivity;

    public PrimeTamLoadCallback(PrimeTamAct primeTamActivity) {
        this.primeTamActivity = primeTamActivity;
    }

    @Override
    public void a(Exception exc) {
        primeTamActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        primeTamActivity.progressBar.setVisibility(View.GONE);

    }

}
