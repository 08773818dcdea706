package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

/**
 * The app's one ad wrapper: loads and shows interstitial, rewarded, banner and native ads of the
 * configured network. Every show path ends in its AdCallback, whether an ad was shown or not, so
 * the screen flow goes on without a fill.
 */
public class AdHelper {

    public static AdHelper instance;
    /** "Admob" or "FB_audiencenetwork". */
    public static String adNetwork = "Admob";
    /** Waits for the rewarded ad that a live match asked for. */
    public static AdCallback pendingCallback;

    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public Dialog progressDialog;
    public ArrayList<String> adIdList = new ArrayList<>();

    public interface AdCallback {
        void callbackCall(boolean done);
    }

    public static AdHelper getInstance(Context context) {
        if (instance == null)
            instance = new AdHelper();
        return instance;
    }

    public void init(Activity activity, String appId, String appKey, boolean testMode) {
        if (adNetwork.equals("FB_audiencenetwork"))
            AudienceNetworkAds.initialize(activity);
        else
            MobileAds.initialize(activity, status -> Log.d("AdHelper", "ads initialized for " + appId));
    }

    /**
     * Loads an interstitial from the first id, falling back to the second when it does not fill.
     */
    public void loadInterstitial(Activity activity, String firstId, String secondId, boolean force) {
        if (interstitialAd != null && !force)
            return;
        InterstitialAd.load(activity, firstId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
                if (secondId != null && !secondId.equals(firstId))
                    loadInterstitial(activity, secondId, null, force);
            }
        });
    }

    /**
     * Shows the loaded interstitial and calls back when it is closed; without one, calls back at
     * once.
     */
    public void showInterstitial(Activity activity, Context context, AdCallback callback) {
        if (interstitialAd == null) {
            callback.callbackCall(false);
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.callbackCall(true);
            }
        });
        ad.show(activity);
    }

    public void loadRewardedAd(Activity activity) {
        RewardedAd.load(activity, AdConfig.firstAdUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    public void loadAdmobAds(Activity activity, Context context) {
        adIdList.add(AdConfig.firstAdUnitId);
        adIdList.add(AdConfig.secondAdUnitId);
        loadRewardedAd(activity);
    }

    public void loadFacebookAds(Activity activity, Context context) {
        AudienceNetworkAds.initialize(context);
    }

    /**
     * Puts a banner sized for the display into the container once one loads.
     */
    public void showBanner(ViewGroup container, Activity activity, Display display) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdConfig.secondaryAdId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts a native ad's headline into the container once one loads.
     */
    public void showNative(@NonNull ViewGroup container, int height) {
        AdLoader loader = new AdLoader.Builder(container.getContext(), AdConfig.primaryAdId)
                .forNativeAd(ad -> {
                    TextView headline = new TextView(container.getContext());
                    headline.setText(ad.getHeadline());
                    container.removeAllViews();
                    container.addView(headline);
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }
}
