/*
 * Combines a day's counselor chat state (last message and unread count) with that day's exercise
 * completion rate and score, and formats the rate and score for display.
 */
package com.jalvelix.healthclub.model;

public class DailyExerciseSummary {
    private Counselor counselor;
    private String lastMessage;
    private int unreadMessageCount;

    private String exerciseDate;
    /**
     * getRateString reads this as a fraction, so 1.0 is shown as 100%.
     */
    private double exerciseRate;
    private double exerciseScore;

    public Counselor getCounselor() {
        return counselor;
    }

    public void setCounselor(Counselor counselor) {
        this.counselor = counselor;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public double getExerciseRate() {
        return exerciseRate;
    }

    public void setExerciseRate(double exerciseRate) {
        this.exerciseRate = exerciseRate;
    }

    public double getExerciseScore() {
        return exerciseScore;
    }

    public void setExerciseScore(double exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public String getExerciseDate() {
        return exerciseDate;
    }

    public void setExerciseDate(String exerciseDate) {
        this.exerciseDate = exerciseDate;
    }
    public String getRateString(){
        // Rounds to a whole percent, so 0.856 becomes "86%"; the doubled percent sign prints one
        // literal %.
        return String.format("%.0f%%",exerciseRate*100);
    }
    public String getScoreString(){
        // One decimal place followed by the 分 suffix, so 8.46 becomes "8.5分".
        return String.format("%.1f分",exerciseScore);
    }
}
