/*
 * Shows the team list of a response in a vertical list, or a "To Be Updated!" notice when there
 * are no teams. onCreateView inflates the layout and initView binds the list, notice and
 * swipe-refresh layout. Nothing here loads data, so content appears only when setData is called
 * from elsewhere.
 */
package com.melnofen.hotstarlivecricket.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.Response;

import app.home.TeamAdapter;

public class TeamPreviewFrag extends Fragment {

    /**
     * Recreated on each setData call whose response has teams.
     */
    public TeamAdapter teamPreviewAdapter;
    private RecyclerView rcTeamList;
    private TextView txtNoData;
    public SwipeRefreshLayout swipetoRefresh;

    public TeamPreviewFrag() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_team_preview, container,false);
        initView(mView);
        return mView;
    }

    private void initView(View mView) {

        rcTeamList = mView.findViewById(R.id.rcTeamList);
        txtNoData = mView.findViewById(R.id.txtNoData);
        swipetoRefresh = mView.findViewById(R.id.swipetoRefresh);
    }


    /**
     * Uses the bound views and the response without checks, so it expects onCreateView to have run
     * and a non-null response. Each call replaces the previous display.
     */
    public void setData(Response response) {


                if (response.getTeamList() != null && response.getTeamList().size() > 0) {
                    rcTeamList.setVisibility(View.VISIBLE);
                    txtNoData.setVisibility(View.GONE);
                    rcTeamList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    // The team list goes to the adapter as given, with no reordering or spacer
                    // entries.
                    teamPreviewAdapter = new TeamAdapter(getActivity(), response.getTeamList());
                    rcTeamList.setAdapter(teamPreviewAdapter);
                } else {
                    // A null or empty team list hides the list without removing any adapter set by
                    // an earlier call.
                    rcTeamList.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                    txtNoData.setText("To Be Updated!");
                }
    }

}
