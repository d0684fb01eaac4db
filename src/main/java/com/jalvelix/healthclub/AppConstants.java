/*
 * Holds string keys, status values and one boolean default as static fields that other code reads
 * by name. No method or instance state is defined.
 */
package com.jalvelix.healthclub;

/**
 * 常量
 */
public final class AppConstants {
	/**
	 * Other code matches these constants by their string values, so a value's text matters more
	 * than its field name.
	 */
	public static String MESSAGE_COUNT = "MESSAGECOUNT";
	public static boolean DEFAULT_FLAG = false;
	public static String APPLY = "APPLY";//申请
	public static String APPROVED = "APPROVED";//通过
	public static String REJECT = "REJECT";//拒绝
	public static String RETURN_SUCCESS = "RETURN_SUCCESS";
	public static String RETURN_ERROR = "RETURN_ERROR";
	//网络相关
	public static String MOBILE_NETWORK = "MOBILE";
	/**
	 * MOBILE_NETWORK holds MOBILE, and NO_CONNECT holds NOCONNECT with no underscore. Any stored
	 * or compared network state must use these exact values.
	 */
	public static String WIFI_NETWORK = "WIFI";
	public static String NO_CONNECT = "NOCONNECT";
	public static String USER = "USER";
	public static String DAT = "DAT";
	public static String EXTRA_USER = "EXTRA_USER";
	public static String IS_BACK_HOME = "ISBACKHOME";
	public static String SHOW_SERVER = "SHOW_WHAT_IS_SERVER";
	public static String EXERCISE_DAILY = "EXERCISE_DAILY";
	public static String CORP_EXERCISE_DAILY = "CORP_EXERCISE_DAILY";
	public static String RACE_DAILY_WIN_MY = "RACE_DAILY_WIN_MY";
	public static String RACE_DAILY_WIN_OTHER = "RACE_DAILY_WIN_OTHER";
	/**
	 * The value is RACE_DAILY_LOOSE, which is spelled differently from the field name. Stored or
	 * received values must be checked through this constant, not a literal built from the name.
	 */
	public static String RACE_DAILY_LOSE = "RACE_DAILY_LOOSE";
	public static String EXERCISE_PAYMENT = "EXERCISE_PAYMENT";
	public static String RACE_PAYMENT = "RACE_PAYMENT";
	public static String USER_INITIAL_PAYMENT = "USER_INITIAL_PAYMENT";
	public static String CORP_WELFARE_PAYMENT = "CORP_WELFARE_PAYMENT";
	public static String RACE_RETURN = "RACE_RETURN";
	public static String LOTTERY = "LOTTERY";
	public static String RETRIEVE = "RETRIEVE";
	public static String RETRIEVE_FAIL = "RETRIEVE_FAIL";
}
