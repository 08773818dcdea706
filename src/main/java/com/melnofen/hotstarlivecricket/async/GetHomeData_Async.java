/*
 * Sends a home-data request the moment an instance is built, then acts on the answer. The
 * constructor puts the device's Android ID, a token from DialogHelper.getDeviceToken and a saved
 * app version into a JSON string and enqueues it through Retrofit. A non-null body goes to
 * onPostExecute. There, status "1" saves the whole Response in preferences and then either opens
 * DashBoardActivity after a delay or hands the data to PredictionActivity.updateHomeData.
 */
package com.melnofen.hotstarlivecricket.async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.melnofen.hotstarlivecricket.Activity.DashBoardActivity;
import com.melnofen.hotstarlivecricket.Activity.PredictionActivity;
import com.melnofen.hotstarlivecricket.Utils.ApiClient_;
import com.melnofen.hotstarlivecricket.Utils.ApiInterface_;
import com.melnofen.hotstarlivecricket.model.Response;
import com.google.gson.Gson;

import app.ads.AdHelper;
import app.dialog.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONObject;

public class GetHomeData_Async {

    /**
     * Kept for the callbacks that run after the constructor returns: preferences, dialogs,
     * navigation and the PredictionActivity cast all use it.
     */
    private Activity activity;
    private String from;
    private JSONObject jObject;

    public GetHomeData_Async(Activity activity, String from) {
        this.activity = activity;
        this.from = from;

        try {
            jObject = new JSONObject();
            jObject.put("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jObject.put("FCMID", DialogHelper.getDeviceToken(activity));

            SharedPreferences prefs = activity.getSharedPreferences("AppVersion", Context.MODE_PRIVATE);
            // A missing key yields "", so App_V is still sent, as empty text, rather than left out
            // of the body.
            String appVersion = prefs == null ? "" : prefs.getString("AppVersion", "");
            jObject.put("App_V", appVersion);

            Log.v("AAAAA", "" + jObject.toString());

            ApiInterface_ apiService = ApiClient_.getClient().create(ApiInterface_.class);
            Call<Response> call = apiService.getHomeData(jObject.toString());
            // enqueue returns at once and the callbacks run later, so the constructor finishes
            // before any result exists and nothing here waits on it.
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // An HTTP error has no body, and gets the same notice as no answer.
                    if (response.body() == null) {
                        // t is null on this path; that works because onFailure never reads it.
                        onFailure(call, null);
                        return;
                    }
                    onPostExecute(response.body());
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // When call.isCanceled() returns true, no dialog is shown and the activity stays open.
                    if(!call.isCanceled()){
                        DialogHelper.showNotifyDialogAndFinish(activity, "Fantasy Team11", "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                    }
                }
            });

        } catch (Exception e) {
            // An exception here comes before enqueue, so no request is sent and no dialog appears;
            // the caller gets no signal.
            e.printStackTrace();
        }

    }

    public void onPostExecute(Response response) {
        try {
            if (response.getStatus().equals("1")) {

                // Gson turns the whole Response into one string stored under "HomeData" in the
                // file of the same name; apply() writes in the background, so navigation below
                // does not wait for the disk.
                String json = new Gson().toJson(response);
                SharedPreferences.Editor editor = activity.getSharedPreferences("HomeData", Context.MODE_PRIVATE).edit();
                editor.putString("HomeData", json);
                editor.apply();


                // Only the exact text "Spls" takes the delayed path; any other value casts
                // activity to PredictionActivity, and a ClassCastException or a null from is
                // caught below and only printed.
                if (from.equals("Spls")) {
                    // Handler() binds to the Looper of the thread running this callback; the
                    // interstitial attempt starts 3500 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdHelper.getInstance(activity).showInterstitial(activity, activity, new AdHelper.AdCallback() {
                                @Override
                                public void callbackCall(boolean adShowed) {
                                    // Runs whether or not the ad showed; finishAffinity then
                                    // closes this activity and those beneath it in the task with
                                    // the same affinity, so Back does not return to them.
                                    activity.startActivity(new Intent(activity, DashBoardActivity.class));
                                    activity.finishAffinity();
                                }
                            });
                        }
                    }, 3500);
                } else {
                    ((PredictionActivity) activity).updateHomeData(activity, response, from);
                }

            } else if (response.getStatus().equals("0")) {
                // Status "0" shows the server's message but leaves the screen open; any other
                // status does nothing.
                DialogHelper.showNotifyDialog(activity, "Fantasy Team11", response.getMessage());
            }
        } catch (Exception e) {
            // A null status, or any failure while saving or routing, ends up here and is only
            // printed.
            e.printStackTrace();
        }
    }
}
