/*
 * This init calls only onComplete.
 */
package com.coread.adsdkandroid2019;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's entry point. Its init completes at once.
 */
public class Constant {
	public static void initFistAd(Activity activity, OnListenerInitData listener) {
		listener.onComplete();
	}
}
