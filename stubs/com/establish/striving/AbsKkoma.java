/*
 * The tests call oShowAd and oQuitDialog through Kkoma.callbacks.
 */
package com.establish.striving;

/**
 * Stand-in for the game bridge's callbacks, which the game's side calls.
 */
public interface AbsKkoma {
	void oQuitDialog();

	void oVoteGameStore();

	void oShareSpread();

	void oEndGame();

	void oPause();

	void oResume();

	void oNextLevel();

	void oHomeScreen();

	void oGetItem(String message);

	void oVideo(String message);

	void oVideo();

	void oPopupFull();

	void oPlayAgain();

	void onShBannerEnsign();

	void onDeleteBanner();

	void oTopAppsTrending();

	void openURL(String url);

	void oPushMessage(String idx);

	void oShowAd(String message);
}
