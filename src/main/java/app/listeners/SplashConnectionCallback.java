/*
 * Runs when the splash screen's connectivity callback fires. It sets up the ad helper and, when
 * AdConfig enables it, the StartApp SDK. It then replaces the shared app-open manager and checks
 * the active network through ConnectivityManager. With a connection it starts the splash home-data
 * request; without one it shows a toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.ConnectionCallback;
import app.dialog.DialogHelper;

import com.melnofen.hotstarlivecricket.Activity.SplashActivity;
import com.melnofen.hotstarlivecricket.SupportFile.AppOpenManager;
import com.melnofen.hotstarlivecricket.async.GetHomeData_Async;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class SplashConnectionCallback implements ConnectionCallback {

    public final SplashActivity splashActivity;

    public SplashConnectionCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void callbackCall(boolean isConnected) {
        AdHelper helper = AdHelper.getInstance(splashActivity);
        helper.init(splashActivity, AdConfig.appId, AdConfig.appKey, false);

            Activity activity = splashActivity;
            // StartApp setup runs only when the flag is exactly 1 and a key is present; splash and
            // automatic interstitial ads are then switched off.
            if (AdConfig.startAppEnabled == 1 && !AdConfig.startAppKey.isEmpty()) {
                new StartAppAd(activity);
                StartAppSDK.init(activity, AdConfig.startAppKey, false);
                StartAppAd.disableSplash();
                StartAppAd.disableAutoInterstitial();
            }

            if (AdConfig.appOpenManager != null) {
                AdConfig.appOpenManager = null;
            }
            // The static manager is rebuilt on every callback from the stored application object,
            // so AdConfig.application must already be set.
            AdConfig.appOpenManager = new AppOpenManager(AdConfig.application);

            // status stays 0 if the service lookup throws or if there is no available, connected
            // active network, which leads to the toast below.
            int status = 0;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                    status = 1;
                }
            } catch (Exception e) {
                Log.e("Connectivity Exception", e.getMessage());
            }

            if (status != 0) {
                // getDeviceToken must not return null, because trim() is called on its result.
                boolean isLimitDisable = DialogHelper.getDeviceToken(activity).trim().length() > 0;
                if (isLimitDisable) {
                    new GetHomeData_Async(activity, "Spls");
                } else {
                    new GetHomeData_Async(activity, "Spls");
                }
            } else {
                Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
            }
    }
}
