package com.jalvelix.healthclub.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity DailyPractise, with their column names.
 */
public class DailyPractiseDao$Properties {
    /**
     * Ordinals 0 to 10 match the column positions read in readEntity. id is the only primary key
     * and maps to column ID.
     */
    public final static Property id = new Property(0, String.class, "id", true, "ID");
    public final static Property exerciseDateProperty = new Property(1, String.class, "exerciseDate", false, "EXERCISE_DATE");
    /**
     * The three Boolean properties are read back from INTEGER columns that hold 1 or 0.
     */
    public final static Property isAbsenceProperty = new Property(2, Boolean.class, "isAbsence", false, "IS_ABSENCE");
    public final static Property isCompleteProperty = new Property(3, Boolean.class, "isComplete", false, "IS_COMPLETE");
    public final static Property isRestProperty = new Property(4, Boolean.class, "isRest", false, "IS_REST");
    public final static Property userIdProperty = new Property(5, String.class, "userId", false, "USER_ID");
    public final static Property userExercisePlanIdProperty = new Property(6, String.class, "userExercisePlanId", false, "USER_EXERCISE_PLAN_ID");
    public final static Property totalActionCountProperty = new Property(7, Integer.class, "totalActionCount", false, "TOTAL_ACTION_COUNT");
    public final static Property totalCostTimeProperty = new Property(8, Double.class, "totalCostTime", false, "TOTAL_COST_TIME");
    public final static Property totalCostCalorieProperty = new Property(9, Double.class, "totalCostCalorie", false, "TOTAL_COST_CALORIE");
    public final static Property indexOfPlanProperty = new Property(10, Integer.class, "indexOfPlan", false, "INDEX_OF_PLAN");
}
