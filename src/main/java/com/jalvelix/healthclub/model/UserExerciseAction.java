/*
 * Describes one exercise action inside a section and converts it into local database rows.
 * toPractiseAction copies the action's fields into the generic columns of a RecordEntity.
 * allResource turns each attached model-package ActionResource into a dao-package ActionResource,
 * passing along this action's id. UserExerciseDaily calls both while saving a day, so the column
 * choices made here decide what the stored rows carry.
 */
package com.jalvelix.healthclub.model;

import com.jalvelix.healthclub.dao.ActionResource;
import com.jalvelix.healthclub.dao.RecordEntity;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.jalvelix.healthclub.util.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserExerciseAction {
    private String id;

    private String actionId;

    private String actionType;

    private String actionName;

    private BigDecimal frequency;

    private BigDecimal times;

    private Integer indexOfSection;

    private String userId;

    private String userExerciseSectionId;

    private String description;

    private String keyPoints;

    /**
     * Written with its full package name because the import at the top brings in the dao-package
     * ActionResource of the same simple name.
     */
    private List<com.jalvelix.healthclub.model.ActionResource> resourceList;

    private String measureType;

    private String previewPicture;

    private double duration;

    /**
     * Values for measureType.
     */
    public static final String MEASURE_TYPE_DURATION = "DURATION";

    public static final String MEASURE_TYPE_TIMES = "TIMES";

    /**
     * Values for actionType.
     */
    public static final String ACTION_TYPE_PAUSE = "PAUSE";

    public static final String ACTION_TYPE_TRANSITION1 = "TRANSITION1";

    public static final String ACTION_TYPE_TRANSITION2 = "TRANSITION2";

    public static final String ACTION_TYPE_TEACH = "TEACH";

    public static final String ACTION_TYPE_PRACTICE = "PRACTICE";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public BigDecimal getFrequency() {
        return frequency;
    }

    public void setFrequency(BigDecimal frequency) {
        this.frequency = frequency;
    }

    public BigDecimal getTimes() {
        return times;
    }

    public void setTimes(BigDecimal times) {
        this.times = times;
    }

    public Integer getIndexOfSection() {
        return indexOfSection;
    }

    public void setIndexOfSection(Integer indexOfSection) {
        this.indexOfSection = indexOfSection;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserExerciseSectionId() {
        return userExerciseSectionId;
    }

    public void setUserExerciseSectionId(String userExerciseSectionId) {
        this.userExerciseSectionId = userExerciseSectionId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeyPoints() {
        return keyPoints;
    }

    public void setKeyPoints(String keyPoints) {
        this.keyPoints = keyPoints;
    }

    public List<com.jalvelix.healthclub.model.ActionResource> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<com.jalvelix.healthclub.model.ActionResource> resourceList) {
        this.resourceList = resourceList;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getPreviewPicture() {
        return previewPicture;
    }

    public void setPreviewPicture(String previewPicture) {
        this.previewPicture = previewPicture;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Fields land in columns whose names do not match them: actionId goes into title, actionName
     * into imageUrl, previewPicture into phone and measureType into email. Code that reads the
     * stored row must use this same mapping.
     */
    public RecordEntity toPractiseAction() {
        RecordEntity recordEntity = new RecordEntity();
        recordEntity.setCode(getId());
        recordEntity.setTitle(getActionId());
        recordEntity.setDescription(getActionType());
        recordEntity.setImageUrl(getActionName());
        recordEntity.setCount(getIndexOfSection());
        recordEntity.setRemark(getUserId());
        recordEntity.setTag(getUserExerciseSectionId());
        recordEntity.setOwner(getDescription());
        recordEntity.setLocation(getKeyPoints());
        recordEntity.setPhone(getPreviewPicture());
        // times is stored twice. Here it goes through NumberUtils.toInt with 0 as the fallback.
        // Below, in level, it goes through intValue, which drops any fraction, so 4.7 becomes 4.
        recordEntity.setStatus(Integer.valueOf(NumberUtils.toInt(getTimes(), 0)));
        // frequency is scaled by 1000 and truncated to a long, so 1.5 becomes 1500 and 0.0015
        // becomes 1. A null frequency stores 0.
        recordEntity.setCreatedAt(Long.valueOf(getFrequency() != null ? getFrequency().multiply(BigDecimal.valueOf(1000)).longValue() : 0L));
        // The cast truncates toward zero, so a duration of 2.3456 stores 2345.
        recordEntity.setUpdatedAt(Long.valueOf((long)(getDuration() * 1000)));
        recordEntity.setEmail(getMeasureType());
        // Every converted action starts disabled, with sort order 0.
        recordEntity.setEnabled(Boolean.valueOf(false));
        recordEntity.setSortOrder(Integer.valueOf(0));
        recordEntity.setLevel(Integer.valueOf(getTimes() != null ? getTimes().intValue() : 0));
        return recordEntity;
    }

    /**
     * Builds a new list on every call, empty when resourceList has no entries. Each resource is
     * converted with this action's id passed to toActionResource.
     */
    public List<ActionResource> allResource() {
        List<ActionResource> actionResources = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(this.resourceList)) {
            for (com.jalvelix.healthclub.model.ActionResource exerciseResource : resourceList) {
                actionResources.add(exerciseResource.toActionResource(getId()));
            }
        }
        return actionResources;
    }
}
