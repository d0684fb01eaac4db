/*
 * Exercise totals across days, actions, time and calories, as a getter and setter bean with no
 * derived values.
 */
package com.jalvelix.healthclub.model;

public class ExerciseStats {
    /**
     * Days and actions are whole counts, while time and calories are doubles that keep fractional
     * totals; all four default to 0 when not set.
     */
    private int totalExerciseDays;
    private int totalExerciseActions;
    private double totalCostTime;
    private double totalCostCalorie;

    public int getTotalExerciseDays() {
        return totalExerciseDays;
    }

    public void setTotalExerciseDays(int totalExerciseDays) {
        this.totalExerciseDays = totalExerciseDays;
    }

    public int getTotalExerciseActions() {
        return totalExerciseActions;
    }

    public void setTotalExerciseActions(int totalExerciseActions) {
        this.totalExerciseActions = totalExerciseActions;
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

}
