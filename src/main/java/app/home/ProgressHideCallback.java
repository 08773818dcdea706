package app.home;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Load callback for the row's visible banner. Both methods hide the progress bar, so it goes away
 * whichever one runs.
 */
public class ProgressHideCallback implements Callback {

    public final TeamAdapter.TeamViewHolder holder;

    public ProgressHideCallback(TeamAdapter adapter, TeamAdapter.TeamViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
