/*
 * Builds its four buttons in code and leaves by goOn, whether the user closes it or a purchase
 * completes; where goOn goes depends on the type extra read at creation.
 */
package com.views.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Purchase screen. With "type" 0 the splash opened it and it goes on to the game; with 1 the game
 * opened it for a result and it goes back with "comeback".
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener {

	Button btnFree;

	Button btnSub;

	Button btnSale;

	Button btnClose;

	int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives 0, so the screen then behaves as opened by the splash and starts
		// the game on leaving.
		type = getIntent().getIntExtra("type", 0);
		initView(PaymentActivity.this);
	}

	private void initView(Context context) {
		LinearLayout screenMain = new LinearLayout(context);
		screenMain.setOrientation(LinearLayout.VERTICAL);
		screenMain.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		btnFree = addButton(screenMain, "Free");
		btnSub = addButton(screenMain, "Subscribe");
		btnSale = addButton(screenMain, "Sale");
		btnClose = addButton(screenMain, "Close");
		setContentView(screenMain);
	}

	private Button addButton(LinearLayout parent, String text) {
		Button button = new Button(parent.getContext());
		button.setText(text);
		// All buttons share this activity as listener, and onClick tells them apart by identity.
		button.setOnClickListener(this);
		parent.addView(button);
		return button;
	}

	@Override
	public void onClick(View view) {
		// Close, and any view not matched here, leaves without a purchase, so comeback is false.
		if (view == btnFree)
			iAPFreeClick();
		else if (view == btnSub)
			iAPSubClick();
		else if (view == btnSale)
			saleClick();
		else
			goOn(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A purchase finished while the billing screen was in front: go on, and the game shows no ad.
		if (isPurchased)
			goOn(true);
	}

	private void goOn(boolean comeback) {
		// Type 0 starts the game class from Config.MAIN_GAME_CLASS; any other type hands RESULT_OK
		// and the comeback flag back to the opener.
		if (type == 0)
			startActivity(new Intent(PaymentActivity.this, getClass(Config.MAIN_GAME_CLASS)));
		else
			setResult(RESULT_OK, new Intent().putExtra("comeback", comeback));
		// Both paths finish this screen, so back does not return to it.
		finish();
	}
}
