/*
 * Builds the purchase screen alone with a chosen type and checks how it leaves: the game starts
 * for type 0, a result returns for type 1, and a purchase result with a forged signature keeps it
 * open with a Buy Error toast.
 */
package com.views.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dratara.uefaleagend.football2019.UEFA2019;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

	private static ActivityController<PaymentActivity> start(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
		// setup() runs through resume, so onCreate has read the type and the buttons exist before
		// a test clicks.
		return Robolectric.buildActivity(PaymentActivity.class, intent.putExtra("type", type)).setup();
	}

	@Test
	public void closeFromSplashOpensGame() {
		PaymentActivity payment = start(0).get();
		// btnClose is package-visible, so this test in the same package clicks it directly.
		payment.btnClose.performClick();
		assertEquals(UEFA2019.class.getName(),
				shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
		assertTrue(payment.isFinishing());
	}

	@Test
	public void finishedPurchaseGoesBackToGameWithComeback() {
		ActivityController<PaymentActivity> controller = start(1);
		// The purchase is reported while paused, so the resume that follows is what must make the
		// screen return RESULT_OK with comeback true.
		controller.pause();
		controller.get().billingHandler.onProductPurchased(Config.PRODUCT_ID_IAP, null);
		controller.resume();
		assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
		assertTrue(shadowOf(controller.get()).getResultIntent().getBooleanExtra("comeback", false));
	}

	@Test
	public void forgedPurchaseResultShowsBuyError() {
		PaymentActivity payment = start(1).get();
		Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + Config.PRODUCT_ID_IAP + "\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "forged");
		payment.onActivityResult(32459, Activity.RESULT_OK, result);
		// Idling the main looper runs queued work before the latest toast is read.
		ShadowLooper.idleMainLooper();
		assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
		assertFalse(payment.isFinishing());
	}
}
