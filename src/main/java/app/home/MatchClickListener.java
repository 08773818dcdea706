/*
 * Handles a match row tap once AdHelper's interstitial callback fires. A category whose
 * isShowDetails is "1" opens MatchDetailsAct with its id and both team names. Any other value,
 * null included, shows a notice dialog saying the match opens later. The callback's done flag is
 * not read.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.melnofen.hotstarlivecricket.Activity.MatchDetailsAct;
import com.melnofen.hotstarlivecricket.model.Category;

import app.dialog.DialogHelper;
import app.ads.AdHelper;

public class MatchClickListener implements View.OnClickListener {

    public final MatchAdapter adapter;
    public final Category category;

    public MatchClickListener(MatchAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        AdHelper.getInstance(adapter.activity).showInterstitial(adapter.activity, adapter.activity, new AdHelper.AdCallback() {
            @Override
            public void callbackCall(boolean done) {
                if (category.getIsShowDetails() != null && category.getIsShowDetails().equals("1")) {
                    Intent it = new Intent(adapter.activity, MatchDetailsAct.class);
                    // The matchID extra here carries getId, while openCategoryScreen puts
                    // getMatchId under the same key.
                    it.putExtra("matchID", category.getId());
                    it.putExtra("team1Name", category.getTeam1Name());
                    it.putExtra("team2Name", category.getTeam2Name());
                    adapter.activity.startActivity(it);
                } else {
                    DialogHelper.showNotifyDialog(adapter.activity, "Fantasy Team11", "This match will open soon. stay tuned!");
                }
            }
        });
    }
}
