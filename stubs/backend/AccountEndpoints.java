// Stands in for the app server's account endpoints: security codes (the SMS goes to the log), register, log in, reset, log out.
package backend;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;

class AccountEndpoints {
    private static final Random RANDOM = new Random();

    static void register(Map<String, Endpoint> routes) {
        routes.put("user/sendSecurityCode", r -> {
            String mobile = r.param("mobile"), situation = r.param("situation");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(400, "手机号码格式不正确");
            boolean known = r.state.userByMobile(mobile) != null;
            if ("register".equals(situation) && known) throw new ApiError(409, "该手机号已注册");
            if ("findPassword".equals(situation) && !known) throw new ApiError(404, "该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.state.codes.put(situation + "@" + mobile, code);
            r.state.log("SMS to " + mobile + " (" + situation + "): your security code " + code);
            return null;
        });
        routes.put("user/registerV2", r -> {
            String mobile = r.param("mobile"), password = r.param("password");
            checkSignature(r, "faceFilePath", "key=your_sign_key", "mobile", "nickName", "password", "receivingAddress", "securityCode", "sex", "wxOpenId");
            if (r.state.userByMobile(mobile) != null) throw new ApiError(409, "该手机号已注册");
            useCode(r, "register");
            checkHash(password);
            BackendState.User u = new BackendState.User();
            u.id = r.state.nextId();
            u.mobile = mobile;
            u.password = password;
            u.nickName = orElse(r.param("nickName"), mobile);
            u.sex = orElse(r.param("sex"), null);
            u.receivingAddress = orElse(r.param("receivingAddress"), null);
            u.faceUrl = orElse(r.param("faceFilePath"), null);
            u.wxOpenId = orElse(r.param("wxOpenId"), null);
            u.source = "ANDROID";
            r.state.users.put(u.id, u);
            r.startSession(u.id);
            return self(u);
        });
        routes.put("user/login", r -> login(r, r.state.userByMobile(r.param("mobile"))));
        routes.put("user/loginV2", r -> {
            checkSignature(r, "key=YOUR_SIGN_KEY", "mobile", "password", "wxOpenId");
            String wxOpenId = r.param("wxOpenId");
            if (wxOpenId == null || wxOpenId.isEmpty()) return login(r, r.state.userByMobile(r.param("mobile")));
            for (BackendState.User u : r.state.users.values()) {
                if (wxOpenId.equals(u.wxOpenId)) {
                    r.startSession(u.id);
                    return self(u);
                }
            }
            throw new ApiError(404, "该微信尚未注册");
        });
        routes.put("user/resetPassword", r -> {
            BackendState.User u = r.state.userByMobile(r.param("mobile"));
            if (u == null) throw new ApiError(404, "该手机号未注册");
            useCode(r, "findPassword");
            checkHash(r.param("password"));
            u.password = r.param("password");
            r.state.sessions.values().removeIf(id -> id == u.id);
            return null;
        });
        routes.put("user/getUserInfo", r -> {
            BackendState.User u = r.user();
            u.rank = SettingsEndpoints.RANKS[SettingsEndpoints.rankIndex(SettingsEndpoints.completedDays(r))]; // getRank's rule
            return self(u);
        });
        routes.put("user/logout", r -> {
            long id = r.userId();
            r.state.sessions.values().removeIf(v -> v == id);
            return null;
        });
    }

    private static Object login(Request r, BackendState.User u) throws ApiError {
        if (u == null || !u.password.equals(r.param("password"))) throw new ApiError(401, "手机号或密码错误");
        r.startSession(u.id);
        return self(u);
    }

    /** A user's own record, as login and getUserInfo answer it: with the password hash that a withdrawal is checked against. */
    static Object self(BackendState.User u) {
        com.google.gson.JsonObject own = BackendServer.GSON.toJsonTree(u).getAsJsonObject();
        own.addProperty("password", u.password);
        return own;
    }

    /** The code sent for this situation and mobile; it is used up once it matches. */
    private static void useCode(Request r, String situation) throws ApiError {
        String key = situation + "@" + r.param("mobile");
        String code = r.state.codes.get(key);
        if (code == null || !code.equals(r.param("securityCode"))) throw new ApiError(403, "验证码错误");
        r.state.codes.remove(key);
    }

    /** The app sends the password as its hex MD5 (HashUtils.hash), never as typed. */
    private static void checkHash(String password) throws ApiError {
        if (password == null || !password.matches("[0-9a-f]{32}")) throw new ApiError(400, "密码格式不正确");
    }

    /** signature = sha1 of "name=value" pairs joined by '&' in the given order (a "k=v" entry is a fixed pair). */
    private static void checkSignature(Request r, String... names) throws ApiError {
        StringBuilder plain = new StringBuilder();
        for (String name : names) {
            plain.append(plain.length() == 0 ? "" : "&").append(name.contains("=") ? name : name + "=" + orElse(r.param(name), ""));
        }
        if (!sha1(plain.toString()).equals(r.param("signature"))) throw new ApiError(403, "签名错误");
    }

    static String sha1(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            return String.format("%040x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String orElse(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }
}
