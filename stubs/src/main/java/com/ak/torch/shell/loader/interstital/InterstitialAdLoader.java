package com.ak.torch.shell.loader.interstital;

import com.ak.torch.game.common.listeners.InterstitialAdListener;

/** Stand-in for the 360 ad SDK: loads an interstitial and shows it at once, where the ad core can. */
public class InterstitialAdLoader {

	private final boolean mCanLoad;
	private InterstitialAdListener mListener;

	public InterstitialAdLoader(boolean canLoad, InterstitialAdListener listener) {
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
		mListener.onAdLoadSuccess();
		mListener.onAdShow();
	}

	public void destroy() {
		mListener = null;
	}
}
