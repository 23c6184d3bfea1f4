package com.gallatro.shi.foc.util;

import android.app.Application;

import com.gallatro.shi.foc.entity.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up the HTTP client that every request of the app goes through.
 */
public class AppInit {

    public static void init(Application application) {
        // These timeouts apply to every RxHttp request in the app.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);
        // Relative request paths resolve against this domain; full URLs, such as the one in
        // HistoryDetailActivity, don't use it.
        RxHttp.setDefaultDomain(ApiConfig.baseUrl);
    }
}
