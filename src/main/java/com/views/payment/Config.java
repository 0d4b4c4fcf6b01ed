/*
 * Holds the constants both billing setups share: the license key and merchant ID passed to every
 * BillingProcessor, and the five product IDs checked together as the paid test. It also holds the
 * game class name the splash launches and the request code UEFA2019 matches.
 */
package com.views.payment;

public class Config {
    public final static String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public final static String MERCHANT_ID = null;
    public final static String PRODUCT_ID_IAP = "iap.footballafc.19.99";
    public final static String PRODUCT_ID_IAP_2 = "iap.footballafc.14.99";
    public final static String PRODUCT_ID_IAP_3 = "iap.footballafc.9.99";
    public final static String PRODUCT_ID_IAP_4 = "iap.footballafc.6.99";
    public final static String PRODUCT_ID_IAP_5 = "iap.footballafc.4.99";
    /**
     * Resolved by name through BaseActivity.getClass, not referenced as a class literal.
     */
    public final static String MAIN_GAME_CLASS="com.dratara.uefaleagend.football2019.UEFA2019";
    public static final int REQUESTCODE = 101;
}
