/*
 * Models one section of a day's exercise and converts it into a SessionEntity row for local
 * storage. The conversion puts this section's fields into the entity's generically named columns.
 * It also derives two values from the attached action list, the same list UserExerciseDaily walks
 * to save each action and its resources.
 */
package com.jalvelix.healthclub.model;

import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.util.Date;
import java.util.List;

public class UserExerciseSection {
    private String id;

    private Date startTime;

    private Date endTime;

    private Integer indexOfDay;

    private Boolean isComplete;

    private String userId;

    private String userExercisePlanId;

    private String userExerciseDailyId;

    /**
     * These totals are stored values, not computed from userActionLibraryList. totalActionCount
     * can differ from that list's size.
     */
    private int totalActionCount;

    private double totalCostTime;

    private double totalCostCalorie;

    private List<UserExerciseAction> userActionLibraryList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Integer getIndexOfDay() {
        return indexOfDay;
    }

    public void setIndexOfDay(Integer indexOfDay) {
        this.indexOfDay = indexOfDay;
    }

    public Boolean getComplete() {
        return isComplete;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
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

    public String getUserExerciseDailyId() {
        return userExerciseDailyId;
    }

    public void setUserExerciseDailyId(String userExerciseDailyId) {
        this.userExerciseDailyId = userExerciseDailyId;
    }

    public List<UserExerciseAction> getUserActionLibraryList() {
        return userActionLibraryList;
    }

    public void setUserActionLibraryList(List<UserExerciseAction> userActionLibraryList) {
        this.userActionLibraryList = userActionLibraryList;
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
     * Field names and columns do not match: id goes into name, indexOfDay into steps, userId into
     * type, and the plan and daily ids into note and place. The action count goes into duration,
     * and cost time and calorie into weight and height. Code that reads the stored row has to
     * apply the same mapping.
     */
    public SessionEntity toPractiseSection() {
        SessionEntity sessionEntity = new SessionEntity();
        sessionEntity.setName(getId());
        sessionEntity.setStartTime(getStartTime());
        sessionEntity.setEndTime(getEndTime());
        sessionEntity.setSteps(getIndexOfDay());
        sessionEntity.setFinished(getComplete());
        sessionEntity.setType(getUserId());
        sessionEntity.setNote(getUserExercisePlanId());
        sessionEntity.setPlace(getUserExerciseDailyId());
        sessionEntity.setDuration(Integer.valueOf(getTotalActionCount()));
        sessionEntity.setWeight(Double.valueOf(getTotalCostTime()));
        sessionEntity.setHeight(Double.valueOf(getTotalCostCalorie()));
        // heartRate receives the number of attached actions, so a section with three actions
        // stores 3. It stores 0 when the list has no entries.
        sessionEntity.setHeartRate(Integer.valueOf(CollectionUtils.isNotEmpty(userActionLibraryList) ? userActionLibraryList.size() : 0));
        // calories is always set to 0 here.
        sessionEntity.setCalories(Integer.valueOf(0));
        // mood takes the first action's name only. It stays unset when the list has no entries or
        // its first element is null.
        if (CollectionUtils.isNotEmpty(userActionLibraryList)) {
            UserExerciseAction userExerciseAction = userActionLibraryList.get(0);
            if (userExerciseAction != null) {
                sessionEntity.setMood(userExerciseAction.getActionName());
            }
        }
        return sessionEntity;
    }
}
