/*
 * Serializable exercise plan: a date range, fund settings, a progress rate, a profile link, plan
 * totals and its daily records. Two derived views sit on top. getPercent turns the nullable
 * progress rate into a whole percent, and getPractiseCalendar indexes the daily records by date.
 */
package com.jalvelix.healthclub.model;

import com.jalvelix.healthclub.util.CollectionUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExercisePlan implements Serializable{
    /**
     * Protected, so subclasses and classes in this package can access it directly.
     */
    protected String id;
    /**
     * 开始日期
     */
    private Date startDate;

    /**
     * 结束日期
     */
    private Date endDate;

    /**
     * 参与训练的资金
     */
    private String joinExerciseFund;
    /**
     * Kept as a String, like isRest; nothing in this class interprets its value.
     */
    private String isAbsence;
    /**
     * BigDecimal keeps this amount exact, unlike the double totals below.
     */
    private BigDecimal exerciseFund;
    /**
     * Boxed, so it stays null when no value is set.
     */
    private Integer duration;

    private String backgroundFileUrl;
    /**
     * Nullable fraction; getPercent treats null as 0.
     */
    private Double currentRate;
    /**
     * 用户资料
     */
    private String userProfileId;

    /**
     * The full profile, kept next to userProfileId; nothing here keeps the two in step.
     */
    private UserProfile userProfile;
    private String isRest;

    /**
     * Plan totals arrive as stored values; no method here computes them from the daily list.
     */
    private int totalActionCount;
    private double totalCostTime;
    private double totalCostCalorie;
    private String exercisePlanName;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getJoinExerciseFund() {
        return joinExerciseFund;
    }

    public void setJoinExerciseFund(String joinExerciseFund) {
        this.joinExerciseFund = joinExerciseFund;
    }

    public BigDecimal getExerciseFund() {
        return exerciseFund;
    }

    public void setExerciseFund(BigDecimal exerciseFund) {
        this.exerciseFund = exerciseFund;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getBackgroundFileUrl() {
        return backgroundFileUrl;
    }

    public void setBackgroundFileUrl(String backgroundFileUrl) {
        this.backgroundFileUrl = backgroundFileUrl;
    }

    public Double getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(Double currentRate) {
        this.currentRate = currentRate;
    }
    /**
     * Truncates rather than rounds: 0.678 gives 67.8 and then 67, and 1.0 gives 100.
     */
    public int getPercent(){
        return currentRate==null?0:(int)(currentRate*100);
    }

    public String getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public String getIsRest() {
        return isRest;
    }

    public void setIsRest(String isRest) {
        this.isRest = isRest;
    }

    public String getIsAbsence() {
        return isAbsence;
    }

    public void setIsAbsence(String isAbsence) {
        this.isAbsence = isAbsence;
    }

    public int getTotalActionCount() {
        return totalActionCount;
    }

    public void setTotalActionCount(int totalActionCount) {
        this.totalActionCount = totalActionCount;
    }

    public double getTotalCostTime() {
        return totalCostTime;
    }

    public void setTotalCostTime(double totalCostTime) {
        this.totalCostTime = totalCostTime;
    }

    public double getTotalCostCalorie() {
        return totalCostCalorie;
    }

    public void setTotalCostCalorie(double totalCostCalorie) {
        this.totalCostCalorie = totalCostCalorie;
    }
    /**
     * Source for getPractiseCalendar.
     */
    private List<UserExerciseDaily> userExerciseDailyList;

    public List<UserExerciseDaily> getUserExerciseDailyList() {
        return userExerciseDailyList;
    }

    public void setUserExerciseDailyList(List<UserExerciseDaily> userExerciseDailyList) {
        this.userExerciseDailyList = userExerciseDailyList;
    }

    public String getExercisePlanName() {
        return exercisePlanName;
    }

    public void setExercisePlanName(String exercisePlanName) {
        this.exercisePlanName = exercisePlanName;
    }

    /**
     * Keys each daily record's exerciseDate to its icon resource; an empty list gives an empty
     * map, and when two records share a date only the later one is kept.
     */
    public Map<String,Integer> getPractiseCalendar(){
        // A new HashMap on each call, so callers may change it without touching the plan; key
        // order is not kept.
        Map<String,Integer> practiseCalendar=new HashMap<>();
        if(CollectionUtils.isNotEmpty(userExerciseDailyList)){
            for(UserExerciseDaily userExerciseDaily:userExerciseDailyList){
                practiseCalendar.put(userExerciseDaily.getExerciseDate(),userExerciseDaily.getIconRes());
            }
        }
        return practiseCalendar;
    }
}
