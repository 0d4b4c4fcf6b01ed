/*
 * The activity is ignored; only the log name is set.
 */
package com.coread.adsdkandroid2019;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's popup ad.
 */
public class PAdShow extends AdShow {
	public PAdShow(Activity activity) {
		super("popup ad");
	}
}
