package com.ak.torch.game.common.listeners;

/** Stand-in for the 360 ad SDK: what a rewarded video loader reports. */
public interface RwdVdAdListener {

	void onAdLoadSuccess();

	void onAdLoadFailed(int code, String msg);

	void onAdVideoPlay();

	void onAdVideoStop();

	void onAdClose();

	void onAdClick();
}
