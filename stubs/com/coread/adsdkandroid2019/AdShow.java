/*
 * Tests count these lines through ShadowLog's AdShow tag.
 */
package com.coread.adsdkandroid2019;

import android.util.Log;

/**
 * Stand-in for the ad SDK's ads. They show nothing: each call writes one log line naming the ad.
 */
public class AdShow {
	private final String name;

	AdShow(String name) {
		this.name = name;
	}

	public void show() {
		log("show");
	}

	public void onStartActivity() {
		log("onStartActivity");
	}

	public void onStopActivity() {
		log("onStopActivity");
	}

	public void onPauseActivity() {
		log("onPauseActivity");
	}

	public void onDestroyActivity() {
		log("onDestroyActivity");
	}

	private void log(String call) {
		Log.i("AdShow", name + " " + call);
	}
}
