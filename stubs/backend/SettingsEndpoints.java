// Stands in for the app server's settings endpoints: profile updates, avatar, mobile and WeChat binding, feedback, app updates, rank and credits.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SettingsEndpoints {
    /** The rank ladder: a user reaches a rank once the completed days reach its limit. */
    static final String[] RANKS = {"Lv.1", "Lv.2", "Lv.3", "Lv.4", "Lv.5", "Lv.6", "Lv.7"};
    static final int[] LIMITS = {0, 10, 30, 60, 100, 150, 210};
    static final String[] PROFILE_FIELDS = {"nickName", "sex", "sign", "receivingMobile", "receivingAddress",
            "exerciseTime1", "exerciseTime2", "exerciseTime3", "exerciseTime4"};

    static void register(Map<String, Endpoint> routes) {
        routes.put("user/updateUserInfo", SettingsEndpoints::updateUserInfo);
        routes.put("user/changeUserFace", r -> {
            BackendState.User u = r.user();
            byte[] image = r.file("file");
            if (image == null || image.length == 0) throw new ApiError(400, "没有上传图片");
            r.state.faces.put(u.id, image);
            u.faceUrl = "http://" + r.header("Host") + "/v1/user/face?userId=" + u.id + "&v=" + r.state.nextId();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("faceUrl", u.faceUrl);
            return m;
        });
        routes.put("user/face", r -> {
            byte[] image = r.state.faces.get(Long.parseLong(r.param("userId")));
            if (image == null) throw new ApiError(404, "没有头像");
            return new RawBody(image, "image/jpeg", "avatar.jpg");
        });
        routes.put("user/bindMobile", r -> {
            BackendState.User u = r.user();
            String mobile = r.param("mobile"), password = r.param("password");
            BackendState.User other = r.state.userByMobile(mobile);
            if (other != null && other != u) throw new ApiError(409, "该手机号已注册");
            String key = "bindMobile@" + mobile, code = r.state.codes.get(key);
            if (code == null || !code.equals(r.param("securityCode"))) throw new ApiError(403, "验证码错误");
            if (password == null || !password.matches("[0-9a-f]{32}")) throw new ApiError(400, "密码格式不正确");
            r.state.codes.remove(key);
            u.mobile = mobile;
            u.password = password;
            return null;
        });
        routes.put("user/bindWx", r -> {
            BackendState.User u = r.user();
            String openId = r.param("wxOpenId");
            if (openId == null || openId.isEmpty()) throw new ApiError(400, "微信授权失败");
            for (BackendState.User other : r.state.users.values()) {
                if (other != u && openId.equals(other.wxOpenId)) throw new ApiError(409, "该微信已绑定其他账号");
            }
            u.wxOpenId = openId;
            return null;
        });
        routes.put("user/unBindWx", r -> {
            r.user().wxOpenId = null;
            return null;
        });
        routes.put("user/feedback", r -> {
            long id = r.userId();
            String detail = r.param("detail");
            if (detail == null || detail.isEmpty()) throw new ApiError(400, "提交内容不能为空");
            r.state.feedback.add(id + " " + r.param("subject") + ": " + detail);
            return null;
        });
        routes.put("common/checkAndroidVersion", r -> {
            String code = r.header("VERSION_CODE");
            boolean latest = r.state.releaseApk == null || (code != null && Integer.parseInt(code) >= r.state.releaseCode);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("latest", String.valueOf(latest));
            m.put("forceUpdate", String.valueOf(r.state.releaseForced));
            m.put("changeLog", r.state.releaseLog);
            m.put("downloadUrl", "http://" + r.header("Host") + "/v1/common/downloadApk");
            return m;
        });
        routes.put("common/downloadApk", r -> {
            if (r.state.releaseApk == null) throw new ApiError(404, "没有安装包");
            return new RawBody(r.state.releaseApk, "application/vnd.android.package-archive", "healthclub-" + r.state.releaseName + ".apk");
        });
        routes.put("user/getRank", SettingsEndpoints::rank);
        routes.put("user/getCredits", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("credits", (int) r.user().credits);
            return m;
        });
        routes.put("user/getCreditsLog", r -> {
            List<BackendState.Credit> rows = new ArrayList<>();
            for (BackendState.Credit c : r.state.creditLog.getOrDefault(r.userId(), new ArrayList<>())) rows.add(0, c);
            return BackendServer.page(rows, r.intParam("start", 0), r.intParam("size", 20));
        });
    }

    /** Keeps each profile field the form carries; birthday is "yyyy-MM-dd" and may not lie ahead. */
    static Object updateUserInfo(Request r) throws ApiError {
        BackendState.User u = r.user();
        Map<String, String> p = r.params();
        if (p.get("birthday") != null) {
            try {
                Date birthday = new SimpleDateFormat("yyyy-MM-dd").parse(p.get("birthday"));
                if (birthday.after(new Date())) throw new ApiError(400, "生日不能大于当前时间");
                u.birthday = birthday;
            } catch (ParseException e) {
                throw new ApiError(400, "生日格式不对");
            }
        }
        for (String f : PROFILE_FIELDS) {
            if (p.get(f) == null) continue;
            try {
                BackendState.User.class.getField(f).set(u, p.get(f));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        u.updateTime = new Date();
        return null;
    }

    /** The rank reached by the days completed over the current and past plans, and the days to the next. */
    static Object rank(Request r) throws ApiError {
        int days = completedDays(r);
        int index = rankIndex(days);
        List<Map<String, Object>> levels = new ArrayList<>();
        for (int i = 0; i < RANKS.length; i++) {
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("rank", RANKS[i]);
            level.put("index", i);
            level.put("limit", LIMITS[i]);
            levels.add(level);
        }
        r.user().rank = RANKS[index];
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rank", RANKS[index]);
        m.put("rankLevels", levels);
        m.put("rankIndex", index);
        m.put("totalExerciseDays", days);
        m.put("diff", index + 1 < LIMITS.length ? LIMITS[index + 1] - days : 0);
        return m;
    }

    /** The days completed over the user's current and past plans. */
    static int completedDays(Request r) throws ApiError {
        long id = r.userId();
        int days = 0;
        List<BackendState.Plan> plans = new ArrayList<>(r.state.pastPlans.getOrDefault(id, new ArrayList<>()));
        if (r.state.plans.get(id) != null) plans.add(r.state.plans.get(id));
        for (BackendState.Plan p : plans) days += HomeEndpoints.completedDays(p);
        return days;
    }

    /** The index of the rank that many completed days reach. */
    static int rankIndex(int days) {
        int index = 0;
        while (index + 1 < LIMITS.length && days >= LIMITS[index + 1]) index++;
        return index;
    }
}
