/*
 * Holds one arbitration record tied to a race. It covers the message and its type, the arbitration
 * status, who informed and who was reported, a description, who arbitrated and the race's date.
 * Every field is a plain property with a matching getter and setter, and no method checks or
 * derives anything.
 */
package com.jalvelix.healthclub.model;

import java.util.Date;

public class RaceArbitration {
    private String messageType;

    private String message;

    private String arbitrationStatus;

    /**
     * informerId and informer describe the same person in two forms. Setting one leaves the other
     * unchanged.
     */
    private String informerId;

    private User informer;

    private String reportUserId;

    private String raceId;

    private String description;

    /**
     * The arbitrator is kept as an id and a display name only, with no User object.
     */
    private String arbitrateUserId;

    private String arbitrateUserName;

    /**
     * Stored apart from raceId. Nothing here checks that this date matches that race.
     */
    private Date raceDate;

    public Date getRaceDate() {
        return raceDate;
    }

    public void setRaceDate(Date raceDate) {
        this.raceDate = raceDate;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getArbitrationStatus() {
        return arbitrationStatus;
    }

    public void setArbitrationStatus(String arbitrationStatus) {
        this.arbitrationStatus = arbitrationStatus;
    }

    public String getInformerId() {
        return informerId;
    }

    public void setInformerId(String informerId) {
        this.informerId = informerId;
    }

    public User getInformer() {
        return informer;
    }

    public void setInformer(User informer) {
        this.informer = informer;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getArbitrateUserId() {
        return arbitrateUserId;
    }

    public void setArbitrateUserId(String arbitrateUserId) {
        this.arbitrateUserId = arbitrateUserId;
    }

    public String getArbitrateUserName() {
        return arbitrateUserName;
    }

    public void setArbitrateUserName(String arbitrateUserName) {
        this.arbitrateUserName = arbitrateUserName;
    }
}
