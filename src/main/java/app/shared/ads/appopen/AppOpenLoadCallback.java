/*
 * Records a freshly loaded app open ad, with the time it loaded, in the manager's fields.
 */
package app.shared.ads.appopen;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.melnofen.hotstarlivecricket.SupportFile.AppOpenManager;

import java.util.Date;

/**
 * Keeps a loaded app open ad and its load time in the manager.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        appOpenManager.appOpenAd = ad;
        appOpenManager.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load only logs, and the manager's appOpenAd is left as it was.
        android.util.Log.d("AppOpenManager", "load failed: " + error.getMessage());
    }
}
