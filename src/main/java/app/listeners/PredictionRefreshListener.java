/*
 * Swipe-to-refresh handler for the prediction screen that starts a home-data request tagged "Main"
 * unless one is already under way.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnofen.hotstarlivecricket.Activity.PredictionActivity;
import com.melnofen.hotstarlivecricket.async.GetHomeData_Async;

public class PredictionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PredictionActivity predictionActivity;

    public PredictionRefreshListener(PredictionActivity predictionActivity) {
        this.predictionActivity = predictionActivity;
    }

    @Override
    public void onRefresh() {
        // The activity's loading flag stops overlapping requests; it is set here before the
        // request starts.
        if (!predictionActivity.loading) {
            predictionActivity.loading = true;
            new GetHomeData_Async(predictionActivity, "Main");
        }
    }
}
