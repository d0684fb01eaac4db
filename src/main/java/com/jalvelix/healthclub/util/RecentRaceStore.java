/*
 * Keeps one Race as Gson JSON under the key RACE in the RECENT_RACE preferences file. Reading
 * returns null when nothing is stored, and clear empties the whole file.
 */
package com.jalvelix.healthclub.util;

import com.jalvelix.healthclub.model.Race;

/**
 * The race the user created last, kept until it is paid for.
 */
public class RecentRaceStore {

    private static PreferenceStore getStore() {
        return PreferenceStore.open("RECENT_RACE");
    }

    public static void saveRecentRace(Race race) {
        getStore().putString2("RACE", GsonUtils.toJson2(race));
    }

    public static Race getRecentRace() {
        String json = getStore().getString("RACE", null);
        return StringUtils.isEmpty(json) ? null : GsonUtils.fromJson3(json, Race.class);
    }

    public static void clear() {
        getStore().clear2();
    }
}
