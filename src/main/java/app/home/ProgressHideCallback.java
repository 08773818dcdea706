package app.home;

import android.view.View;

import d.i.a.e_2;

/**
 * Load callback for the row's visible banner. Both methods hide the progress bar, so it goes away
 * whichever one runs.
 */
public class ProgressHideCallback implements e_2 {

    public final TeamAdapter.TeamViewHolder holder;

    public ProgressHideCallback(TeamAdapter adapter, TeamAdapter.TeamViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void b() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(Exception e) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
