package app.shared.ads.appopen;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.melnofen.hotstarlivecricket.SupportFile.AppOpenManager;

/**
 * Marks the app open ad as showing, and once it is dismissed drops it and loads the next one.
 */
public class FullScreenCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public FullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }
}
