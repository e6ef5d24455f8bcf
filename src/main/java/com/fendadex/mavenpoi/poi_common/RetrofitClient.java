package com.fendadex.mavenpoi.poi_common;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * System property that, when set, replaces the given base URL, e.g. to reach the service
     * stand-in on this machine.
     */
    public static final String BASE_URL_PROPERTY = "mavenpoi.baseUrl";

    /**
     * Callbacks run on the main thread, where the screens update their views.
     */
    public static Retrofit getClient(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
