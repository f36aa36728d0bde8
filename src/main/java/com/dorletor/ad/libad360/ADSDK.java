/*
 * Adapts the 360 interstitial loader to the game's Ad base class. onInit initialises TorchAd from
 * manifest meta-data and builds the loader, whose callbacks are relayed to mAdListener, and show
 * requests a load.
 */
package com.dorletor.ad.libad360;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.interstital.InterstitialAdLoader;

import zygame.ipk.ad.Ad;
import zygame.ipk.ad.AdListener;
import zygame.ipk.general.RUtils;

public class ADSDK extends Ad {

	public ADSDK(Context mContext) {
		super(mContext);
	}

	public ADSDK(Context mContext, AdListener mAdListener) {
		super(mContext, mAdListener);
	}

	/**
	 * Null until adListener runs from onInit, so show and destroy depend on init having happened
	 * first.
	 */
	private InterstitialAdLoader mLoader;

	@Override
	protected void onInit() {
		Log.i("KengSDK", "360插屏广告初始化");
		// Boolean.parseBoolean is true only for "true" ignoring case; a missing key gives false,
		// i.e. non-debug mode.
		String debugInfo  = RUtils.getMetaDataKey(mContext, "360_DEBUG");
		TorchAd.initSdk(RUtils.getContext(), RUtils.getMetaDataKey(mContext, "360_APPKEY"), Boolean.parseBoolean(debugInfo), false);
		adListener();
		Log.i("KengSDK", "输出当前的模式"+debugInfo);
	}

	public void adListener() {
		// RUtils.getContext() must be an Activity here, or the cast throws during init.
		mLoader = TorchAd.getInterstitialAdLoader((Activity) RUtils.getContext(),RUtils.getMetaDataKey(mContext, "360_SPACEID"), new InterstitialAdListener() {

			@Override
			public void onAdLoadSuccess() {
				Log.i("KengSDK", "360插屏广告加载成功回调");
			}

			@Override
			public void onAdLoadFailed(int code, String msg) {
				Log.i("KengSDK", "360插屏广告加载失败回调，错误码：" + code + "，错误原因：" + msg);
				mAdListener.onError(msg);
			}

			@Override
			public void onAdShow() {
				Log.i("KengSDK", "360插屏广告展示回调");
				mAdListener.onShow();
			}

			@Override
			public void onAdClose() {
				Log.i("KengSDK", "360插屏广告关闭回调");
				mAdListener.onDismissed();
			}

			@Override
			public void onAdClick() {
				Log.i("KengSDK", "360插屏广告点击回调");
				mAdListener.onClick();
			}
		});
	}

	@Override
	public boolean show() {
		Log.i("KengSDK", "360插屏广告展示");
		// Only requests a load and returns true regardless; a later failure reaches the caller as
		// mAdListener.onError through onAdLoadFailed.
		mLoader.loadAds();
		return true;
	}

	@Override
	public void destroy() {
		mLoader.destroy();
	}

}
