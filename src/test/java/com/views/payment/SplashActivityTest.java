/*
 * Starts the app through its launcher entry and checks the splash's first-run state and where a
 * tap on its background leads: the purchase screen with type 0 once the session is active,
 * otherwise the game. Each case is set up by writing preferences or the billing cache straight
 * from the test, and own is shared with UEFA2019Test.
 */
package com.views.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.dratara.uefaleagend.football2019.UEFA2019;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Starts the app as Android does: the launcher activity that the manifest names.
	 */
	static SplashActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Takes the launcher from the manifest rather than naming SplashActivity, so a manifest
		// pointing at another activity fails at the cast below.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (SplashActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/**
	 * Test code alone makes a product owned, by storing it in the billing library's purchase cache.
	 */
	public static void own(String productId) {
		Context app = RuntimeEnvironment.getApplication();
		// commit() writes synchronously, so the cache is stored before the next activity is built.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString(app.getPackageName() + "_preferences.products.cache.v2_6",
						productId + ">>>>>{\"productId\":\"" + productId + "\"}>>>>>signature")
				.commit();
	}

	private static String nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launchShowsSplashAndStoresFirstRunDefaults() throws Exception {
		// The stored active time must fall between before and now, so a first launch stores the
		// current time, not a later one.
		long before = System.currentTimeMillis();
		SplashActivity splash = launch();
		assertEquals("com.dratara.uefaleagend.football2019", splash.getPackageName());
		assertNotNull(splash.bgSplash.getBackground());
		assertTrue(ConfigInApp.getInstance().getIspayment());
		assertFalse(MySharedPreference.restoringIsActiveSession(splash));
		assertEquals(0, MySharedPreference.restoringCountSessionShow(splash));
		long activeTime = MySharedPreference.restoringTimeActiveSession(splash);
		assertTrue(activeTime >= before && activeTime <= System.currentTimeMillis());
	}

	@Test
	public void tapOpensPurchaseScreenOnceSessionIsActive() throws Exception {
		SplashActivity splash = launch();
		// The stored time has passed, so the tap makes the session active and counts it, then
		// opens the purchase screen as type 0 and finishes the splash.
		splash.bgSplash.performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("type", -1));
		assertTrue(splash.isFinishing());
		assertTrue(MySharedPreference.restoringIsActiveSession(splash));
		assertEquals(1, MySharedPreference.restoringCountSessionShow(splash));
	}

	@Test
	public void tapOpensGameBeforeDelayHasPassed() throws Exception {
		// Sets the active time 3,600,000 ms ahead before launch; launch must keep it, so the tap
		// counts the session but leaves it inactive.
		MySharedPreference.savingTimeActiveSession(RuntimeEnvironment.getApplication(),
				System.currentTimeMillis() + CustomShowPay.convertTimeMili(60));
		SplashActivity splash = launch();
		splash.bgSplash.performClick();
		assertEquals(UEFA2019.class.getName(), nextStarted(splash));
		assertFalse(MySharedPreference.restoringIsActiveSession(splash));
		assertEquals(1, MySharedPreference.restoringCountSessionShow(splash));
	}

	@Test
	public void ownerSkipsPurchaseScreen() throws Exception {
		// With a product owned the tap opens the game, not the purchase screen.
		own(Config.PRODUCT_ID_IAP_4);
		SplashActivity splash = launch();
		splash.bgSplash.performClick();
		assertEquals(UEFA2019.class.getName(), nextStarted(splash));
	}
}
