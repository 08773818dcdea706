package app.ads;

/**
 * Told once by AdConfig.initAds whether the device has a connected network.
 */
public interface ConnectionCallback {
    void callbackCall(boolean isConnected);
}
