/*
 * Rewrites each outgoing request with device, OS, app version and current user headers, plus one
 * Cookie header for each stored cookie, then passes it down the chain.
 */
package com.jalvelix.healthclub.api.interceptor;

import android.os.Build;
import android.provider.Settings;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.util.CookieStore;
import com.jalvelix.healthclub.util.UserSession;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * HTTP Header interceptor
 */
public class HeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Add request header
        Request.Builder builder = request.newBuilder()
                .addHeader("UDID", getAndroidId())
                .addHeader("DEVICE", Build.MODEL)
                .addHeader("mobileOs", "Android "+ Build.VERSION.RELEASE)
                .addHeader("VERSION_NAME", "1.3.3")
                .addHeader("userId", UserSession.getCurrentUserId())
                .addHeader("VERSION_CODE", "1026");
        // Each stored cookie becomes its own Cookie header line instead of part of one joined
        // value.
        for(String cookie:CookieStore.loadCookies()){
            builder.addHeader("Cookie",cookie);
        }
        request = builder.build();
        return chain.proceed(request);
    }
    /**
     * Reads the device's ANDROID_ID through the application's content resolver.
     */
    public static String getAndroidId(){
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
