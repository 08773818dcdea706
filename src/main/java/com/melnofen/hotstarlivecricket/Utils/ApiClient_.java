/*
 * Lazily builds one OkHttp client and one Gson-backed Retrofit instance on first use, then reuses
 * them for every later call; getApiService turns that Retrofit into an ApiInterface_
 * implementation.
 */
package com.melnofen.hotstarlivecricket.Utils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient_ {


    private static final String BASE_URL = "https://cricket-api.example/api/api105/";
    private static Retrofit retrofit = null;
    private static OkHttpClient okHttpClient = null;



    private static void initOkHttp() {

        // Connects and reads may each take up to three minutes, and writes up to one minute.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES);
        okHttpClient = builder.build();
    }

    public static Retrofit getClient() {

        if (okHttpClient == null) {
            initOkHttp();
        }

        if (retrofit == null) {
            Gson gson = new Gson();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(
                            GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build();
        }

        return retrofit;
    }

    public static ApiInterface_ getApiService() {

        // Each call creates a new service proxy, but every proxy shares the cached Retrofit and
        // client.
        return getClient().create(ApiInterface_.class);
    }
}
