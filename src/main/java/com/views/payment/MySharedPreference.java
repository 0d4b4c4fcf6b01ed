/*
 * Each accessor reopens the private "session" preferences file and writes with apply(), so a new
 * value is seen by later reads at once while the disk write runs in the background.
 */
package com.views.payment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored session state: whether it is active, how many sessions were counted and the time
 * (ms) from which it becomes active.
 */
public class MySharedPreference {

	public static final String ITEM_IS_ACTIVE_SESSION = "is_active_session";
	public static final String ITEM_COUNT_SESSION_SESSION = "count_session";
	public static final String ITEM_TIME_ACTIVE_SESSION = "time_active_session";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("session", Context.MODE_PRIVATE);
	}

	/**
	 * Tells a stored value from a default, e.g. a saved count of 0 from no count at all.
	 */
	public static boolean checkKeyValue(Context context, String key) {
		return preferences(context).contains(key);
	}

	public static void saveIsActiveSession(Context context, boolean isActive) {
		preferences(context).edit().putBoolean(ITEM_IS_ACTIVE_SESSION, isActive).apply();
	}

	public static boolean restoringIsActiveSession(Context context) {
		return preferences(context).getBoolean(ITEM_IS_ACTIVE_SESSION, false);
	}

	/**
	 * Stores the given total without adding; callers read, add one and save, as
	 * changeStateActiveSession does.
	 */
	public static void savingCountSessionShow(Context context, int count) {
		preferences(context).edit().putInt(ITEM_COUNT_SESSION_SESSION, count).apply();
	}

	public static int restoringCountSessionShow(Context context) {
		return preferences(context).getInt(ITEM_COUNT_SESSION_SESSION, 0);
	}

	public static void savingTimeActiveSession(Context context, long time) {
		preferences(context).edit().putLong(ITEM_TIME_ACTIVE_SESSION, time).apply();
	}

	/**
	 * Returns 0 when never saved, which changeStateActiveSession treats as a time already reached.
	 */
	public static long restoringTimeActiveSession(Context context) {
		return preferences(context).getLong(ITEM_TIME_ACTIVE_SESSION, 0);
	}
}
