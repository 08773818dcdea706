/*
 * Shows the cricket matches of the shared home response in a vertical list, with matches yet to
 * start listed first. onCreateView inflates the layout and initView binds the spinner, notice text
 * and list. initView then schedules setHomeData with PredictionActivity.homeResponse 300 ms later.
 * setHomeData divides getCricketList() into not-started and started groups by comparing each
 * parsed start date with the clock. It joins the groups, inserts a null after each run of three
 * and hands the list to a new MatchAdapter, or shows a no-matches notice when there is nothing to
 * show.
 */
package com.melnofen.hotstarlivecricket.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.hotstarlivecricket.Activity.PredictionActivity;
import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.Category;
import com.melnofen.hotstarlivecricket.model.Response;

import app.dialog.DialogHelper;
import app.home.MatchAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class CricketHomeFrag extends Fragment {

    /**
     * Stays null until a call of setHomeData finds cricket matches; each such call swaps in a new
     * adapter.
     */
    public MatchAdapter matchListAdapter;
    public RecyclerView rcList;
    public TextView txtNoData;
    /**
     * Shown from initView onward and hidden only when setHomeData runs with a response and an
     * existing view.
     */
    public ProgressBar probr;

    public CricketHomeFrag() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_cricket_home, container,false);
        initView(mView);
        return mView;
    }

    private void initView(View mView) {
        probr = mView.findViewById(R.id.probr);
        txtNoData = mView.findViewById(R.id.txtNoData);
        rcList = mView.findViewById(R.id.rcList);
        probr.setVisibility(View.VISIBLE);
        // The Handler binds to the looper of the thread calling onCreateView, normally the main
        // thread. homeResponse is read when the 300 ms delay ends, so a value stored during the
        // delay is picked up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setHomeData(PredictionActivity.homeResponse);
            }
        },300);
    }


    /**
     * Every call rebuilds the groups, spacing and adapter, replacing the previous display. A null
     * response returns without changes, so the spinner keeps showing.
     */
    public void setHomeData(Response response) {
        Log.v("AAAAA","set Cricket dara");
        // Without a view (not made yet, or already destroyed) the page gets its data when
        // onCreateView runs.
        if (response != null && getView() != null) {
            probr.setVisibility(View.GONE);
            if (response.getCricketList() != null && response.getCricketList().size() > 0) {
                rcList.setVisibility(View.VISIBLE);
                txtNoData.setVisibility(View.GONE);
                // The layout manager is replaced each time cricket matches are found.
                rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                ArrayList<Category> liveList = new ArrayList<>();
                ArrayList<Category> upcomingList = new ArrayList<>();
                ArrayList<Category> pastList = new ArrayList<>();

                for (int i = 0; i< response.getCricketList().size() ;i++ ) {
                    // Only a start strictly later than System.currentTimeMillis() makes a match
                    // upcoming; an equal or earlier start puts it in pastList, and each group
                    // keeps response order.
                    if (DialogHelper.parseDateMillis(response.getCricketList().get(i).getStartDate()) > System.currentTimeMillis()) {
                        upcomingList.add(response.getCricketList().get(i));
                    } else {
                        pastList.add(response.getCricketList().get(i));
                    }
                }

                // upcoming matches first, then started ones newest first
                Collections.reverse(pastList);

                // Example: cricket list X (started), Y (started), Z (not started) becomes Z, Y, X.
                liveList.addAll(upcomingList);
                liveList.addAll(pastList);

                // a null entry is inserted after every three matches
                ArrayList<Category> finalList = new ArrayList<>();
                // For 5 matches a null goes in only before index 3, giving a, b, c, null, d, e. A
                // count that is a multiple of three ends without a trailing null.
                for (int i= 0 ; i < liveList.size(); i++) {

                    if (i % 3 == 0 && i != 0)
                        finalList.add(null);

                    finalList.add(liveList.get(i));
                }

                // The adapter sees the null spacers as items, giving n + (n - 1) / 3 entries in
                // integer division, e.g. 6 for n = 5.
                matchListAdapter = new MatchAdapter(getActivity(), finalList);
                rcList.setAdapter(matchListAdapter);
            } else {
                // Covers a null or empty getCricketList(); the list is only hidden, so an adapter
                // set earlier remains on it.
                rcList.setVisibility(View.GONE);
                txtNoData.setVisibility(View.VISIBLE);
                txtNoData.setText("Oops! No Matches Live As Of Now!");
            }
        }
    }
}
