/* Stand-in for the AdMob SDK, which is not served here: it never has an ad to give (no fill). */
package com.google.android.gms.ads;

import android.app.Activity;

/** What the full-screen formats share. No instance is ever handed out, since nothing fills. */
public abstract class FullScreenAd {
    protected FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        throw new IllegalStateException("no ad was loaded");
    }
}
