package com.jalvelix.healthclub;

import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.api2.UserApi;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.HashUtils;
import com.jalvelix.healthclub.util.UserSession;

import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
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

    /** Runs the main looper until the condition holds: the app's requests finish on real threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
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
