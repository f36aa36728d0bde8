/*
 * Adapts the 360 rewarded-video loader to VideoAd. onInit initialises TorchAd, builds the loader
 * with a listener that relays events to mAdListener, preloads one ad and starts VideoAdService.
 * show plays the cached ad when the loader reports it ready.
 */
package com.dorletor.ad.libad360;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;

import zygame.ipk.ad.AdListener;
import zygame.ipk.ad.VideoAd;
import zygame.ipk.general.RUtils;
import zygame.ipk.service.VideoAdService;

public class VIDEOSDK extends VideoAd {
	
	public VIDEOSDK(Context context) {
		super(context);
	}
	
	public VIDEOSDK(Context context, AdListener mAdListener) {
		super(context, mAdListener);
	}

	private RwdVdAdLoader mLoader;


	@Override
	protected void onInit() {
		Log.i("KengSDK", "360视频广告开始初始化");
		// Unlike the interstitial adapter, debug mode is fixed to false here.
		TorchAd.initSdk(mContext, RUtils.getMetaDataKey(mContext, "360_APPKEY"), false, false);
		mLoader = TorchAd.getRwdVdAdLoader((Activity) RUtils.getContext(), RUtils.getMetaDataKey(mContext, "360_ADID"), new RwdVdAdListener() {

			@Override
			public void onAdLoadSuccess() {
				Log.i("KengSDK", "360视频广告加载成功");
			}

			@Override
			public void onAdLoadFailed(int code, String msg) {
				Log.i("KengSDK", "360视频广告加载失败，失败代码：" + code +"，失败原因："+msg);
				mAdListener.onError(msg);
			}

			@Override
			public void onAdVideoStop() {
				Log.i("KengSDK", "360视频广告结束");
				// The reward is granted when the video stops, not on close; close only reports
				// onDismissed.
				VideoAdService.reward();
			}

			@Override
			public void onAdVideoPlay() {
				Log.i("KengSDK", "360视频广告播放");
				mAdListener.onShow();
			}

			@Override
			public void onAdClose() {
				Log.i("KengSDK", "360视频广告关闭");
				mAdListener.onDismissed();			}

			@Override
			public void onAdClick() {
				Log.i("KengSDK", "360视频广告点击");
				mAdListener.onClick();
			}
		}, true);
		mLoader.loadAds();
		VideoAdService.start();
	}

	@Override
	public boolean show() {
		Log.i("KengSDK", "360视频广告开始播放");
		// Returns true only when a ready ad was shown; false tells the caller nothing played while
		// a fresh load starts for the next attempt.
		if(mLoader.isReady()) {
			mLoader.show();
			return true;
		} else {
			// 没有广告缓存，需要重新加载广告
			mLoader.loadAds();
		}
		return false;
	}

	@Override
	public void destroy() {
		mLoader.destroy();
	}

}
