/*
 * Runs the game activity under Robolectric and judges its ad and purchase choices only by side
 * effects: the log lines the ad objects write under the AdShow tag, and the activities it asks to
 * start. Each test builds a fresh game, which becomes Kkoma.callbacks, so the callbacks called
 * here reach that game.
 */
package com.dratara.uefaleagend.football2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.establish.striving.Kkoma;
import com.views.payment.Config;
import com.views.payment.CustomShowPay;
import com.views.payment.PaymentActivity;
import com.views.payment.SplashActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The tests play the game engine's part: they call the callbacks kept by the game bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class UEFA2019Test {

	@Before
	public void readSettingsAsSplashDoes() {
		// Without this parse ispayment stays false, and showPaymentInside would show an ad where
		// the tests expect the purchase screen.
		CustomShowPay.initParseJsonIAP(RuntimeEnvironment.getApplication());
	}

	private static List<String> adCalls() {
		return ShadowLog.getLogsForTag("AdShow").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	private static long videoAdsShown() {
		// Only the video ad's show lines count, so lifecycle lines and popup shows don't change
		// it.
		return adCalls().stream().filter("video ad show"::equals).count();
	}

	@Test
	public void lifecycleReachesBothAdObjects() {
		ActivityController<UEFA2019> game = Robolectric.buildActivity(UEFA2019.class).setup();
		assertSame(game.get(), Kkoma.callbacks);
		game.pause().stop().destroy();
		// setup() already ran start and resume; each step reaches the video ad before the popup
		// ad, and resume adds no line.
		assertEquals(Arrays.asList("video ad onStartActivity", "popup ad onStartActivity",
				"video ad onPauseActivity", "popup ad onPauseActivity",
				"video ad onStopActivity", "popup ad onStopActivity",
				"video ad onDestroyActivity", "popup ad onDestroyActivity"), adCalls());
	}

	@Test
	public void showAdShowsVideoAdOrOpensPurchaseScreen() {
		UEFA2019 game = Robolectric.buildActivity(UEFA2019.class).setup().get();
		Kkoma.callbacks.oShowAd("callPratciseSuccess");
		assertEquals(1, videoAdsShown());
		// No result request means callPratciseSuccess took the ad path, not the purchase screen.
		assertNull(shadowOf(game).getNextStartedActivityForResult());

		// With ispayment true this opens the purchase screen instead of an ad, so the count stays
		// 1.
		Kkoma.callbacks.oShowAd("callBuyItem");
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(Config.REQUESTCODE, started.requestCode);
		assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.intent.getIntExtra("type", -1));
		assertEquals(1, videoAdsShown());
	}

	@Test
	public void closedPurchaseScreenShowsVideoAdAndPurchaseShowsNone() {
		UEFA2019 game = Robolectric.buildActivity(UEFA2019.class).setup().get();
		Kkoma.callbacks.oShowAd("callBuyItem");
		Intent started = shadowOf(game).getNextStartedActivityForResult().intent;
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
		ArrayList<View> close = new ArrayList<>();
		// The button is found by label because btnClose is package-visible and this test sits in
		// another package.
		payment.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
		close.get(0).performClick();
		// Returns the purchase screen's own close result, comeback false, to the game as Android
		// would; that case shows one video ad.
		shadowOf(game).receiveResult(started, shadowOf(payment).getResultCode(),
				shadowOf(payment).getResultIntent());
		assertEquals(1, videoAdsShown());

		// comeback true stands for a finished purchase and shows no ad, so the count stays 1.
		shadowOf(game).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("comeback", true));
		assertEquals(1, videoAdsShown());
	}

	@Test
	public void ownerSeesNeitherAdNorPurchaseScreen() {
		// The purchase is cached before the game is built; with it, neither callback nor the quit
		// dialog shows an ad or opens the purchase screen.
		SplashActivityTest.own(Config.PRODUCT_ID_IAP_2);
		UEFA2019 game = Robolectric.buildActivity(UEFA2019.class).setup().get();
		Kkoma.callbacks.oShowAd("callPratciseFailed");
		Kkoma.callbacks.oShowAd("callBuyItem");
		Kkoma.callbacks.oQuitDialog();
		assertEquals(0, videoAdsShown());
		assertNull(shadowOf(game).getNextStartedActivityForResult());
	}
}
