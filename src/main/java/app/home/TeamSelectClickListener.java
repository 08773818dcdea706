/*
 * Handles a tap on a locked team: an interstitial is shown first, and the rest of the work runs in
 * its callback. There the tapped view is disabled and handed to ViewEnableTask after 2000 ms, then
 * the category id is checked against the id list stored under "Team". A known id opens PrimeTamAct
 * with the team's image and type; an unknown id is only added and saved as JSON, so a later tap on
 * that team opens it.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.dialog.DialogHelper;
import app.dialog.ViewEnableTask;
import app.ads.AdHelper;

import com.melnofen.hotstarlivecricket.Activity.MatchDetailsAct;
import com.melnofen.hotstarlivecricket.Activity.PrimeTamAct;
import com.melnofen.hotstarlivecricket.model.Category;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;

public class TeamSelectClickListener implements View.OnClickListener {

    public final TeamAdapter adapter;
    public final Category category;

    public TeamSelectClickListener(TeamAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        AdHelper adHelper = AdHelper.getInstance(adapter.activity);
        adHelper.showInterstitial(adapter.activity, adapter.activity, new AdHelper.AdCallback() {
            @Override
            public void callbackCall(boolean isSuccess) {
                Activity activity = adapter.activity;
                view.setEnabled(false);
                Timer buttonTimer = new Timer();
                // java.util.Timer runs the task on its own background thread, not the UI thread.
                buttonTimer.schedule(new ViewEnableTask(activity, view), 2000);
                ArrayList<String> arrList = new ArrayList<>();
                if (DialogHelper.getStoredStringList(adapter.activity, "Team") != null && DialogHelper.getStoredStringList(adapter.activity, "Team").size() > 0) {
                    arrList = DialogHelper.getStoredStringList(adapter.activity, "Team");
                }
                if (arrList.contains(category.getId())) {
                    Intent intent = new Intent(adapter.activity, PrimeTamAct.class);
                    // The "" + turns a null image or team type into the text "null" rather than a
                    // null extra.
                    intent.putExtra("Image", "" + category.getImage());
                    intent.putExtra("TeamType", "" + category.getTeamType());
                    adapter.activity.startActivity(intent);
                    return;
                }
                // Bounds the list: at 16 or more entries it is emptied before the add, e.g. 15 ids
                // grow to 16 and 16 ids reset to 1.
                if (arrList.size() > 15) {
                    arrList.clear();
                }
                arrList.add(category.getId());

                final SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(adapter.activity);
                final SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
                Gson gson = new Gson();
                String json = gson.toJson(arrList);
                prefsEditor.putString("Team", json);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously.
                prefsEditor.apply();

                if (MatchDetailsAct.progressDialog != null && MatchDetailsAct.progressDialog.isShowing()) {


                }


            }
        });

    }
}
