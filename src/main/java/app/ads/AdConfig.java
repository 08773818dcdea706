package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.melnofen.hotstarlivecricket.SupportFile.AppOpenManager;
import com.melnofen.hotstarlivecricket.SupportFile.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's ad and screen settings, plain static values. Every screen and job is switched on:
 * live matches and highlights shown, Prediction shown, dialogs and app-open ads on.
 */
public class AdConfig {

    public static String appId = "ca-app-pub-0000000000000000~0000000000";
    public static String appKey = "";
    public static String primaryAdId = "ca-app-pub-0000000000000000/0000000001";
    public static String secondaryAdId = "ca-app-pub-0000000000000000/0000000002";
    public static String firstAdUnitId = "ca-app-pub-0000000000000000/0000000003";
    public static String secondAdUnitId = "ca-app-pub-0000000000000000/0000000004";
    public static String appOpenAdId = "ca-app-pub-0000000000000000/0000000005";
    public static int startAppEnabled = 1;
    public static String startAppKey = "000000000";
    public static boolean appOpenEnabled = true;
    /** 1 lets a live match open after its ad when no rewarded ad was shown. */
    public static int adType = 1;
    /** 1 loads an interstitial on every resume of the live list. */
    public static int resumeInterstitialMode = 1;
    public static boolean dialogsEnabled = true;
    public static boolean liveEnabled = true;
    /** "&&"-separated; "StopPrediction" hides Prediction. */
    public static String featureFlags = "";
    public static String promotionStatus = "Start";
    public static boolean promotionLoaded = false;
    /** Names and packages of the promotion apps, kept by PromotionSuccessListener. */
    public static List<String> promotionNames = new ArrayList<>();
    public static List<String> promotionPackages = new ArrayList<>();
    public static String developerName = "Melnofen";
    public static String privacyPolicyUrl = "https://apps-backend.example/privacy.html";

    public static AppOpenManager appOpenManager;
    public static MyApplication application;
    public static SharedPreferences preferences;

    /**
     * Keeps the app's preferences for later screens, then tells the callback whether the device is
     * online.
     */
    public static void initAds(Activity activity, ConnectionCallback callback) {
        preferences = activity.getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        callback.callbackCall(networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Lists the promotion apps in a plain dialog; a tap opens that app's store page.
     */
    public static void showPromotionApps(final Activity activity) {
        if (promotionNames.isEmpty() || activity.isFinishing())
            return;
        new AlertDialog.Builder(activity)
                .setTitle("More Apps")
                .setItems(promotionNames.toArray(new String[0]), (dialog, which) -> {
                    String packageName = promotionPackages.get(which);
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                })
                .setNegativeButton("Close", null)
                .show();
    }
}
