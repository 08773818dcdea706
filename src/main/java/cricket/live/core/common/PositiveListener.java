/*
 * Runs when the rating dialog's threshold is cleared. It writes a flag to AdConfig.preferences, so
 * AdConfig.initAds must have run first. It then sends the user to the app's store listing and
 * closes the dialog.
 */
package cricket.live.core.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.codemybrainsout.ratingdialog.RatingDialog;

import app.ads.AdConfig;

/**
 * The rating cleared the threshold: the dialog is not offered again and the store page opens.
 */
public class PositiveListener implements RatingDialog.Builder.RatingThresholdClearedListener {

    @Override
    public void onThresholdCleared(RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
        // NegativeListener writes the same key and value, so either outcome stops the dialog from
        // being offered again.
        AdConfig.preferences.edit().putInt("RateShow", 1).apply();
        Context context = ratingDialog.getContext();
        String packageName = context.getPackageName();
        // The market scheme opens an installed store app; with none to handle it, the catch falls
        // back to the web address.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        ratingDialog.dismiss();
    }
}
