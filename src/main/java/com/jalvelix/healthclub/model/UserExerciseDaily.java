/*
 * Models one day of a user's exercise plan: its flags, totals and nested sections, each with its
 * actions and their resources. getIconRes picks a status icon from the flags and the date.
 * saveToDatabase flattens the tree into four tables through the shared BaseApplication.daoSession.
 * It writes the day row from toDailyPractise, then every section from loadAllSection, every action
 * from loadAllAction and every resource from loadAllResource.
 */
package com.jalvelix.healthclub.model;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.dao.ActionResource;
import com.jalvelix.healthclub.dao.DailyPractise;
import com.jalvelix.healthclub.dao.RecordEntity;
import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.util.BooleanUtils;
import com.jalvelix.healthclub.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserExerciseDaily {

    private String id;

    private String exerciseDate;

    /**
     * These Boolean flags stay null until set. getIconRes reads them through
     * BooleanUtils.toBoolean rather than unboxing them, because unboxing a null Boolean throws.
     */
    private Boolean isAbsence;

    private Boolean isComplete;

    private Boolean isRest;

    private String userId;

    private String userExercisePlanId;

    private int totalActionCount;

    private double totalCostTime;

    private double totalCostCalorie;

    private int indexOfPlan;
    /**
     * Kept apart from userExerciseSnapshotList. No method here keeps this count equal to the
     * list's size.
     */
    private int snapshotsCount;

    /**
     * Each section carries its own action list, which loadAllAction and loadAllResource walk in
     * order.
     */
    private List<UserExerciseSection> userExerciseSectionList;

    private List<ExerciseSnapshot> userExerciseSnapshotList;
    private String canInformant;
    private String arbitrationStatus;
    private String arbitrationDescription;
    private int startIndex;

    public static final String STATUS_ERROR = "ERROR";
    public static final String STATUS_WAIT = "WAIT";
    public static final String STATUS_SUCCESS = "SUCCESS";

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

    public Boolean getAbsence() {
        return isAbsence;
    }

    public void setAbsence(Boolean absence) {
        isAbsence = absence;
    }

    public Boolean getComplete() {
        return isComplete;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public Boolean getRest() {
        return isRest;
    }

    public void setRest(Boolean rest) {
        isRest = rest;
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

    public List<UserExerciseSection> getUserExerciseSectionList() {
        return userExerciseSectionList;
    }

    public void setUserExerciseSectionList(List<UserExerciseSection> userExerciseSectionList) {
        this.userExerciseSectionList = userExerciseSectionList;
    }

    public int getIndexOfPlan() {
        return indexOfPlan;
    }

    public void setIndexOfPlan(int indexOfPlan) {
        this.indexOfPlan = indexOfPlan;
    }

    public int getSnapshotsCount() {
        return snapshotsCount;
    }

    public void setSnapshotsCount(int snapshotsCount) {
        this.snapshotsCount = snapshotsCount;
    }

    public List<ExerciseSnapshot> getUserExerciseSnapshotList() {
        return userExerciseSnapshotList;
    }

    public void setUserExerciseSnapshotList(List<ExerciseSnapshot> userExerciseSnapshotList) {
        this.userExerciseSnapshotList = userExerciseSnapshotList;
    }

    public String getCanInformant() {
        return canInformant;
    }

    public void setCanInformant(String canInformant) {
        this.canInformant = canInformant;
    }

    public String getArbitrationStatus() {
        return arbitrationStatus;
    }

    public void setArbitrationStatus(String arbitrationStatus) {
        this.arbitrationStatus = arbitrationStatus;
    }

    public String getArbitrationDescription() {
        return arbitrationDescription;
    }

    public void setArbitrationDescription(String arbitrationDescription) {
        this.arbitrationDescription = arbitrationDescription;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * Checks the flags in a fixed order, and the first true one wins: absence, then rest, then
     * complete. An incomplete day dated before today shows the absence icon. Any other day keeps
     * the unchecked icon. For example, a day with both isRest and isComplete true shows the rest
     * icon.
     */
    public int getIconRes() {
        int iconRes = R.drawable.ic_status_unchecked;
        Date today = new Date();
        // Today is formatted as yyyy-MM-dd in the default time zone. That pattern is zero-padded
        // and fixed width, so string comparison with exerciseDate follows calendar order, as long
        // as exerciseDate uses the same pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (BooleanUtils.toBoolean(isAbsence)) {
            iconRes = R.drawable.ic_status_leave;
        } else if (BooleanUtils.toBoolean(isRest)) {
            iconRes = R.drawable.ic_status_rest;
        } else if (BooleanUtils.toBoolean(isComplete)) {
            iconRes = R.drawable.ic_status_checked;
        } else if (!BooleanUtils.toBoolean(isComplete) && exerciseDate.compareTo(simpleDateFormat.format(today)) < 0) {
            iconRes = R.drawable.ic_status_absence;
        }
        return iconRes;
    }

    /**
     * Copies only the day-level fields. Sections, snapshots, snapshot count and arbitration data
     * are not carried into the DailyPractise row.
     */
    public DailyPractise toDailyPractise() {
        DailyPractise dailyPractise = new DailyPractise();
        dailyPractise.setId(getId());
        dailyPractise.setExerciseDate(getExerciseDate());
        dailyPractise.setIsAbsence(getAbsence());
        dailyPractise.setIsComplete(getComplete());
        dailyPractise.setIsRest(getRest());
        dailyPractise.setUserId(getUserId());
        dailyPractise.setUserExercisePlanId(getUserExercisePlanId());
        dailyPractise.setTotalActionCount(Integer.valueOf(getTotalActionCount()));
        dailyPractise.setTotalCostTime(Double.valueOf(getTotalCostTime()));
        dailyPractise.setTotalCostCalorie(Double.valueOf(getTotalCostCalorie()));
        dailyPractise.setIndexOfPlan(getIndexOfPlan());
        return dailyPractise;
    }

    /**
     * Produces one SessionEntity per section, in list order. Returns an empty list when there are
     * no sections.
     */
    public List<SessionEntity> loadAllSection() {
        List<SessionEntity> sessionEntities = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(this.userExerciseSectionList)) {
            for (UserExerciseSection userExerciseSection : this.userExerciseSectionList) {
                sessionEntities.add(userExerciseSection.toPractiseSection());
            }
        }
        return sessionEntities;
    }

    /**
     * Flattens actions across all sections, section by section and in each section's list order.
     * Sections without actions add nothing.
     */
    private List<RecordEntity> loadAllAction() {
        List<RecordEntity> recordEntities = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(this.userExerciseSectionList)) {
            for (UserExerciseSection userExerciseSection : this.userExerciseSectionList) {
                if (!CollectionUtils.isEmpty(userExerciseSection.getUserActionLibraryList())) {
                    for (UserExerciseAction userExerciseAction : userExerciseSection.getUserActionLibraryList()) {
                        recordEntities.add(userExerciseAction.toPractiseAction());
                    }
                }
            }
        }
        return recordEntities;
    }

    /**
     * Walks the same path as loadAllAction, but each action adds all of its converted resources. A
     * day with two actions holding three resources each yields six rows.
     */
    private List<ActionResource> loadAllResource() {
        List<ActionResource> actionResources = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(this.userExerciseSectionList)) {
            for (UserExerciseSection userExerciseSection : this.userExerciseSectionList) {
                if (!CollectionUtils.isEmpty(userExerciseSection.getUserActionLibraryList())) {
                    for (UserExerciseAction userExerciseAction : userExerciseSection.getUserActionLibraryList()) {
                        actionResources.addAll(userExerciseAction.allResource());
                    }
                }
            }
        }
        return actionResources;
    }

    /**
     * Writes the day row with a plain insert and each later list with insertInTx, which makes four
     * separate writes. If a later write throws, the rows stored by earlier writes remain.
     */
    public void saveToDatabase() {
        BaseApplication.daoSession.getDailyPractiseDao().insert(this.toDailyPractise());
        List<SessionEntity> allSection = this.loadAllSection();
        BaseApplication.daoSession.getPractiseSectionDao().insertInTx(allSection);
        List<RecordEntity> allAction = this.loadAllAction();
        BaseApplication.daoSession.getPractiseActionDao().insertInTx(allAction);
        List<ActionResource> allResource = this.loadAllResource();
        BaseApplication.daoSession.getActionResourceDao().insertInTx(allResource);
    }
}
