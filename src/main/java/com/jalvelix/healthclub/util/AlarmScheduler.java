/*
 * Schedules one-shot RTC_WAKEUP broadcasts to PractiseAlarm through AlarmManager. Each alarm is
 * keyed by a name such as "<date>@<slot>", and that name is also the Intent action. A per-user
 * preference store keeps a boolean per name: cancelAlarm sets it, and registerAlarm and
 * scheduleAlarmOnDate skip any name already set. "H:M" strings go through scheduleAlarmWithOffset
 * and scheduleAlarmAtTime to registerAlarm, which drops past times only when checkTime is true.
 */
package com.jalvelix.healthclub.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.receivers.PractiseAlarm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmScheduler {

	/**
	 * Bound to the user id that is current when the store is first opened. cancelExerciseAlarms
	 * resets it to null, so the next access reopens the store for the user signed in at that
	 * point.
	 */
	private static PreferenceStore alarmStore;

	private static PreferenceStore getAlarmStore() {
		if (alarmStore == null) {
			alarmStore = PreferenceStore.open("ALARM_MANAGER@" + UserSession.getCurrentUserId());
		}
		return alarmStore;
	}

	private static boolean isAlarmSet(String name) {
		return getAlarmStore().getBoolean(name, false);
	}

	private static void setAlarmSet(String name) {
		getAlarmStore().putBoolean2(name, true);
	}

	/**
	 * The name becomes the Intent action, so different names get separate PendingIntents even
	 * though they share request code 0, and reusing a name replaces that alarm. A name without '@'
	 * followed by an integer throws.
	 */
	private static PendingIntent createAlarmIntent(Context context, String section) {
		Intent intent = new Intent(context, PractiseAlarm.class);
		int n = Integer.parseInt(section.split("@")[1]);
		intent.setAction(section);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * 注册alarm
	 *
	 * @param context
	 * @param alarmName
	 * @param timeOfDay
	 */
	public static void scheduleAlarmAt(Context context, String alarmName, String timeOfDay) {
		scheduleAlarmWithOffset(context, alarmName, timeOfDay, 0);
	}

	/**
	 * 注册alarm
	 *
	 * @param context
	 * @param alarmName
	 * @param timeOfDay
	 * @param dayOffset
	 */
	private static void scheduleAlarmWithOffset(Context context, String alarmName, String timeOfDay, int dayOffset) {
		// Only a string with exactly two colon-separated parts is used, so null, empty or
		// "07:30:00" schedule nothing. Non-numeric parts throw NumberFormatException.
		if (!StringUtils.isEmpty(timeOfDay)) {
			String[] timeParts = timeOfDay.split(":");
			if (timeParts.length == 2) {
				int hours = Integer.valueOf(timeParts[0]);
				int minutes = Integer.valueOf(timeParts[1]);
				scheduleAlarmAtTime(context, alarmName, hours, minutes, dayOffset);
			}
		}
	}

	/**
	 * 动作 ： 注册alarm
	 *
	 * @param context
	 * @param alarmName
	 * @param hours
	 * @param minutes
	 * @param dayOffset
	 */
	private static void scheduleAlarmAtTime(Context context, String alarmName, int hours, int minutes, int dayOffset) {
		Calendar calendar = Calendar.getInstance();
		Date now = new Date();
		calendar.setTime(now);

		// Keeps today's date moved by dayOffset and replaces the time, so "07:30" gives
		// 07:30:00.000. If that moment has already passed, registerAlarm drops it rather than
		// moving it to the next day.
		calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
		calendar.set(Calendar.HOUR_OF_DAY, hours);
		calendar.set(Calendar.MINUTE, minutes);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strDate = sdfDate.format(calendar.getTime());
		registerAlarm(context, alarmName, calendar.getTimeInMillis(), true);
	}

	/**
	 * 注册alarm
	 *
	 * @param context
	 * @param alarmName
	 * @param timeInMillis
	 */
	public static void scheduleAlarmMillis(Context context, String alarmName, long timeInMillis) {
		// With checkTime false, a past time is still set, and AlarmManager fires it at once.
		registerAlarm(context, alarmName, timeInMillis, false);
	}

	/**
	 * 注册alarm
	 *
	 * @param context
	 * @param alarmName
	 * @param timeInMillis
	 * @param checkTime
	 */
	public static void registerAlarm(Context context, String alarmName, long timeInMillis, boolean checkTime) {
		if (checkTime && timeInMillis < System.currentTimeMillis()) {
			return;
		}

		// Once cancelAlarm has flagged a name, that name is not set again while this store is in
		// use.
		if (!isAlarmSet(alarmName)) {

			Logger.info("hehe",
					alarmName + "!!!!!!!!!!!!!!!!!!!!!!!!!!!setupAlarm           " + checkTime + "   "
							+ (timeInMillis < System.currentTimeMillis()) + "   " + isAlarmSet(alarmName));
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, createAlarmIntent(context, alarmName));
		}
	}

	public static void cancelAlarm(Context context, String alarmName) {

		Logger.debug("test", "Alarm cancel for section " + alarmName);
			// removes the alarm
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		// The rebuilt PendingIntent has the same action as the one passed to set, so it matches
		// and cancels that alarm.
		am.cancel(createAlarmIntent(context, alarmName));
		// we set that we cancelled it
		setAlarmSet(alarmName);

	}

	// Cancels the four daily alarms of every day that is neither a rest day nor an absence,
	// then drops the cached store
	public static void cancelExerciseAlarms(Context context, List<UserExerciseDaily> exerciseDailys) {
		if (exerciseDailys != null) {
			for (int i = 0; i < exerciseDailys.size(); i++) {
				// Each day has four slots, named "<exerciseDate>@1" to "@4".
				for (int j = 0; j < 4; j++) {
					if (!BooleanUtils.toBoolean(exerciseDailys.get(i).getRest()) && !BooleanUtils.toBoolean(exerciseDailys.get(i).getAbsence())) {
						cancelAlarm(context, exerciseDailys.get(i).getExerciseDate() + "@" + (j + 1));
					}
				}

			}

			alarmStore = null;
		}

	}

	public static void scheduleAlarmOnDate(Context context, String date, String time) {
		Calendar calendar = Calendar.getInstance();

		// Only the text before the first space is read as year-month-day. The month drops by one
		// because Calendar months start at 0.
		String[] dates = date.split(" ")[0].split("-");

		String[] times = time.split(":");

		calendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
		calendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
		calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(times[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(times[1]));
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		// if alarm is more than now
		if (calendar.getTimeInMillis() >= System.currentTimeMillis() && !isAlarmSet(date + "@1")) {
			// Only slot @1 is scheduled, keyed by the full date string including any time part. A
			// trigger time exactly equal to now still counts.
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			PendingIntent pendingIntent = createAlarmIntent(context, date + "@1");
			alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

		}
	}
}
