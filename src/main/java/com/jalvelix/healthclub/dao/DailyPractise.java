/*
 * Plain greenDAO entity for one day of a plan. It holds a string id and an exerciseDate kept as a
 * string, plus flags for absence, completion and rest. It also holds the owning user and plan ids,
 * totals for actions, time and calories, and indexOfPlan. Every field is boxed and may be null.
 * The no-argument constructor leaves all of them null, and the eleven-argument one sets them in
 * declaration order.
 */
package com.jalvelix.healthclub.dao;

/**
 * Entity mapped to DAILY_PRACTISE by DailyPractiseDao: one day of the plan.
 */
public class DailyPractise {

    private String id;
    private String exerciseDate;
    /**
     * The three Boolean flags are boxed: null means not set, and using a null one in a condition
     * throws.
     */
    private Boolean isAbsence;
    private Boolean isComplete;
    private Boolean isRest;
    private String userId;
    private String userExercisePlanId;
    /**
     * Boxed count and totals; check for null before doing arithmetic on them.
     */
    private Integer totalActionCount;
    private Double totalCostTime;
    private Double totalCostCalorie;
    private Integer indexOfPlan;

    public DailyPractise() {
    }

    /**
     * Arguments follow the field order; three share the Boolean type, so swapping two of them
     * still compiles.
     */
    public DailyPractise(String id, String exerciseDate, Boolean isAbsence, Boolean isComplete, Boolean isRest, String userId, String userExercisePlanId, Integer totalActionCount, Double totalCostTime, Double totalCostCalorie, Integer indexOfPlan) {
        this.id = id;
        this.exerciseDate = exerciseDate;
        this.isAbsence = isAbsence;
        this.isComplete = isComplete;
        this.isRest = isRest;
        this.userId = userId;
        this.userExercisePlanId = userExercisePlanId;
        this.totalActionCount = totalActionCount;
        this.totalCostTime = totalCostTime;
        this.totalCostCalorie = totalCostCalorie;
        this.indexOfPlan = indexOfPlan;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExerciseDate() {
        return exerciseDate;
    }

    public void setExerciseDate(String exerciseDate) {
        this.exerciseDate = exerciseDate;
    }

    /**
     * Getters keep the isX field names, so the name is getIsAbsence and not isAbsence.
     */
    public Boolean getIsAbsence() {
        return isAbsence;
    }

    public void setIsAbsence(Boolean isAbsence) {
        this.isAbsence = isAbsence;
    }

    public Boolean getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(Boolean isComplete) {
        this.isComplete = isComplete;
    }

    public Boolean getIsRest() {
        return isRest;
    }

    public void setIsRest(Boolean isRest) {
        this.isRest = isRest;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserExercisePlanId() {
        return userExercisePlanId;
    }

    public void setUserExercisePlanId(String userExercisePlanId) {
        this.userExercisePlanId = userExercisePlanId;
    }

    public Integer getTotalActionCount() {
        return totalActionCount;
    }

    public void setTotalActionCount(Integer totalActionCount) {
        this.totalActionCount = totalActionCount;
    }

    public Double getTotalCostTime() {
        return totalCostTime;
    }

    public void setTotalCostTime(Double totalCostTime) {
        this.totalCostTime = totalCostTime;
    }

    public Double getTotalCostCalorie() {
        return totalCostCalorie;
    }

    public void setTotalCostCalorie(Double totalCostCalorie) {
        this.totalCostCalorie = totalCostCalorie;
    }

    public Integer getIndexOfPlan() {
        return indexOfPlan;
    }

    public void setIndexOfPlan(Integer indexOfPlan) {
        this.indexOfPlan = indexOfPlan;
    }
}
