/*
 * Constant's init here calls only onComplete.
 */
package com.coread.adsdkandroid2019;

/**
 * Stand-in for the ad SDK's init listener.
 */
public interface OnListenerInitData {
	void onError();

	void onComplete();
}
