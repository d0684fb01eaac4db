/*
 * Holds one user's account, money, credits, profile and exercise-time data, as returned by the
 * login and user-info endpoints. Most members are plain accessors. A few derive values instead:
 * the age label, the female check, the four-slot exercise-time array, and a form map of editable
 * profile fields. initialMoney never reads back as null, because both its getter and its setter
 * substitute 0.0.
 */
package com.jalvelix.healthclub.model;

import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.StringUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class User {
	
	public static final String DEFAULT = "DEFAULT";
	public static final String COUPON = "COUPON";
	
	public static final String DEFAULT_USER_ID = "DEFAULT_USER_ID";
	
	public static final String GENDER_MALE = "M";
	public static final String GENDER_FEMALE = "F";
	
	/**
	 * Holds the int 1, the same type as the isVip field.
	 */
	public static final int ISVIP = 1;


	/**
	 * protected, unlike the other fields, so subclasses can read id and createTime directly.
	 */
	protected String id;

	protected Date createTime;
	
	private String nickName;
	private String mobile;
	private String password;
	private String sex;
	private Date birthday;
	/**
	 * Money amounts are plain doubles, while credits uses BigDecimal.
	 */
	private double totalMoney;
	private double frozenMoney;
	private double usableMoney;
	private BigDecimal credits;
	private String rank;
	private String exerciseTime1;
	private String exerciseTime2;
	private String exerciseTime3;
	private String exerciseTime4;
	private Double initialMoney;
	private String faceUrl;
	private String sign;
	private String source;
	private String receivingMobile;
	private String receivingAddress;
	private String wxOpenId;
	/**
	 * Last-modified time.
	 */
	private Date updateTime;//修改时间
	private int isVip;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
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
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
	public double getTotalMoney() {
		return totalMoney;
	}
	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}
	public double getFrozenMoney() {
		return frozenMoney;
	}
	public void setFrozenMoney(double frozenMoney) {
		this.frozenMoney = frozenMoney;
	}
	public double getUsableMoney() {
		return usableMoney;
	}
	public void setUsableMoney(double usableMoney) {
		this.usableMoney = usableMoney;
	}

	public BigDecimal getCredits() {
		return credits;
	}
	public void setCredits(BigDecimal credits) {
		this.credits = credits;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public String getExerciseTime1() {
		return exerciseTime1;
	}
	public void setExerciseTime1(String exerciseTime1) {
		this.exerciseTime1 = exerciseTime1;
	}
	public String getExerciseTime2() {
		return exerciseTime2;
	}
	public void setExerciseTime2(String exerciseTime2) {
		this.exerciseTime2 = exerciseTime2;
	}
	public String getExerciseTime3() {
		return exerciseTime3;
	}
	public void setExerciseTime3(String exerciseTime3) {
		this.exerciseTime3 = exerciseTime3;
	}
	public String getExerciseTime4() {
		return exerciseTime4;
	}
	public void setExerciseTime4(String exerciseTime4) {
		this.exerciseTime4 = exerciseTime4;
	}
	public String getReceivingMobile() {
		return receivingMobile;
	}
	public void setReceivingMobile(String receivingMobile) {
		this.receivingMobile = receivingMobile;
	}
	public String getReceivingAddress() {
		return receivingAddress;
	}
	public void setReceivingAddress(String receivingAddress) {
		this.receivingAddress = receivingAddress;
	}
	
	/**
	 * Compares against "F" only, so a null sex, "M" or any other value gives false.
	 */
	public boolean isFemale(){
		return GENDER_FEMALE.equals(sex) ? true : false;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public Double getInitialMoney() {
		// A null value is replaced and stored on read, so the first call also changes the object's
		// state.
		if(initialMoney == null){
			initialMoney = 0.0;
		}
		return initialMoney;
	}
	public void setInitialMoney(Double money) {
		this.initialMoney = (money == null) ? 0.0 : money;
	}
	
	/**
	 * Subtracts calendar years only, ignoring month and day. A birthday in December 2000 yields
	 * "20岁" on every day of 2020. A null birthday returns null instead of a label.
	 */
	public String getAgeString(){
		if (birthday == null) {
			return null;
		} else{
			Calendar cd = Calendar.getInstance();
			cd.setTime(birthday);
			int year1 = cd.get(Calendar.YEAR);
			// The same Calendar is reused: after reading the birth year, it is reset to the
			// current time to read this year.
			cd.setTime(new Date());
			int year2 = cd.get(Calendar.YEAR);
			return String.format("%d岁", year2 - year1);
		}
	}
	public String getFaceUrl() {
		return faceUrl;
	}
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	
	public String getSource() {
		return source;
	}
	
	public int getIsVip() {
		return isVip;
	}
	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}
	public void setSource(String source) {
		this.source = source;
	}
	
	/**
	 * All four slots must pass StringUtils.isNotEmpty. Otherwise null is returned, so callers get
	 * either a full four-entry array or nothing.
	 */
	public String[] getPractiseTime(){
		if(!StringUtils.isNotEmpty(exerciseTime1)||!StringUtils.isNotEmpty(exerciseTime2)||!StringUtils.isNotEmpty(exerciseTime3)||!StringUtils.isNotEmpty(exerciseTime4))
			return null;
		String[] times = new String[]{exerciseTime1, exerciseTime2, exerciseTime3, exerciseTime4};
		return times;
	}

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
	
	/**
	 * Builds a new HashMap on each call. Keys are put even when their value is null, except
	 * birthday, which is omitted when null and otherwise formatted by DateUtils2.formatDate. id,
	 * mobile, money and VIP fields are not included.
	 */
	public Map<String, String> toUpdateMap(){
		Map<String, String> data = new HashMap<String, String>();
		data.put("nickName", nickName);
		data.put("sex", sex);
		if(birthday != null)
		   data.put("birthday", DateUtils2.formatDate(birthday));
		data.put("exerciseTime1", exerciseTime1);
		data.put("exerciseTime2", exerciseTime2);
		data.put("exerciseTime3", exerciseTime3);
		data.put("exerciseTime4", exerciseTime4);
		data.put("receivingMobile", receivingMobile);
		data.put("receivingAddress", receivingAddress);
		data.put("sign", sign);
		return data;
	}

}
