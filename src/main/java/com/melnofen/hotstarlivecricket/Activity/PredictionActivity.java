/*
 * Hosts the home screen: a pager of fragment tabs under a custom action bar, with pull-to-refresh
 * and ads. onCreate parses the last home Response from stored JSON into the static homeResponse
 * and decides from its flags which tabs exist. It then binds the pager and sets the tab font.
 * updateHomeData is the shared refresh path: it stops the spinner, stores the response, and
 * reloads fragments through delayed Handler posts. It also opens a category screen after a
 * notification and may show the home popup. Ads come from AdHelper: a banner on create and an
 * interstitial on every resume.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnofen.hotstarlivecricket.Fragment.AllHomeFrag;
import com.melnofen.hotstarlivecricket.Fragment.CricketHomeFrag;
import com.melnofen.hotstarlivecricket.Fragment.FootballHomeFrag;
import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.View.CustomTabLayout_;
import com.melnofen.hotstarlivecricket.View.recyclerviewpager_.RecyclerViewPager_;
import com.melnofen.hotstarlivecricket.model.Category;
import com.melnofen.hotstarlivecricket.model.Response;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.listeners.PredictionRefreshListener;
import app.ads.AdConfig;
import app.ads.AdHelper;
import app.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class PredictionActivity extends AppCompatActivity {

    /**
     * Static, so the last response is shared across instances. The delayed runnables in
     * updateHomeData read this field when they run, not when they are posted, so a newer response
     * stored within the 100 ms delay is the one they use.
     */
    public static Response homeResponse;
    public Toolbar toolbar;
    public CustomTabLayout_ tabLayout;
    public ViewPager viewPager;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This class only ever sets it, to false, inside updateHomeData.
     */
    public boolean loading = false;
    public AllHomeFrag allHomeFrag;
    public CricketHomeFrag cricketHomeFrag;
    public FootballHomeFrag footballHomeFrag;
    /**
     * Keeps fragments and titles as two parallel lists. addFragment appends to both, so the title
     * at index i belongs to the fragment at index i, and getCount, getItem and getPageTitle all
     * read by that same position. No notifyDataSetChanged is ever called, so every page is added
     * before the adapter is set on the pager.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        // page count
        @Override
        public int getCount() {
            return fragments.size();
        }

        // tab title
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }
    /**
     * finish runs after ExitHelper.exit returns, so this screen always closes on back, like the
     * squad screens.
     */
    @Override
    public void onBackPressed() {
        ExitHelper.exit(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prediction);
        AdHelper.getInstance(this).showBanner(this.findViewById(R.id.banner_container),PredictionActivity.this,getWindowManager().getDefaultDisplay());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The default title and up arrow are switched off so that the inflated actionbar_home view
        // fills the bar on its own.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        String title;
        title = getResources().getString(R.string.app_name);
        @SuppressLint("InflateParams") View actionBarView = LayoutInflater.from(PredictionActivity.this).inflate(R.layout.actionbar_home, null);
        TextView textView = actionBarView.findViewById(R.id.action_bar_title);
        textView.setText(title);
        ImageView imgNavigation;
        imgNavigation = actionBarView.findViewById(R.id.imgNews);
        // The news icon in the shared header layout is hidden on this screen.
        imgNavigation.setVisibility(View.GONE);

        getSupportActionBar().setCustomView(actionBarView);
        tabLayout = findViewById(R.id.tabs);
        RelativeLayout loutSlider = findViewById(R.id.loutSlider);
        RecyclerViewPager_ recyclerViewPager_ = findViewById(R.id.pager);

        viewPager = findViewById(R.id.viewpager);
        tabLayout.setupWithViewPager(viewPager);

        // swipeRefreshLayout must be assigned before the updateHomeData call below, because that
        // method calls setRefreshing on it straight away.
        swipeRefreshLayout = findViewById(R.id.swipetoRefresh);
        swipeRefreshLayout.setOnRefreshListener(new PredictionRefreshListener(this));

        Gson gson = new Gson();
        // The saved response is JSON under the key HomeData in the private HomeData prefs file. It
        // is parsed once with Gson, and the same object is used both as homeResponse and to decide
        // which tabs exist.
        SharedPreferences prefer = getSharedPreferences("HomeData", Context.MODE_PRIVATE);
        String jsonPreferences = "";
        if (prefer != null) {
            jsonPreferences = prefer.getString("HomeData", "");
        }
        Response response = gson.fromJson(jsonPreferences, Response.class);
        homeResponse = response;

        // Called with action "Spls" before the fragments are created, so all three fragment fields
        // are still null. Every guarded refresh is skipped and the non-"Spls" block is bypassed.
        // At this point the call only stops the spinner, handles a pending notification and may
        // show the home popup.
        updateHomeData(this,homeResponse,"Spls");


        cricketHomeFrag = new CricketHomeFrag();
        footballHomeFrag = new FootballHomeFrag();

        allHomeFrag = new AllHomeFrag();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        PredictionActivity.FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Tabs are ordered as All, always; then Cricket when isCricket is "1"; then football when
        // isFootbal is "1". With both flags on there are 3 pages. With only football on, football
        // sits at position 1.
        adapter.addFragment(allHomeFrag, " All ");
            if (response.getIsCricket() != null && response.getIsCricket().equals("1")) {
                adapter.addFragment(cricketHomeFrag, " Cricket ");
            }

            if (response.getIsFootbal() != null && response.getIsFootbal().equals("1")) {
                adapter.addFragment(footballHomeFrag, " football ");
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // By here the tab mode is fixed whatever the football flag did, and every tab is added, so
        // the count getCount() reports is final when the pager reads it.
        viewPager.setAdapter(adapter);


        // Walks the tab strip, which is the tab layout's first child, and the children of each
        // tab, setting the Medium font from assets on every TextView. This runs after setAdapter
        // because setupWithViewPager creates the tab views from the adapter's titles.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "font/Medium.ttf");
                    ((TextView) tabViewChild).setTypeface(typeface);
                }
            }
        }
    }

    /**
     * Only request code 74 is handled. A grant does nothing, a denial shows a short toast, and any
     * other code falls through with no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 74: {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }

        }
    }

    /**
     * Runs on every return to the foreground, so an interstitial is requested each time with the
     * primary and secondary ids from AdConfig.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdHelper.getInstance(this).loadInterstitial(this, AdConfig.primaryAdId, AdConfig.secondaryAdId, false);
    }

    /**
     * Refreshes the visible page by position, with 0 as all, 1 as cricket, 2 as football and 3
     * doing nothing. The page's progress bar is shown, its list and no-data text are hidden, and
     * setHomeData follows 100 ms later. new Handler() binds to the calling thread's Looper, so
     * this must be called on a thread that has one, normally the main thread.
     */
    public void updateHomeData(Activity activity, Response response, String action) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        homeResponse = response;
        Log.v("AAAA", "setdata");
        if (viewPager.getCurrentItem() == 0) {
            if (allHomeFrag != null && allHomeFrag.probr != null) {
                allHomeFrag.probr.setVisibility(View.VISIBLE);
                allHomeFrag.rcList.setVisibility(View.GONE);
                allHomeFrag.txtNoData.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allHomeFrag.setHomeData(homeResponse);
                    }
                }, 100);

            }

        } else if (viewPager.getCurrentItem() == 1) {
            if (cricketHomeFrag != null && cricketHomeFrag.probr != null) {
                cricketHomeFrag.probr.setVisibility(View.VISIBLE);
                cricketHomeFrag.rcList.setVisibility(View.GONE);
                cricketHomeFrag.txtNoData.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cricketHomeFrag.setHomeData(homeResponse);
                    }
                }, 100);
            }
        }  else if (viewPager.getCurrentItem() == 2) {
            if (footballHomeFrag != null && footballHomeFrag.probr != null) {
                footballHomeFrag.probr.setVisibility(View.VISIBLE);
                footballHomeFrag.rcList.setVisibility(View.GONE);
                footballHomeFrag.txtNoData.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footballHomeFrag.setHomeData(homeResponse);
                    }
                }, 100);
            }
        }else if (viewPager.getCurrentItem() == 3) {
        }

        // Any action other than "Spls" also refreshes other pages: cricket from page 0, football
        // and all from page 1, and cricket from page 2. These posts do not check the fragments for
        // null, so such calls rely on onCreate having already created them.
        if (action.equals("Spls")) {

        } else {
            if (viewPager.getCurrentItem() == 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cricketHomeFrag.setHomeData(homeResponse);
                    }
                }, 100);
            } else if (viewPager.getCurrentItem() == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footballHomeFrag.setHomeData(homeResponse);
                    }
                }, 100);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allHomeFrag.setHomeData(homeResponse);
                    }
                }, 100);

            } else if (viewPager.getCurrentItem() == 2) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cricketHomeFrag.setHomeData(homeResponse);
                        }
                    }, 100);
            }
        }

        // The IsFromnotification flag is reset with a synchronous commit before the category
        // screen opens, so each flagged notification opens it once. The Category is parsed from
        // NDATA JSON in the default prefs. If parsing throws, openCategoryScreen is still called,
        // with null.
        try {
            boolean isFromNotification;
            SharedPreferences prefs = getSharedPreferences("IsFromnotification", Context.MODE_PRIVATE);
            isFromNotification = prefs != null && prefs.getBoolean("IsFromnotification", false);
            if (isFromNotification) {
                SharedPreferences.Editor editor = getSharedPreferences("IsFromnotification", Context.MODE_PRIVATE).edit();
                editor.putBoolean("IsFromnotification", false);
                editor.commit();

                Gson googleJson = new Gson();
                Category category = null;
                try {
                    String jsonFavorites = PreferenceManager.getDefaultSharedPreferences(PredictionActivity.this).getString("NDATA", "");
                    category = googleJson.fromJson(jsonFavorites, Category.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DialogHelper.openCategoryScreen(this,category);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A popup needs a non-blank id. With isShowEverytime "1" it is shown on every call.
        // Otherwise it is shown only when the id differs from the one stored under HomePopID. If a
        // package name is set, it is also shown only when getPackageInfo throws
        // NameNotFoundException, meaning that app is not installed. Each showing calls
        // saveHomePopId first. Example: stored "5", incoming "6", no package name: "6" differs
        // from "5", so the popup shows.
        if (response.getHomeDiloage() != null && !DialogHelper.isBlankText(response.getHomeDiloage().getId())) {

            Category category = response.getHomeDiloage();

            if (!DialogHelper.isBlankText(response.getHomeDiloage().getIsShowEverytime()) && response.getHomeDiloage().getIsShowEverytime().equals("1")) {
                DialogHelper.saveHomePopId(activity, response.getHomeDiloage().getId());
                DialogHelper.showHomePopup(activity, category);
            } else {
                String homePopId = activity.getSharedPreferences("HomePopID", Context.MODE_PRIVATE).getString("HomePopID", "");
                if (!homePopId.equals(response.getHomeDiloage().getId())) {
                    if (DialogHelper.isBlankText(category.getPackagename())) {
                        DialogHelper.saveHomePopId(activity, response.getHomeDiloage().getId());
                        DialogHelper.showHomePopup(activity, category);
                    } else {
                        String packageName;
                        packageName = category.getPackagename();

                        boolean installed = false;
                        try {
                            activity.getPackageManager().getPackageInfo(packageName, 0);
                            installed = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        if (!installed) {
                            DialogHelper.saveHomePopId(activity, response.getHomeDiloage().getId());
                            DialogHelper.showHomePopup(activity, category);
                        }
                    }
                }
            }
        }

    }
}
