/*
 * Keeps the signed-in user's data in one lazily opened preference store, as Gson JSON strings and
 * boolean flags under fixed keys. Getters decode the stored value and fall back to null, a default
 * profile, an empty statistics object or an empty map when a key is absent. Update methods read
 * the profile, change only the non-empty arguments and write it back. syncUserData, also reached
 * through refreshUserData, cancels the current plan's alarms and then hands the logout call to
 * LogoutTask.
 */
package com.jalvelix.healthclub.util;

import android.text.TextUtils;

import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.DailyExerciseSummary;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.ExerciseStats;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.model.UserProfile;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.WxUserInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit.Call;

public class UserSession {

    private static PreferenceStore sessionStore;

    private static PreferenceStore getSessionStore() {
        if (sessionStore == null) {
            sessionStore = PreferenceStore.open("USER_SESSION");
        }
        return sessionStore;
    }

    /**
     * Wipes every key, then writes a null profile, so getUserProfile returns the default profile
     * and getCurrentUser returns null.
     */
    static void clearSession() {
        getSessionStore().clear2();
        setUserProfile((UserProfile) null);
    }

    /**
     * @param activity
     */
    public static void refreshUserData(BaseActivity activity) {
        syncUserData(activity);
    }

    /**
     * @param activity
     */
    public static void syncUserData(BaseActivity activity) {
        // The plan is read and its alarms cancelled before LogoutTask is built, because that
        // constructor clears PractiseRecord and the session.
        ExercisePlan exercisePlan = PractiseRecord.getPractisePlan();

        if (exercisePlan != null) {
            List<UserExerciseDaily> exList = exercisePlan.getUserExerciseDailyList();
            if (exList != null) {
                AlarmScheduler.cancelExerciseAlarms(activity, exList);
            }
        }

        // This only builds the call; LogoutTask executes it.
        Call<ApiResponse<Void>> call = RetrofitClient.getMainApi().logout();

        new LogoutTask(activity).execute(call);
    }

    public static User getCurrentUser() {
        String currentUserJson = getSessionStore().getString("CURRENT_USER", null);
        return !TextUtils.isEmpty(currentUserJson) ? GsonUtils.fromJson3(currentUserJson, User.class) : null;
    }

    public static String getCurrentUserId() {
        User currentUser = getCurrentUser();
        // When nobody is signed in, this fallback id also names the alarm store in AlarmScheduler.
        return currentUser == null ? "DEFAULT_USER_ID" : currentUser.getId();
    }

    /**
     * @param currentUser
     */
    public static void setCurrentUser(User currentUser) {
        // A null user is ignored, so only clearSession removes the stored user.
        if (currentUser != null) {
            getSessionStore().putString2("CURRENT_USER", GsonUtils.toJson2(currentUser));
        }
    }

    /**
     * @param userProfile
     */
    public static void setUserProfile(UserProfile userProfile) {
        if (userProfile != null) {
            getSessionStore().putString2("USER_PROFILE", GsonUtils.toJson2(userProfile));
        } else {
            getSessionStore().putString2("USER_PROFILE", null);
        }
    }


    public static UserProfile getUserProfile() {
        String userProfileJson = getSessionStore().getString("USER_PROFILE", null);
        // Edits to the returned profile are stored only through setUserProfile, as the
        // updateProfile methods do. Absent or empty JSON gives the default profile.
        return StringUtils.isEmpty(userProfileJson) ? UserProfile.getDefaultUserProfile() : GsonUtils.fromJson3(userProfileJson, UserProfile.class);
    }

    /**
     * @param userStats
     */
    public static void setUserStatistics(ExerciseStats userStats) {
        if (userStats != null) {
            getSessionStore().putString2("USER_STATISTICS", GsonUtils.toJson2(userStats));
        }
    }

    public static void setDownloadFlag(boolean isDownload) {
        getSessionStore().putBoolean2("IS_DOWNLOAD", isDownload);
    }

    public static boolean isDownloadEnabled() {
        // Defaults to true until setDownloadFlag writes it; isCleanEnabled does the same for
        // IS_CLEAN.
        boolean isDownload = getSessionStore().getBoolean("IS_DOWNLOAD", true);
        return isDownload;
    }

    public static void setCleanFlag(boolean isDownload) {
        getSessionStore().putBoolean2("IS_CLEAN", isDownload);
    }

    public static boolean isCleanEnabled() {
        boolean isDownload = getSessionStore().getBoolean("IS_CLEAN", true);
        return isDownload;
    }

    public static void setReadFlags(Map<String, String> map) {
        // Replaces the whole stored map. To keep earlier entries, a caller must merge them from
        // getReadFlags before passing the map in.
        getSessionStore().putString2("IS_READ", GsonUtils.toJson2(map));
    }

    public static Map<String, String> getReadFlags() {
        String ids = getSessionStore().getString("IS_READ", null);
        Map<String, String> list = new HashMap<>();

        if (!StringUtils.isEmpty(ids)) {
            // The type token lets Gson recover the String-to-String generic type. An absent key
            // gives a new empty HashMap.
            list = GsonUtils.fromJson2(ids, new StringMapTypeToken().getType());
        }

        return list;
    }

    public static ExerciseStats getUserStatistics() {
        String userStatsJson = getSessionStore().getString("USER_STATISTICS", null);
        return StringUtils.isEmpty(userStatsJson) ? new ExerciseStats() : GsonUtils.fromJson3(userStatsJson, ExerciseStats.class);
    }

    /**
     * @param nickName
     * @param birthday
     * @param sex
     */
    public static void updateProfileBasic(String nickName, Date birthday, String sex) {
        // Null or empty arguments leave the matching field as it was.
        UserProfile userProfile = getUserProfile();
        if (StringUtils.isNotEmpty(nickName)) {
            userProfile.setNickName(nickName);
        }

        if (birthday != null) {
            userProfile.setBirthday(birthday);
        }

        if (StringUtils.isNotEmpty(sex)) {
            userProfile.setSex(sex);
        }

        setUserProfile(userProfile);
    }

    /**
     * @param height
     * @param weight
     * @param purposes
     */
    public static void updateProfileBody(String height, String weight, Set<String> purposes) {
        UserProfile userProfile = getUserProfile();
        if (StringUtils.isNotEmpty(height)) {
            // Height and weight must be plain decimal text such as "172.5". "172cm" throws
            // NumberFormatException before anything is saved.
            userProfile.setHeight(new BigDecimal(height));
        }

        if (StringUtils.isNotEmpty(weight)) {
            userProfile.setWeight(new BigDecimal(weight));
        }

        // Purposes are joined with commas in the set's iteration order, so {"a", "b"} can give
        // "a,b". An empty result keeps the old value.
        String trainingPurpose = CollectionUtils.join(purposes, ",");
        if (StringUtils.isNotEmpty(trainingPurpose)) {
            userProfile.setTrainingPurpose(trainingPurpose);
        }

        setUserProfile(userProfile);
    }

    public static void updateProfilePreferences(String restRule, String eatPlace, String preferredSex, String unsuitableThings) {
        // Same rule as the other updates: only non-empty arguments overwrite their field.
        UserProfile userProfile = getUserProfile();

        if (StringUtils.isNotEmpty(restRule)) {
            userProfile.setRestRule(restRule);
        }

        if (StringUtils.isNotEmpty(eatPlace)) {
            userProfile.setEatPlace(eatPlace);
        }

        if (StringUtils.isNotEmpty(preferredSex)) {
            userProfile.setPreferredSex(preferredSex);
        }

        if (StringUtils.isNotEmpty(unsuitableThings)) {
            userProfile.setUnsuitableThings(unsuitableThings);
        }
        setUserProfile(userProfile);
    }

    public static DailyExerciseSummary getCounselor() {
        String ds = getSessionStore().getString("USER_COUNSELOR", null);
        // Returns null when nothing is stored.
        return StringUtils.isNotEmpty(ds) ? GsonUtils.fromJson3(ds, DailyExerciseSummary.class)
                : null;
    }

    public static void setCounselor(DailyExerciseSummary counselor) {
        getSessionStore().putString2("USER_COUNSELOR", GsonUtils.toJson2(counselor));
    }

    public static WxUserInfo getWeixinAccount() {
        String userWeixinJson = getSessionStore().getString("USER_WEIXIN", null);
        return !TextUtils.isEmpty(userWeixinJson) ? GsonUtils.fromJson3(userWeixinJson, WxUserInfo.class) : null;
    }

    /**
     * @param weixin
     */
    public static void setWeixinAccount(WxUserInfo weixin) {
        if (weixin != null) {
            getSessionStore().putString2("USER_WEIXIN", GsonUtils.toJson2(weixin));
        }
    }

}
