/*
 * Picasso callback for the locked-team image that hides the row's progress bar on both success and
 * error, so a failed load also clears the spinner.
 */
package app.home;

import android.view.View;

import com.squareup.picasso.Callback;

public class LockedImageCallback implements Callback {

    public final TeamAdapter.TeamViewHolder holder;

    public LockedImageCallback(TeamAdapter adapter, TeamAdapter.TeamViewHolder holder) {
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
