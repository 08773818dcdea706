/*
 * Lists live matches in a one-column RecyclerView. onCreate fetches them by GET from a URL that
 * carries the package name. WatchCrickResponseCallback gets this activity and the progress bar,
 * and WatchCrickErrorCallback gets the activity. onResume loads an interstitial when
 * AdConfig.resumeInterstitialMode is 1. When liveEnabled is set, it also empties AdHelper's
 * adIdList and loads ads from the network named by AdHelper.adNetwork.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.LiveData;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.listeners.WatchCrickResponseCallback;
import app.listeners.WatchCrickErrorCallback;
import app.ads.AdHelper;
import app.ads.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class WatchCrickActivity extends AppCompatActivity {
    /**
     * Static, so a single value is shared by every instance and overwritten by each onCreate.
     */
    public static String liveUrl = "";
    public RecyclerView matchRecycler;
    public List<LiveData> liveData;


    @Override
    public void onBackPressed() {
        // Goes through the dispatcher, so any registered OnBackPressedCallback runs before the
        // default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_crick);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Load & show banner
        AdHelper.getInstance(this).showBanner(findViewById(R.id.banner_container), this, getWindowManager().getDefaultDisplay() );

        matchRecycler = findViewById(R.id.listView);
        matchRecycler.setHasFixedSize(true);
        // A span count of 1 makes the grid a single vertical column.
        matchRecycler.setLayoutManager(new GridLayoutManager(this, 1));

        liveData = new ArrayList<>();

        final ProgressBar mProgressBar = findViewById(R.id.progressBar);
        // Shown before the request is queued; the same bar is handed to the response callback.
        mProgressBar.setVisibility(View.VISIBLE);


            liveUrl = "https://media-api.example/apps/live_match_link.php?appid=" + getPackageName();

             StringRequest liveRequest = new StringRequest(Request.Method.GET, liveUrl,

                    new WatchCrickResponseCallback(WatchCrickActivity.this, mProgressBar),

                    new WatchCrickErrorCallback(WatchCrickActivity.this) );

            // Adds the request to the request queue
            Volley.newRequestQueue(this).add(liveRequest);

    }


    @Override
    public void onResume() {
        super.onResume();
        // load Interstialls Ad

        if( AdConfig.resumeInterstitialMode == 1 ){
            AdHelper.getInstance(this).loadInterstitial(this, AdConfig.primaryAdId, AdConfig.secondaryAdId, true);
        }

        AdHelper adHelper = AdHelper.getInstance(this);
        String firstAdUnitId = AdConfig.firstAdUnitId;
        String secondAdUnitId = AdConfig.secondAdUnitId;
        // reset the id list and load ads of the configured network
        if (AdConfig.liveEnabled) {
            // The list is either cleared in place or created, so the loaders that follow always
            // start from an empty, non-null list.
            ArrayList<String> adIdList = adHelper.adIdList;
            if (adIdList != null) {
                adIdList.clear();
            } else {
                adHelper.adIdList = new ArrayList<>();
            }
            String adNetwork = AdHelper.adNetwork;
            // Exact, case-sensitive comparisons. "Admob" calls loadAdmobAds, "FB_audiencenetwork"
            // calls loadFacebookAds, and any other value loads nothing.
            if (!adNetwork.equals("Admob")) {
                if (adNetwork.equals("FB_audiencenetwork")) {
                    adHelper.loadFacebookAds(this, this);
                }
            } else {
                adHelper.loadAdmobAds(this, this);
            }
        }
    }

}
