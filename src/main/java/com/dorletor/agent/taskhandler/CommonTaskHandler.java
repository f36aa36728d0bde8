/*
 * Runs the game's common tasks: it shows an interstitial or video ad, or passes a share request to
 * GameTaskHandler. Each ad is built once by reflection from a class name and then reused. Ad
 * events and video rewards come back through the listener methods here and reach the game as JSON
 * through GameJNI.callFunc. getInstance gives null until init runs, and destroy releases both ads
 * so the next show builds new ones.
 */
package com.dorletor.agent.taskhandler;

import android.app.Activity;
import android.content.Context;

import com.dorletor.agent.GameJNI;

import org.json.JSONObject;

import zygame.ipk.ad.Ad;
import zygame.ipk.ad.AdListener;
import zygame.ipk.agent.taskhandler.GameTaskHandler;
import zygame.ipk.service.VideoAdService;

public class CommonTaskHandler implements AdListener {

	private static CommonTaskHandler mCommonTaskHandler;
	private final Activity mActivity;
	private Ad mInterstitialAd;
	private Ad mVideoAd;

	public static void init(Context context, Activity activity) {
		mCommonTaskHandler = new CommonTaskHandler(activity);
	}

	public static CommonTaskHandler getInstance() {
		return mCommonTaskHandler;
	}

	private CommonTaskHandler(Activity activity) {
		mActivity = activity;
		// The reward callback is held statically by VideoAdService, so the handler constructed
		// last is the one that reports rewards.
		VideoAdService.setRewardCallBack(new Runnable() {
			@Override
			public void run() {
				GameJNI.callFunc("videoCallBack", "{\"isSuccess\":true}");
			}
		});
	}

	public void execCommonTask(String func, JSONObject param) throws ClassNotFoundException {
		if ("showAd".equals(func)) {
			mInterstitialAd = show(mInterstitialAd, "com.dorletor.ad.libad360.ADSDK");
		} else if ("showVideo".equals(func)) {
			mVideoAd = show(mVideoAd, "com.dorletor.ad.libad360.VIDEOSDK");
		} else if ("share".equals(func)) {
			GameTaskHandler.getInstance().share(mActivity, param.optInt("id"), param.optString("text"));
		}
	}

	/**
	 * Builds the ad only on first use, through its (Context, AdListener) constructor with this
	 * handler as listener, and returns it so the caller can keep it. A missing class throws
	 * ClassNotFoundException to the caller; any other reflection failure is wrapped in
	 * IllegalStateException naming the class.
	 */
	private Ad show(Ad ad, String className) throws ClassNotFoundException {
		if (ad == null) {
			Class<?> adClass = Class.forName(className);
			try {
				ad = (Ad) adClass.getConstructor(Context.class, AdListener.class).newInstance(mActivity, this);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(className, e);
			}
		}
		ad.show();
		return ad;
	}

	public void destroy() {
		for (Ad ad : new Ad[] { mInterstitialAd, mVideoAd }) {
			if (ad != null) {
				ad.destroy();
			}
		}
		mInterstitialAd = null;
		mVideoAd = null;
	}

	private void adCallBack(String event) {
		GameJNI.callFunc("adCallBack", "{\"event\":\"" + event + "\"}");
	}

	@Override
	public void onShow() {
		adCallBack("onShow");
	}

	@Override
	public void onError(String msg) {
		// quote escapes the message and wraps it in quotes, so text holding quotes or backslashes
		// still gives valid JSON.
		GameJNI.callFunc("adCallBack", "{\"event\":\"onError\",\"msg\":" + JSONObject.quote(msg) + "}");
	}

	@Override
	public void onDismissed() {
		adCallBack("onDismissed");
	}

	@Override
	public void onClick() {
		adCallBack("onClick");
	}
}
