package com.ak.torch.shell;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.core.CoreBridge;
import com.ak.torch.shell.core.CoreBridgeLoader;
import com.ak.torch.shell.loader.interstital.InterstitialAdLoader;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;

/** Stand-in for the 360 ad SDK's entry: it loads the ad core; its loaders load ads where the core is loaded. */
public class TorchAd {

	private static CoreBridge mCoreBridge;

	public static void initSdk(Context context, String appKey, boolean debug, boolean useTestAds) {
		mCoreBridge = CoreBridgeLoader.getCoreBridge(context);
	}

	private static boolean canLoad(String adSpaceId) {
		return mCoreBridge != null && !TextUtils.isEmpty(adSpaceId);
	}

	public static InterstitialAdLoader getInterstitialAdLoader(Activity activity, String adSpaceId,
			InterstitialAdListener listener) {
		return new InterstitialAdLoader(canLoad(adSpaceId), listener);
	}

	public static RwdVdAdLoader getRwdVdAdLoader(Activity activity, String adSpaceId, RwdVdAdListener listener,
			boolean autoPlay) {
		return new RwdVdAdLoader(canLoad(adSpaceId), listener);
	}
}
