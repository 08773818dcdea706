/* Stand-in for Facebook's Audience Network SDK, which is not served here: it has no ads to give. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
