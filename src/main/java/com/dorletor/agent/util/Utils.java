/*
 * Gives the game facts about the device and app: whether a network is connected, the device id,
 * version data from the package manager, and manifest meta-data values read as strings through
 * RUtils.
 */
package com.dorletor.agent.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import zygame.ipk.general.RUtils;

public class Utils {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// A null info means no active network; both that case and a network that is present but
		// not connected count as unavailable.
		return info != null && info.isConnected();
	}

	public static boolean isRefusedToURL(Context context) {
		// Only the text "true" counts. RUtils turns a boolean true into that text, and a missing
		// key gives null, which counts as false.
		return "true".equals(getMetaDataKey(context, "REFUSED_TO_URL"));
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	public static String getChannel(Context context) {
		return getMetaDataKey(context, "UMENG_CHANNEL");
	}

	public static String getInterstitialKey(Context context) {
		return getMetaDataKey(context, "INTERSTITIAL_KEY");
	}

	public static String getBannerKey(Context context) {
		return getMetaDataKey(context, "BANNER_KEY");
	}

	public static String getMetaDataKey(Context context, String key) {
		return RUtils.getMetaDataKey(context, key);
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// A lookup of the running app's own package is expected to succeed, so a failure is
			// rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}
}
