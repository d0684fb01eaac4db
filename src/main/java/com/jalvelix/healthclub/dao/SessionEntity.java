/*
 * Holds one session's values in fourteen nullable fields, each exposed by a getter and setter with
 * no validation or computed values. Lombok supplies an empty constructor and one taking all fields
 * in declaration order. The two Date fields keep whatever object the caller passes, and their
 * getters hand that same object back.
 */
package com.jalvelix.healthclub.dao;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Constructor parameters run in field order: name, startTime, endTime, steps, finished, type,
 * note, place, duration, weight, height, heartRate, mood, calories; reordering the fields reorders
 * them.
 */
@AllArgsConstructor
@NoArgsConstructor
public class SessionEntity {
    private String name;
    private Date startTime;
    private Date endTime;
    private Integer steps;
    /**
     * finished is a Boolean, so it is null until set, and unboxing it before then throws
     * NullPointerException.
     */
    private Boolean finished;
    private String type;
    private String note;

    private String place;
    private Integer duration;
    private Double weight;
    private Double height;
    private Integer heartRate;
    private String mood;
    private Integer calories;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getStartTime() {
        // Returns the stored Date itself, so a caller that calls setTime on the result also
        // changes this entity's start time; getEndTime behaves the same way.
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

    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public Integer getCalories() {
        return calories;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }
}
