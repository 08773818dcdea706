/* Stand-in for the StartApp SDK, which is not served here: it has no ads to give. */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
