package cricket.live.core.common;

import com.codemybrainsout.ratingdialog.RatingDialog;

import app.ads.AdConfig;

/**
 * The rating stayed below the threshold: the dialog is not offered again.
 */
public class NegativeListener implements RatingDialog.Builder.RatingThresholdFailedListener {

    @Override
    public void onThresholdFailed(RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
        AdConfig.preferences.edit().putInt("RateShow", 1).apply();
        ratingDialog.dismiss();
    }
}
