/*
 * Shows a full-screen tappable image and, on tap, routes to either the game or the payment screen.
 * onCreate builds the view, calls CustomShowPay.initParseJsonIAP, and seeds three preference keys
 * if they are missing. tapToPlay consults ConfigInApp's payment flag, the session state refreshed
 * by changeStateActiveSession, and the splash config. nextToPaySplash then sends users who own any
 * of the five products to the game and others to PaymentActivity. Each route finishes the splash
 * before starting the next activity.
 */
package com.views.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;

public class SplashActivity extends BaseActivity {

	LinearLayout screenMain;

	ImageView bgSplash;

	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = SplashActivity.this;
		initView(SplashActivity.this);
		CustomShowPay.initParseJsonIAP(SplashActivity.this);
		saveDataIsFirstRun();
	}

	private void initView(Context context) {
		// An exception anywhere while building the layout is swallowed, and setContentView is then
		// never reached.
		try {
			screenMain = new LinearLayout(context);
			FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			screenMain.setLayoutParams(paramsRoot);
			{
				bgSplash = new ImageView(context);
				LinearLayout.LayoutParams paramsbgSplash = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				bgSplash.setLayoutParams(paramsbgSplash);

				Drawable drawbgSplash;
				// try-with-resources closes the asset stream once the drawable is decoded; a
				// failed open lands in the outer catch.
				try (InputStream isSplash = getAssets().open("cHVyY2hhc2U=/splash.png")) {
					drawbgSplash = Drawable.createFromStream(isSplash, null);
				}

				bgSplash.setBackground(drawbgSplash);
				bgSplash.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						tapToPlay();
					}
				});
				screenMain.addView(bgSplash);
			}
			setContentView(screenMain);
		} catch (Exception e) {
		}

	}

	private void tapToPlay() {
		try {
			// Payment disabled leads to the game. When it is enabled, the session state is
			// refreshed first. An inactive session then leads to the game, and an active one goes
			// to nextToPaySplash only if the splash config is active. An exception swallows the
			// tap and nothing opens.
			if (ConfigInApp.getInstance().getIspayment()) {
				CustomShowPay.changeStateActiveSession(mContext);
				if (MySharedPreference.restoringIsActiveSession(mContext)) {
					if (ConfigInApp.getInstance().getConfigSplashInApp().getisActive())
						nextToPaySplash();
					else nextToMain();


				} else {
					nextToMain();
				}
			} else {
				nextToMain();
			}
		} catch (Exception e) {

		}
	}


	private void nextToMain() {
		// Finishing first removes the splash from the back stack, so Back from the next screen
		// does not return here.
		finish();
		Intent intent = new Intent(SplashActivity.this, getClass(Config.MAIN_GAME_CLASS));
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
	}

	/**
	 * Uses the same five-product gate as the game activity, so a buyer goes straight to the game.
	 */
	private void nextToPaySplash() {
		if (checkPayIAP(Config.PRODUCT_ID_IAP) || checkPayIAP(Config.PRODUCT_ID_IAP_2)
				|| checkPayIAP(Config.PRODUCT_ID_IAP_3) || checkPayIAP(Config.PRODUCT_ID_IAP_4)
				|| checkPayIAP(Config.PRODUCT_ID_IAP_5)) {
			nextToMain();
		} else {
			finish();
			Intent intent = new Intent(SplashActivity.this, PaymentActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// Type 0 is the value this splash always passes to PaymentActivity.
			intent.putExtra("type", 0);
			startActivity(intent);
		}
	}

	/**
	 * Each key is written only when absent, so later launches keep stored values. The stored
	 * active time is whatever convertTimeMili returns for the configured delay, added to the
	 * current time. For example, if it returns 60000 at time T, T+60000 is stored.
	 */
	private void saveDataIsFirstRun() {
		if (!MySharedPreference.checkKeyValue(mContext, MySharedPreference.ITEM_IS_ACTIVE_SESSION)) {
			MySharedPreference.saveIsActiveSession(mContext, false);
		}


		if (!MySharedPreference.checkKeyValue(mContext, MySharedPreference.ITEM_COUNT_SESSION_SESSION)) {
			MySharedPreference.savingCountSessionShow(mContext, 0);
		}

		if (!MySharedPreference.checkKeyValue(mContext, MySharedPreference.ITEM_TIME_ACTIVE_SESSION)) {
			MySharedPreference.savingTimeActiveSession(mContext,
					(CustomShowPay.convertTimeMili(ConfigInApp.getInstance().getDelaysession()) + System.currentTimeMillis()));
		}
	}
}
