/*
 * Requests one match's details the moment it is constructed, sending the device's Android ID and
 * the Request's matchId as a JSON string through Retrofit. Status "1" hands the Response to
 * MatchDetailsAct.onMatchDetailsLoaded. Status "0", a network failure that was not cancelled, or
 * an exception while handling the answer each go to DialogHelper.showNotifyDialogAndFinish.
 */
package com.melnofen.hotstarlivecricket.async;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.melnofen.hotstarlivecricket.Activity.MatchDetailsAct;
import com.melnofen.hotstarlivecricket.Utils.ApiClient_;
import com.melnofen.hotstarlivecricket.Utils.ApiInterface_;
import com.melnofen.hotstarlivecricket.model.Request;
import com.melnofen.hotstarlivecricket.model.Response;

import app.dialog.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONObject;

public class GetMatchDetails_Async {

    private Activity activity;
    private JSONObject jObject;

    /**
     * A null request makes getMatchId throw, so the catch prints it and nothing is sent; a null
     * matchId is accepted, and JSONObject.put with a null value removes the key, so the body then
     * lacks matchId.
     */
    public GetMatchDetails_Async(Activity activity, Request request) {
        this.activity = activity;

        try {
            jObject = new JSONObject();
            jObject.put("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jObject.put("matchId", request.getMatchId());

            Log.v("AAAAA", "" + jObject.toString());

            ApiInterface_ apiService = ApiClient_.getClient().create(ApiInterface_.class);
            Call<Response> call = apiService.GetMatchDetails(jObject.toString());
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // The body goes on without a null check; an HTTP error's null body makes
                    // getStatus throw in onPostExecute, and that catch shows the exception's
                    // message.
                    onPostExecute(response.body());
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    if(!call.isCanceled()){
                        DialogHelper.showNotifyDialogAndFinish(activity, "Fantasy Team11", "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onPostExecute(Response response) {
        try {
            // The activity must be a MatchDetailsAct; otherwise the cast throws and its message
            // goes to the same dialog; statuses other than "1" and "0" do nothing.
            if (response.getStatus().equals("1")) {
                ((MatchDetailsAct) activity).onMatchDetailsLoaded(response);

            } else if (response.getStatus().equals("0")) {
                DialogHelper.showNotifyDialogAndFinish(activity, "Fantasy Team11", response.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showNotifyDialogAndFinish(activity, "Fantasy Team11", e.getMessage());
        }
    }
}
