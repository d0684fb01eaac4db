package com.jalvelix.healthclub;

import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.api2.UserApi;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.HashUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** One backend stand-in per JVM for the tests, and a logged-in user made through its real endpoints. */
public final class TestBackend {
    public static final String PASSWORD = "secret123";
    private static BackendServer server;
    private static int mobiles;

    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("healthclub.api.url", server.baseUrl());
        }
        // a device has an ANDROID_ID, which HeaderInterceptor sends as UDID
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        return server;
    }

    /** A mobile number no test has used yet. */
    public static synchronized String newMobile() {
        return String.format("139%08d", ++mobiles);
    }

    /** The last security code the stand-in sent to this mobile (read from its log, as the SMS). */
    public static String lastCode(String mobile) {
        Pattern p = Pattern.compile("SMS to " + mobile + " .*code (\\d+)");
        for (int i = server().state().log.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(server().state().log.get(i));
            if (m.find()) return m.group(1);
        }
        throw new AssertionError("no SMS to " + mobile);
    }

    /** Registers a fresh user (password PASSWORD) through the real endpoints and returns its mobile. */
    public static String registerUser() throws IOException {
        server();
        String mobile = newMobile();
        String password = HashUtils.hash(PASSWORD);
        UserApi api = RetrofitClient.getMainApi();
        check(api.sendSecurityCode(mobile, "register").execute().body());
        String code = lastCode(mobile);
        String sign = HashUtils.sha1("faceFilePath=&key=your_sign_key&mobile=" + mobile + "&nickName=&password=" + password
                + "&receivingAddress=&securityCode=" + code + "&sex=&wxOpenId=");
        check(api.registerV2(mobile, code, password, "", sign, "", "", "", "").execute().body());
        return mobile;
    }

    /** Registers a fresh user, logs in (loginV2) and stores the session user as LoginRequestCallback does. */
    public static User loginNewUser() throws IOException {
        String mobile = registerUser();
        String password = HashUtils.hash(PASSWORD);
        String sign = HashUtils.sha1("key=YOUR_SIGN_KEY&mobile=" + mobile + "&password=" + password + "&wxOpenId=");
        User user = check(RetrofitClient.getMainApi().loginV2(mobile, "", password, sign).execute().body());
        UserSession.setCurrentUser(user);
        return user;
    }

    /** The app's tasks run at once, the device is on WiFi, and a fresh user is logged in (loginNewUser). */
    public static User loginOnWifi() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        wifi();
        return loginNewUser();
    }

    /** The device is on a connected WiFi network. */
    public static void wifi() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The logged-in user's plan, made through saveProfile as the plan wizard makes it. */
    public static ExercisePlan savePlan() throws IOException {
        Map<String, String> profile = new HashMap<>();
        profile.put("nickName", "lee");
        profile.put("sex", "F");
        profile.put("birthday", "1990-01-01");
        profile.put("height", "165");
        profile.put("weight", "55");
        profile.put("trainingPurpose", "腿部线条");
        profile.put("restRule", "每周休息一天");
        profile.put("unsuitableThings", "无特殊情况");
        return check(RetrofitClient.getMainApi().saveProfile(profile).execute().body());
    }

    /** Hands the WeChat stand-in's pending answers to a handler, as the app's wxapi screen does, and returns them. */
    public static List<BaseResp> weChatAnswers(Context context) {
        final List<BaseResp> answers = new ArrayList<>();
        WXAPIFactory.createWXAPI(context, "").handleIntent(new Intent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                answers.add(resp);
            }
        });
        return answers;
    }

    /** Runs what the main looper has posted. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the posted work run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds: the app's requests finish on real threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static <T> T check(ApiResponse<T> response) {
        if (!response.isSuccess()) throw new AssertionError(response.getStatus() + " " + response.getMessage());
        return response.getData();
    }
}
