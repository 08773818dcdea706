/*
 * Declares three form-encoded POST endpoints that resolve against ApiClient_'s base URL; each
 * sends one "details" field and has its body converted into Response by the Gson converter.
 */
package com.melnofen.hotstarlivecricket.Utils;

import com.melnofen.hotstarlivecricket.model.Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface_ {


    @FormUrlEncoded
    @POST("HomeData")
    Call<Response> getHomeData(@Field("details") String details);
    @FormUrlEncoded
    @POST("GetMatchDetails")
    Call<Response> GetMatchDetails(@Field("details") String details);
    @FormUrlEncoded
    @POST("getNewsList")
    Call<Response> getNewsList(@Field("details") String details);
}
