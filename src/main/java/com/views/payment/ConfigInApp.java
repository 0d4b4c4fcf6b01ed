/*
 * One lazily created instance carries the parsed settings; its fields are package-visible so the
 * parser in this package writes them directly, and until a parse succeeds they keep Java defaults,
 * false and 0.
 */
package com.views.payment;

/**
 * In-app settings, filled from the JSON asset by CustomShowPay.initParseJsonIAP.
 */
public class ConfigInApp {

	private static ConfigInApp instance;

	/**
	 * When true, showPaymentInside opens the purchase screen instead of an ad.
	 */
	boolean ispayment;

	/**
	 * Minutes from the first run until the session becomes active.
	 */
	int delaysession;

	final ConfigSplashInApp configSplashInApp = new ConfigSplashInApp();

	public static ConfigInApp getInstance() {
		if (instance == null)
			instance = new ConfigInApp();
		return instance;
	}

	public boolean getIspayment() {
		return ispayment;
	}

	public int getDelaysession() {
		return delaysession;
	}

	public ConfigSplashInApp getConfigSplashInApp() {
		return configSplashInApp;
	}

	/**
	 * The purchase offer of the splash screen.
	 */
	public static class ConfigSplashInApp {

		boolean isActive;

		public boolean getisActive() {
			return isActive;
		}
	}
}
