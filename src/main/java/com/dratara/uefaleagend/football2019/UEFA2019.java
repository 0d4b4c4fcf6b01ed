/*
 * Runs the Unity game activity and connects the game's callback interface to ad display and a
 * purchase gate. onCreate registers the activity with Kkoma, starts the ad SDK, and builds the
 * billing processor. The two ad objects are created only when the SDK's init reports completion,
 * and the lifecycle methods forward start, stop, pause and destroy to them once they exist. Before
 * any ad or payment screen is shown, the five product IDs in Config are checked against the
 * billing processor, and owning any one of them suppresses both. Of the game callbacks, only
 * oShowAd, oPause and oQuitDialog do anything.
 */
package com.dratara.uefaleagend.football2019;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.coread.adsdkandroid2019.Constant;
import com.coread.adsdkandroid2019.OnListenerInitData;
import com.coread.adsdkandroid2019.PAdShow;
import com.coread.adsdkandroid2019.VAdShow;
import com.establish.striving.AbsKkoma;
import com.establish.striving.Kkoma;
import com.unity3d.player.UnityPlayerActivity;
import com.views.payment.Config;
import com.views.payment.CustomShowPay;

public class UEFA2019 extends UnityPlayerActivity implements AbsKkoma {

	/**
	 * Null until the ad SDK's init calls onComplete, which is why every lifecycle forwarder checks
	 * for null first.
	 */
	VAdShow vadShow;
	PAdShow padShow;

	private BillingProcessor bp;
	Context mContext;

	private Handler handler;

	/**
	 * Only onBillingError acts, showing a short toast; purchase, restore and init events are
	 * ignored here.
	 */
	BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {

		@Override
		public void onPurchaseHistoryRestored() {

		}

		@Override
		public void onProductPurchased(@NonNull String productId,
				@Nullable TransactionDetails details) {

		}

		@Override
		public void onBillingInitialized() {

		}

		@Override
		public void onBillingError(int errorCode, @Nullable Throwable error) {
			showToastMsg("Buy Error");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		Kkoma.init(UEFA2019.this);
		try {
			handler = new Handler();
		} catch (Exception e) {
		}

		// The ad objects are created only in onComplete; after onError they stay null, and the
		// later CustomShowPay calls receive null for them.
		Constant.initFistAd(this, new OnListenerInitData() {
			@Override
			public void onError() {

			}

			@Override
			public void onComplete() {
				vadShow = new VAdShow(UEFA2019.this);
				padShow = new PAdShow(UEFA2019.this);
			}
		});

		// bp is assigned here, so checkPayIAP and everything that calls it must not run before
		// onCreate.
		initBilling();

	}

	@Override
	protected void onStart() {
		super.onStart();
		if (vadShow != null)
			vadShow.onStartActivity();

		if (padShow != null)
			padShow.onStartActivity();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (vadShow != null)
			vadShow.onStopActivity();


		if (padShow != null)
			padShow.onStopActivity();
	}


	@Override
	protected void onPause() {
		super.onPause();
		if (vadShow != null)
			vadShow.onPauseActivity();

		if (padShow != null)
			padShow.onPauseActivity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (vadShow != null)
			vadShow.onDestroyActivity();

		if (padShow != null)
			padShow.onDestroyActivity();
	}

	private void initBilling() {
		bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
	}

	private void showToastMsg(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}


	/**
	 * Asks the billing processor whether it has a purchase recorded for the given product ID.
	 */
	public boolean checkPayIAP(String idIAP) {
		return bp.isPurchased(idIAP);
	}

	/**
	 * Owning any one of the five products counts as paid and skips the payment screen; otherwise
	 * CustomShowPay shows it with both ad objects.
	 */
	private void launchPay() {
		if(checkPayIAP(Config.PRODUCT_ID_IAP) || checkPayIAP(Config.PRODUCT_ID_IAP_2)
				|| checkPayIAP(Config.PRODUCT_ID_IAP_3) || checkPayIAP(Config.PRODUCT_ID_IAP_4)
				|| checkPayIAP(Config.PRODUCT_ID_IAP_5))
			return;
		CustomShowPay.showPaymentInside(mContext, vadShow, padShow);

	}




	/**
	 * Uses the same five-product gate as launchPay, so a paying user never sees these ads.
	 */
	private void showVideoAd() {
		if(checkPayIAP(Config.PRODUCT_ID_IAP) || checkPayIAP(Config.PRODUCT_ID_IAP_2)
				|| checkPayIAP(Config.PRODUCT_ID_IAP_3) || checkPayIAP(Config.PRODUCT_ID_IAP_4)
				|| checkPayIAP(Config.PRODUCT_ID_IAP_5))
			return;
		CustomShowPay.showQC(vadShow, padShow);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only Config.REQUESTCODE is handled here. With RESULT_OK, a video ad follows unless the
		// "comeback" extra is true. Cancelled and other result codes do nothing, and other request
		// codes stop after the super call.
		if (requestCode == Config.REQUESTCODE) {
			switch (resultCode) {
				case RESULT_OK:
					if (!data.getBooleanExtra("comeback", false)) {
						showVideoAd();
					}
					break;
				case RESULT_CANCELED:

					break;
				default:
					break;
			}
			return;
		}

	}


	/**
	 * Closing the quit dialog shows a video ad, subject to the purchase gate.
	 */
	@Override
	public void oQuitDialog() {
		showVideoAd();
	}

	@Override
	public void oVoteGameStore() {

	}

	@Override
	public void oShareSpread() {

	}

	@Override
	public void oEndGame() {

	}

	/**
	 * A game pause also shows a video ad, subject to the purchase gate.
	 */
	@Override
	public void oPause() {
		showVideoAd();
	}

	@Override
	public void oResume() {

	}

	@Override
	public void oNextLevel() {

	}

	@Override
	public void oHomeScreen() {

	}

	@Override
	public void oGetItem(String message) {

	}

	@Override
	public void oVideo(String message) {

	}

	@Override
	public void oVideo() {

	}

	@Override
	public void oPopupFull() {

	}

	@Override
	public void oPlayAgain() {

	}

	@Override
	public void onShBannerEnsign() {

	}

	@Override
	public void onDeleteBanner() {

	}

	@Override
	public void oTopAppsTrending() {

	}

	@Override
	public void openURL(String url) {

	}

	@Override
	public void oPushMessage(String idx) {

	}

	@Override
	public void oShowAd(String message) {
		// Only these two exact messages show a video ad; any other message, including an unknown
		// one, opens the payment flow instead.
		if (message.equals("callPratciseFailed") || message.equals("callPratciseSuccess")) {
			showVideoAd();
		} else {
			launchPay();
		}
	}

}
