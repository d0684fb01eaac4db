/*
 * Keeps practise state in the PRACTISE_RECORD preferences file: the current plan as Gson JSON, the
 * step index, and one downloaded flag per date key. Each call reopens the store through
 * PreferenceStore.open, so nothing is cached here and every write is committed before the call
 * returns.
 */
package com.jalvelix.healthclub.util;

import com.jalvelix.healthclub.model.ExercisePlan;

/**
 * The stored current plan, today's practise step and which days' resources are downloaded.
 */
public class PractiseRecord {

    private static PreferenceStore getStore() {
        return PreferenceStore.open("PRACTISE_RECORD");
    }

    public static ExercisePlan getPractisePlan() {
        String json = getStore().getString("PRACTISE_PLAN", null);
        // A missing or empty string yields null without parsing.
        return StringUtils.isEmpty(json) ? null : GsonUtils.fromJson3(json, ExercisePlan.class);
    }

    public static void savePractisePlan(ExercisePlan plan) {
        // A null plan is stored as a null string, so getPractisePlan then returns null.
        getStore().putString2("PRACTISE_PLAN", plan == null ? null : GsonUtils.toJson2(plan));
    }

    public static Integer getPlanDuration() {
        ExercisePlan plan = getPractisePlan();
        return plan == null ? null : plan.getDuration();
    }

    public static int getCurrentStep() {
        return getStore().getInt("CURRENT_STEP", 0);
    }

    public static void saveCurrentStep(int step) {
        getStore().putInt2("CURRENT_STEP", step);
    }

    public static boolean isResourceDownloaded(String date) {
        // The key is built from the date as given, so date "d1" reads "DOWNLOADED@d1". A date
        // never set reads false.
        return getStore().getBoolean("DOWNLOADED@" + date, false);
    }

    public static void setResourceDownloaded(String date, boolean downloaded) {
        getStore().putBoolean2("DOWNLOADED@" + date, downloaded);
    }

    public static void clear() {
        getStore().clear2();
    }
}
