/* Stand-in for the AdMob SDK, which is not served here: it never has an ad to give (no fill). */
package com.google.android.gms.ads;

public class LoadAdError {
    /** The answer of every load here. */
    public static final LoadAdError NO_FILL = new LoadAdError("No fill.");

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
