/*
 * Provides static lookups for profile and practise display: cached gender icons, a display-width
 * count for names, a zodiac entry from a birthday, and a level name mapped to its drawable.
 * levelNames and levelDrawables are parallel arrays and must stay the same length and order.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.jalvelix.healthclub.R;

import java.util.Calendar;
import java.util.Date;

public class PractiseResources {

    public static final String[] zodiacNames = {"", "", "",
            "", "", "", "",
            "", "", "", "",
            ""};

    /**
     * Indexed by Calendar month (0–11). Each value is the first day of that month that belongs to
     * the same-index entry of zodiacNames.
     */
    public static final int[] zodiacDayBoundaries = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private static Drawable maleIcon;
    private static Drawable femaleIcon;

    public static final String[] levelNames = {"Lv.1", "Lv.2", "Lv.3", "Lv.4", "Lv.5",
            "Lv.6", "Lv.7"};

    public static final int[] levelDrawables = {R.drawable.practise_level1_dark, R.drawable.practise_level2_dark,
            R.drawable.practise_level3_dark, R.drawable.practise_level4_dark, R.drawable.practise_level5_dark,
            R.drawable.practise_level6_dark, R.drawable.practise_level7_dark};

    public static final Drawable getGenderIcon(Context context, String gender) {

        Resources resources = context.getResources();

        // Both icons load once and are shared statics, with bounds set to their minimum size. Any
        // gender other than "M" or "F", null included, gets the male icon.
        if (maleIcon == null) {
            Drawable sexMale = resources.getDrawable(R.drawable.ic_male);
            sexMale.setBounds(0, 0, sexMale.getMinimumWidth(), sexMale.getMinimumHeight());
            maleIcon = sexMale;
        }

        if (femaleIcon == null) {
            Drawable sexFemale = resources.getDrawable(R.drawable.ic_female);
            sexFemale.setBounds(0, 0, sexFemale.getMinimumWidth(), sexFemale.getMinimumHeight());
            femaleIcon = sexFemale;
        }

        return "M".equals(gender) ? maleIcon : "F".equals(gender) ? femaleIcon : maleIcon;
    }

    public static final int countCharacters(String exerciseName) {
        // Every char outside 0x00–0xFF counts twice, so "ab" plus two CJK characters gives 2 + 4 =
        // 6. Null input throws.
        String er = exerciseName.replaceAll("[^\\x00-\\xff]", "**");
        return er.length();
    }

    public static String getZodiacSign(Date birthday) {
        String xingzuo = "";

        if (birthday == null) {
            xingzuo = "";
        } else {
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(birthday);
            int month = endCalendar.get(Calendar.MONTH);
            int day = endCalendar.get(Calendar.DAY_OF_MONTH);

            // For month index 0, day 19: 19 < 20 gives index -1, which wraps to 11. Day 20 keeps
            // index 0.
            if (day < zodiacDayBoundaries[month]) {
                month = month - 1;
            }
            if (month >= 0) {
                xingzuo = zodiacNames[month];
            } else {
                xingzuo = zodiacNames[11];
            }
        }

        return xingzuo;
    }

    public static int getLevelDrawable(String level) {

        for (int i = 0; i < levelNames.length; i++) {
            if (levelNames[i].equals(level)) {
                return levelDrawables[i];
            }
        }

        // An unknown or null level falls back to the first drawable.
        return levelDrawables[0];
    }

}
