/*
 * Builds one shared Retrofit instance on first use and hands out API proxies from it. Its OkHttp
 * client adds device and session headers with stored cookies, saves cookies from responses, logs
 * timing and passes traffic to Stetho as a network interceptor. JSON goes through the app's Gson
 * setup, and every getter uses this same instance, so all APIs share the client, timeouts and base
 * URL.
 */
package com.jalvelix.healthclub.api;

import com.jalvelix.healthclub.api.interceptor.CookieInterceptor;
import com.jalvelix.healthclub.api.interceptor.HeaderInterceptor;
import com.jalvelix.healthclub.api.interceptor.LoggingInterceptor;
import com.jalvelix.healthclub.api2.CommonApi;
import com.jalvelix.healthclub.api2.ExerciseApi;
import com.jalvelix.healthclub.api2.KnowledgeApi;
import com.jalvelix.healthclub.api2.RaceApi;
import com.jalvelix.healthclub.api2.UserApi;
import com.jalvelix.healthclub.api2.WalletApi;
import com.jalvelix.healthclub.util.GsonUtils;
import com.facebook.stetho.okhttp.StethoInterceptor;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Retrofit client
 */
public class RetrofitClient {
    /**
     * Null until the first getRetrofit call and reused after that, so a base URL setting changed
     * later has no effect once the instance is built.
     */
    private static Retrofit retrofit = null;

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient httpClientBuilder = new OkHttpClient();
            // A connection may take up to 30 seconds, while reading and writing may each take up
            // to 300 seconds.
            httpClientBuilder.setConnectTimeout(30, TimeUnit.SECONDS);
            httpClientBuilder.setReadTimeout(300, TimeUnit.SECONDS);
            httpClientBuilder.setWriteTimeout(300,TimeUnit.SECONDS);
            // Application interceptors run in the order added: HeaderInterceptor attaches stored
            // cookies, CookieInterceptor stores new Set-Cookie values from the response, and
            // LoggingInterceptor sees the request with those headers already set.
            httpClientBuilder.interceptors().add(new HeaderInterceptor());
            httpClientBuilder.interceptors().add(new CookieInterceptor());
            httpClientBuilder.interceptors().add(new LoggingInterceptor());
            httpClientBuilder.networkInterceptors().add(new StethoInterceptor());
            retrofit = new Retrofit.Builder().client(httpClientBuilder)
                    .baseUrl(getBaseUrl()).addConverterFactory(GsonConverterFactory.create(GsonUtils.createGson()))
                    .build();
        }
        return retrofit;
    }

    /** The API server: the healthclub.api.url setting, or the app's own server. */
    public static String getBaseUrl() {
        return System.getProperty("healthclub.api.url", "https://api.service.example/v1/");
    }

    /**
     * Each getter asks Retrofit for a new proxy of the interface in its return type; here that is
     * UserApi.
     */
    public static UserApi getMainApi() {
        return getRetrofit().create(UserApi.class);
    }
    public static ExerciseApi getCourseApi() {
        return getRetrofit().create(ExerciseApi.class);
    }
    public static KnowledgeApi getOrderApi(){
        return getRetrofit().create(KnowledgeApi.class);
    }
    public static WalletApi getExerciseApi(){
        return getRetrofit().create(WalletApi.class);
    }
    public static RaceApi getSettingsApi(){
        return getRetrofit().create(RaceApi.class);
    }
    public static CommonApi getPlanApi(){
        return getRetrofit().create(CommonApi.class);
    }
}
