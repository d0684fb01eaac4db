/*
 * Holds one race between a sponsor and a challenger: its dates, duration, stake and winnings,
 * status code, invite code and a list of rival snapshots. Each side is kept twice, as an id string
 * (sponsorId, challengerId) and as a User object (sponsor, rival). The setters keep no link
 * between the two forms. The STATUS_ constants list the status strings this class defines.
 */
package com.jalvelix.healthclub.model;

import java.util.Date;
import java.util.List;

public class Race {
    private String id;
    private Date startDate;
    private Date endDate;
    private int duration;
    private String status;
    private double raceMoney;
    private double winMoney = this.winMoney;
    private String sponsorId;
    private User sponsor;
    private String challengerId;
    private User rival;
    private String inviteCode;
    /**
     * A plain list of strings with no shape checked here. currentIndex is a separate int that
     * nothing in this class bounds against the list's size.
     */
    private List<String> rivalSnapshots;
    private int currentIndex;
    private Date createTime;

    //状态
    public static final String STATUS_CREATE = "30_SPONSOR_READY";
    /**
     * Each code starts with a two-digit number, so sorting the strings orders them by that number:
     * 10 underway, 20 all ready, 30 sponsor ready, 35 waiting for challenger payment, 40 finished,
     * 50 expired.
     */
    public static final String STATUS_WAIT_PAY = "35_WAIT_CHALLENGER_PAY";
    public static final String STATUS_EXPIRED = "50_EXPIRED";
    public static final String STATUS_UNDERWAY = "10_UNDERWAY";
    public static final String STATUS_FINISH = "40_FINISH";
    public static final String STATUS_READY = "20_ALL_READY";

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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public User getRival() {
        return rival;
    }

    public void setRival(User rival) {
        this.rival = rival;
    }

    public String getChallengerId() {
        return challengerId;
    }

    public void setChallengerId(String challengerId) {
        this.challengerId = challengerId;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public double getRaceMoney() {
        return raceMoney;
    }

    public void setRaceMoney(double raceMoney) {
        this.raceMoney = raceMoney;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this race.
     */
    public List<String> getRivalSnapshots() {
        return rivalSnapshots;
    }

    public void setRivalSnapshots(List<String> rivalSnapshots) {
        this.rivalSnapshots = rivalSnapshots;
    }

    public double getWinMoney() {
        return winMoney;
    }

    /**
     * Uses two fixed decimals, so 12.5 becomes "12.50" and 3 becomes "3.00". The decimal mark
     * follows the default locale.
     */
    public String winMoneyForString() {
        return String.format("%.2f", winMoney);
    }

    public void setWinMoney(double winMoney) {
        this.winMoney = winMoney;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public User getSponsor() {
        return sponsor;
    }

    public void setSponsor(User sponsor) {
        this.sponsor = sponsor;
    }
}
