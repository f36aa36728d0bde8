package com.ak.torch.shell.loader.rewardvideo;

import com.ak.torch.game.common.listeners.RwdVdAdListener;

/** Stand-in for the 360 ad SDK: loads a rewarded video where the ad core can; show() plays it to its end and closes it. */
public class RwdVdAdLoader {

	private final boolean mCanLoad;
	private RwdVdAdListener mListener;
	private boolean mReady;

	public RwdVdAdLoader(boolean canLoad, RwdVdAdListener listener) {
		mCanLoad = canLoad;
		mListener = listener;
	}

	public void loadAds() {
		if (mListener == null) {
			return;
		}
		if (!mCanLoad) {
			mListener.onAdLoadFailed(-1, "no ad core or ad space id");
			return;
		}
		mReady = true;
		mListener.onAdLoadSuccess();
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		if (!mReady || mListener == null) {
			return;
		}
		mReady = false;
		mListener.onAdVideoPlay();
		mListener.onAdVideoStop();
		mListener.onAdClose();
	}

	public void destroy() {
		mReady = false;
		mListener = null;
	}
}
