/*
 * The activity is ignored; only the log name is set.
 */
package com.coread.adsdkandroid2019;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's video ad.
 */
public class VAdShow extends AdShow {
	public VAdShow(Activity activity) {
		super("video ad");
	}
}
