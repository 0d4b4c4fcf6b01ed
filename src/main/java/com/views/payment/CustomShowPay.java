/*
 * Loads the asset settings into ConfigInApp, advances the stored session state and chooses between
 * the purchase screen and an ad; initParseJsonIAP must run first, since showPaymentInside branches
 * on the flag it sets.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.coread.adsdkandroid2019.PAdShow;
import com.coread.adsdkandroid2019.VAdShow;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Reads the in-app settings, keeps the session state and shows an ad or the purchase screen.
 */
public class CustomShowPay {

	public static void initParseJsonIAP(Context context) {
		// Failures are only printed, and fields set before the throw stay set: a missing
		// delaysession leaves ispayment parsed, delaysession at 0 and isActive false.
		try (InputStream in = context.getAssets().open("cHVyY2hhc2U=/config.json")) {
			// The \A delimiter matches only at input start, so next() returns the whole file as
			// one token.
			JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			ConfigInApp config = ConfigInApp.getInstance();
			config.ispayment = json.getBoolean("ispayment");
			config.delaysession = json.getInt("delaysession");
			config.configSplashInApp.isActive = json.getJSONObject("configSplashInApp").getBoolean("isActive");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static long convertTimeMili(int minutes) {
		// The 60L widens the product to long before it can overflow int; 60 minutes gives
		// 3,600,000.
		return minutes * 60L * 1000L;
	}

	/**
	 * Counts one more session, and makes the session active once the stored active time has come.
	 */
	public static void changeStateActiveSession(Context context) {
		MySharedPreference.savingCountSessionShow(context,
				MySharedPreference.restoringCountSessionShow(context) + 1);
		// With no stored time the default 0 is always past, so the first call makes the session
		// active; nothing here sets it back to false.
		if (System.currentTimeMillis() >= MySharedPreference.restoringTimeActiveSession(context))
			MySharedPreference.saveIsActiveSession(context, true);
	}

	/**
	 * Shows the video ad, or the popup ad where there is no video ad. Both are null until the ad
	 * SDK's init completes, and then nothing shows.
	 */
	public static void showQC(VAdShow vadShow, PAdShow padShow) {
		if (vadShow != null)
			vadShow.show();
		else if (padShow != null)
			padShow.show();
	}

	/**
	 * With payment on, the game activity opens the purchase screen for a result; else an ad shows.
	 */
	public static void showPaymentInside(Context context, VAdShow vadShow, PAdShow padShow) {
		if (ConfigInApp.getInstance().getIspayment()) {
			// context must be an Activity, as the cast below fails otherwise; type 1 makes
			// PaymentActivity return a result rather than start the game.
			Intent intent = new Intent(context, PaymentActivity.class);
			intent.putExtra("type", 1);
			((Activity) context).startActivityForResult(intent, Config.REQUESTCODE);
		} else {
			showQC(vadShow, padShow);
		}
	}
}
