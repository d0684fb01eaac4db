/*
 * User profile bean holding body data, training preferences and the owning user id. Helper getters
 * turn birthday, height and weight into display strings and split the comma-separated preference
 * strings. toFieldMap puts every field into a String map through those same helpers, and
 * getDefaultUserProfile starts a blank profile for the current session user.
 */
package com.jalvelix.healthclub.model;

import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.UserSession;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserProfile {
    protected String id;

    private String nickName;
    /**
     * 性别
     */
    private String sex;

    /**
     * 生日
     */
    private Date birthday;

    /**
     * 身高
     */
    private BigDecimal height;

    /**
     * 体重
     */
    private BigDecimal weight;

    /**
     * 锻炼目的
     */
    private String trainingPurpose;
    private String preferredSex;
    /**
     * 休息规则
     */
    private String restRule;

    /**
     * 饮食场所
     */
    private String eatPlace;

    /**
     * 不适合做的事情
     */
    private String unsuitableThings;

    /**
     * The owning account's id, separate from the profile's own id.
     */
    private String userId;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Date getBirthday() {
        return birthday;
    }
    public String getBirthdayString(){
        // %tF prints the year-month-day form yyyy-MM-dd; a null birthday gives null.
        return birthday==null?null:String.format("%tF",birthday);
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public BigDecimal getHeight() {
        return height;
    }
    public String getHeightString(){
        // intValue drops the fraction without rounding, so 175.8 becomes "175"; a null height
        // gives null.
        return height==null?null:String.valueOf(height.intValue());
    }

    public void setHeight(BigDecimal height) {
        this.height = height;
    }

    public BigDecimal getWeight() {
        return weight;
    }
    public String getWeightString(){
        // Truncates the same way as height, so 62.9 becomes "62".
        return weight==null?null:String.valueOf(weight.intValue());
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public String getTrainingPurpose() {
        return trainingPurpose;
    }
    /**
     * Splits on commas into a new set, so duplicates collapse and order is lost; parts are not
     * trimmed, so "a, b" yields "a" and " b", and an empty string gives an empty set.
     */
    public Set<String> getTrainingPurposes(){
        Set<String> trainingPurposes=new HashSet<>();
        if(StringUtils.isNotEmpty(trainingPurpose)){
            for(String tp:trainingPurpose.split(",")){
                trainingPurposes.add(tp);
            }
        }
        return trainingPurposes;
    }
    /**
     * Returns only the first comma-separated item, so "x,y" gives "x"; an empty value gives null.
     */
    public String getUnsuitableThingsSet(){
        String[] strings= StringUtils.isNotEmpty(unsuitableThings)?unsuitableThings.split(","):null;
        return strings!=null?strings[0]:null;
    }

    public void setTrainingPurpose(String trainingPurpose) {
        this.trainingPurpose = trainingPurpose;
    }

    public String getRestRule() {
        return restRule;
    }

    public void setRestRule(String restRule) {
        this.restRule = restRule;
    }

    public String getEatPlace() {
        return eatPlace;
    }

    public void setEatPlace(String eatPlace) {
        this.eatPlace = eatPlace;
    }

    public String getUnsuitableThings() {
        return unsuitableThings;
    }

    public void setUnsuitableThings(String unsuitableThings) {
        this.unsuitableThings = unsuitableThings;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Only userId is filled in, from the current session; every other field stays null.
     */
    public static UserProfile getDefaultUserProfile(){
        UserProfile userProfile=new UserProfile();
        userProfile.setUserId(UserSession.getCurrentUserId());
        return userProfile;
    }

    /**
     * Builds a new map with one entry per field, twelve in all, keyed by field name. Values may be
     * null, and birthday, height and weight go through the string helpers, so height 175.8 is sent
     * as "175".
     */
    public Map<String,String> toFieldMap(){
        Map<String,String> fields=new HashMap<>();
        fields.put("id",this.id);
        fields.put("nickName",this.nickName);
        fields.put("sex",this.sex);
        fields.put("birthday",this.getBirthdayString());
        fields.put("height",this.getHeightString());
        fields.put("weight",this.getWeightString());
        fields.put("restRule",this.restRule);
        fields.put("trainingPurpose",this.trainingPurpose);
        fields.put("unsuitableThings",this.unsuitableThings);
        fields.put("eatPlace",this.eatPlace);
        fields.put("userId",this.userId);
        fields.put("preferredSex",this.preferredSex);
        return fields;
    }

    public String getPreferredSex() {
        return preferredSex;
    }

    public void setPreferredSex(String preferredSex) {
        this.preferredSex = preferredSex;
    }
}
