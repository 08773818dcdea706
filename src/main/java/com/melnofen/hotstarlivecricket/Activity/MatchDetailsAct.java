/*
 * Shows one match on two swipeable tabs, "Match Details" and "Expert Team", each backed by a
 * fragment held in a FragmentPagerAdapter. onCreate reads both team names and the match id from
 * the launching intent, titles the custom action bar, builds the pager, shows the progress bar and
 * posts a GetMatchDetails_Async load. onMatchDetailsLoaded takes a Response, hides the progress
 * bar, retitles the header and hands the same Response to both fragments. It also wires the team
 * tab's swipe-to-refresh to start a new load with the stored matchId.
 */
package com.melnofen.hotstarlivecricket.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnofen.hotstarlivecricket.Fragment.MatchDetailFrag;
import com.melnofen.hotstarlivecricket.Fragment.TeamPreviewFrag;
import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.View.CustomTabLayout_;
import com.melnofen.hotstarlivecricket.async.GetMatchDetails_Async;
import com.melnofen.hotstarlivecricket.model.Request;
import com.melnofen.hotstarlivecricket.model.Response;

import app.ads.AdConfig;
import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailsAct extends AppCompatActivity {
    public TextView actionBarTitle;
    public Toolbar toolbar;
    public MatchDetailFrag matchDetailFragment;
    public TeamPreviewFrag teamPreviewFragment;
    public CustomTabLayout_ tabLayout;
    public ViewPager viewPager;
    /**
     * Static, so one dialog is shared by every instance of this screen, and each onCreate replaces
     * the previous one.
     */
    public static ProgressDialog progressDialog;
    public ProgressBar progressBar;
    /**
     * The empty defaults last only until onCreate, which overwrites these fields with
     * getStringExtra. That call yields null when an extra is absent, so a missing name shows as
     * "null" in the header.
     */
    public String matchId = "";
    public String team1Name = "" ,team2Name="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);

        AdHelper.getInstance(this).showBanner(findViewById(R.id.banner_container), this, this.getWindowManager().getDefaultDisplay());

        this.team2Name = getIntent().getStringExtra("team2Name");
        this.team1Name = getIntent().getStringExtra("team1Name");

        this.matchId = getIntent().getStringExtra("matchID");
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        // The built-in title and up arrow are turned off because setHeaderView installs a custom
        // bar with its own back image.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // This first header comes from the intent. onMatchDetailsLoaded replaces it only when the
        // response carries both team names.
        setHeaderView(team1Name+" vs "+team2Name);

        progressBar = findViewById(R.id.probrMain);
        this.viewPager = findViewById(R.id.viewpager);
        this.matchDetailFragment = new MatchDetailFrag();
        this.teamPreviewFragment = new TeamPreviewFrag();
        // The order of the add calls sets tab order: index 0 is the details tab and index 1 the
        // team tab. Each title must be added at the same index as its fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(this.matchDetailFragment);
        adapter.titles.add("Match Details");
        adapter.fragments.add(this.teamPreviewFragment);
        adapter.titles.add("Expert Team");
        viewPager.setAdapter(adapter);
        this.tabLayout = findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);

        // Stays visible until onMatchDetailsLoaded sets it to GONE.
        progressBar.setVisibility(View.VISIBLE);

        Request request = new Request();
        request.setMatchId(this.matchId);
        // The instance is not kept. Only its constructor runs here, with this activity and the
        // request, once the pager's first layout has made the tab pages that the answer fills.
        viewPager.post(() -> new GetMatchDetails_Async(this, request));

        // Built before the posted load starts. This method never shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so an interstitial
        // load is requested each time the screen comes back.
        AdHelper.getInstance(this).loadInterstitial(this, AdConfig.primaryAdId, AdConfig.secondaryAdId, false);
    }

    /**
     * Each call inflates a new bar layout and replaces the previous custom view, so calling it
     * twice leaves only the latest title and back listener.
     */
    public void setHeaderView(String headerText) {
        View view = LayoutInflater.from(this).inflate(R.layout.actionbar, null);
        this.actionBarTitle = view.findViewById(R.id.action_bar_title);
        this.actionBarTitle.setText(headerText);
        ImageView img = view.findViewById(R.id.imgNavigation);
        img.setImageResource(R.drawable.ic_back);
        getSupportActionBar().setCustomView(view);
        img.setOnClickListener(view1 -> finish());
    }

    /**
     * Handles a loaded match: it hides the progress bar, stops a running refresh spinner, and
     * pushes the data into both tabs. response must not be null, because it is dereferenced
     * without a check.
     */
    public void onMatchDetailsLoaded(Response response) {
        this.progressBar.setVisibility(View.GONE);
        // The fragment's refresh layout can still be null if its view has not been created yet, so
        // it is checked before use here and again before the listener is set.
        if ((this.teamPreviewFragment.swipetoRefresh != null) && (this.teamPreviewFragment.swipetoRefresh.isRefreshing())) {
            this.teamPreviewFragment.swipetoRefresh.setRefreshing(false);
        }
        // With either name null the earlier header, built from the intent extras, is kept.
        if ((response.getTeamName1() != null) && (response.getTeamName2() != null)) {
            setHeaderView(response.getTeamName1() + " vs " + response.getTeamName2());
        }
        this.matchDetailFragment.setData(response);
        this.teamPreviewFragment.setData(response);
        // The listener is set again on every successful load and replaces the one from the
        // previous load, always reusing the matchId read in onCreate.
        if (this.teamPreviewFragment.swipetoRefresh != null) {
            this.teamPreviewFragment.swipetoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The reload runs only while swipetoRefresh is refreshing. A refresh gesture
                    // otherwise does nothing.
                    if (teamPreviewFragment.swipetoRefresh.isRefreshing()) {
                        Request request = new Request();
                        request.setMatchId(matchId);
                        new GetMatchDetails_Async(MatchDetailsAct.this, request);
                    }
                }
            });
        }
    }


    public class TabPagerAdapter
            extends FragmentPagerAdapter {


        /**
         * fragments and titles are parallel lists. getCount uses only fragments, so a fragment
         * added without a title makes getPageTitle throw IndexOutOfBoundsException for that
         * position.
         */
        public final List<Fragment> fragments = new ArrayList<>();

        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // page count
        @Override
        public int getCount() {
            return this.fragments.size();
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }
}
