/*
 * Base activity for payment screens. It owns a billing processor created in onCreate and builds
 * its purchase checks, subscription checks and purchase launchers on top of it. When a product
 * purchase completes, the billing handler sets isPurchased, and onActivityResult routes results to
 * the processor first, so subclasses see the flag change without their own billing code. saleClick
 * offers one of four products picked at random.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Random;

public class BaseActivity extends Activity {

    /**
     * Created in onCreate; every public method below uses it, so none may be called before
     * onCreate has run.
     */
    private BillingProcessor bp;
    /**
     * Reset to false on each onCreate and set true in onProductPurchased; nothing in this class
     * clears it otherwise.
     */
    protected boolean isPurchased = false;
    protected Activity mActivity;




    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {

        @Override
        public void onPurchaseHistoryRestored() {

        }

        @Override
        public void onProductPurchased(@NonNull String productId,
                                       @Nullable TransactionDetails details) {
            try {
                BaseActivity.this.isPurchased = true;
            } catch (Exception e) {
            }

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
        mActivity = BaseActivity.this;
        isPurchased = false;
        initBilling();
    }

    /**
     * Results the processor does not claim as its own fall through to the normal Activity
     * handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library reports a finished purchase only from here.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    private void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean checkPayIAP(String idIAP) {
        return bp.isPurchased(idIAP);
    }

    public boolean checkPaySUB(String idSUB) {
        return bp.isSubscribed(idSUB);
    }


    public void paymentIAP(String idIAP) {
        bp.purchase(mActivity, idIAP);
    }

    public void paymentSUB(String idSUB) {
        bp.subscribe(mActivity, idSUB);
    }


    /**
     * Overloads Object.getClass with a lookup by fully qualified name. For Config.MAIN_GAME_CLASS
     * it returns the game activity class; if the name is not found, it prints the stack trace and
     * returns null.
     */
    public Class<?> getClass(String name) {

        Class<?> classType = null;

        try {
            classType = Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return classType;
    }

    /**
     * Always starts a purchase of the first product ID.
     */
    public void iAPFreeClick() {
        paymentIAP(Config.PRODUCT_ID_IAP);
    }

    /**
     * Always starts a purchase of PRODUCT_ID_IAP_2, which saleClick can also pick.
     */
    public void iAPSubClick() {
        paymentIAP(Config.PRODUCT_ID_IAP_2);
    }

    /**
     * nextInt(5) yields 0 to 4. A 1 picks IAP_3, 2 picks IAP_4, 3 picks IAP_2, and both 0 and 4
     * fall to the default IAP_5. So IAP_5 has a 2/5 chance, each of the others 1/5, and
     * PRODUCT_ID_IAP is never chosen.
     */
    public void saleClick() {
        Random rnd = new Random();
        int ranValue = rnd.nextInt(5);
        switch (ranValue) {
            case 1:
                paymentIAP(Config.PRODUCT_ID_IAP_3);
                break;
            case 2:
                paymentIAP(Config.PRODUCT_ID_IAP_4);
                break;
            case 3:
                paymentIAP(Config.PRODUCT_ID_IAP_2);
                break;
            default:
                paymentIAP(Config.PRODUCT_ID_IAP_5);
                break;
        }
    }
}
