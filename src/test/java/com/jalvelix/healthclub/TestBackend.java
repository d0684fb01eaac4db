package com.jalvelix.healthclub;

import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.api2.UserApi;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.HashUtils;
import com.jalvelix.healthclub.util.UserSession;

import java.io.IOException;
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

    /** Registers a fresh user, logs in (loginV2) and stores the session user as LoginRequestCallback does. */
    public static User loginNewUser() throws IOException {
        server();
        String mobile = newMobile();
        String password = HashUtils.hash(PASSWORD);
        UserApi api = RetrofitClient.getMainApi();
        check(api.requestSecurityCode(mobile, "register").execute().body());
        String code = lastCode(mobile);
        String sign = HashUtils.sha1("faceFilePath=&key=your_sign_key&mobile=" + mobile + "&nickName=&password=" + password
                + "&receivingAddress=&securityCode=" + code + "&sex=&wxOpenId=");
        check(api.register(mobile, code, password, "", sign, "", "", "", "").execute().body());
        sign = HashUtils.sha1("key=YOUR_SIGN_KEY&mobile=" + mobile + "&password=" + password + "&wxOpenId=");
        User user = check(api.login(mobile, "", password, sign).execute().body());
        UserSession.setCurrentUser(user);
        return user;
    }

    private static <T> T check(ApiResponse<T> response) {
        if (!response.isSuccess()) throw new AssertionError(response.getStatus() + " " + response.getMessage());
        return response.getData();
    }
}
