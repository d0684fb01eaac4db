/*
 * Carries a user's practise rank data as plain public fields, plus three fixed tables of drawable
 * ids for seven rank levels. The tables are parallel: the same position in each holds the dark,
 * light and big icon of one level, from level1 at index 0 to level7 at index 6. A new level needs
 * an entry at the same position in all three.
 */
package com.jalvelix.healthclub.model;

import com.jalvelix.healthclub.R;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PractiseRank {
    public String rank;
    public List<RankLevel> rankLevels;
    public int rankIndex;
    public int totalExerciseDays;
    public int diff;

    /**
     * Gson leaves static fields out by default. The Expose flags also keep these tables out in
     * both directions when Expose-based filtering is turned on.
     */
    @Expose(serialize = false, deserialize = false)
    public static final int[] RANK_ICON_DARK_ARRAY = new int[] {
            R.drawable.practise_level1_dark,
            R.drawable.practise_level2_dark,
            R.drawable.practise_level3_dark,
            R.drawable.practise_level4_dark,
            R.drawable.practise_level5_dark,
            R.drawable.practise_level6_dark,
            R.drawable.practise_level7_dark};

    @Expose(serialize = false, deserialize = false)
    public static final int[] RANK_ICON_LIGHT_ARRAY = new int[] {
            R.drawable.practise_level1_light,
            R.drawable.practise_level2_light,
            R.drawable.practise_level3_light,
            R.drawable.practise_level4_light,
            R.drawable.practise_level5_light,
            R.drawable.practise_level6_light,
            R.drawable.practise_level7_light};

    @Expose(serialize = false, deserialize = false)
    public static final int[] RANK_ICON_BIG_ARRAY = new int[] {
            R.drawable.practise_level1_big,
            R.drawable.practise_level2_big,
            R.drawable.practise_level3_big,
            R.drawable.practise_level4_big,
            R.drawable.practise_level5_big,
            R.drawable.practise_level6_big,
            R.drawable.practise_level7_big};
}
