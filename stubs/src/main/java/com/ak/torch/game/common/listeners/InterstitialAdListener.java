package com.ak.torch.game.common.listeners;

/** Stand-in for the 360 ad SDK: what an interstitial loader reports. */
public interface InterstitialAdListener {

	void onAdLoadSuccess();

	void onAdLoadFailed(int code, String msg);

	void onAdShow();

	void onAdClose();

	void onAdClick();
}
