/*
 * Shows the match details text, or a placeholder when there are none. The answer can arrive before
 * or after the view exists. setData always stores it but returns early while the TextViews are
 * null, and onCreateView replays the stored answer once it has found them.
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

import com.melnofen.hotstarlivecricket.R;
import com.melnofen.hotstarlivecricket.model.Response;

import app.dialog.DialogHelper;

/**
 * The "Match Details" tab: the match's details from the answer, or "To Be Updated!" without them.
 */
public class MatchDetailFrag extends Fragment {

    /**
     * Public, so a caller may set it before the view is built; onCreateView then shows it.
     */
    public Response response;
    private TextView txtDetails;
    private TextView txtNoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_match_detail, container, false);
        txtDetails = mView.findViewById(R.id.txtDetails);
        txtNoData = mView.findViewById(R.id.txtNoData);
        if (response != null)
            setData(response);
        return mView;
    }

    /**
     * Keeps the answer, and shows it once the view exists.
     */
    public void setData(Response response) {
        this.response = response;
        // Before onCreateView runs, the TextViews are null, so the answer is only stored.
        if (txtDetails == null)
            return;
        // Exactly one of the two TextViews is visible after either branch.
        if (!DialogHelper.isBlankText(response.getDetails())) {
            txtDetails.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
            txtDetails.setText(response.getDetails());
        } else {
            txtDetails.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText("To Be Updated!");
        }
    }
}
