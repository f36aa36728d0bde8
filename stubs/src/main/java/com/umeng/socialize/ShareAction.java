package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Umeng share SDK. WeChat is not on this machine: share() keeps the listener pending
 * until WeChat's answer reaches WXCallbackActivity.
 */
public class ShareAction {

	private static UMShareListener mPendingListener;
	private String mText;
	private UMShareListener mListener;

	public ShareAction(Activity activity) {
	}

	public ShareAction withText(String text) {
		mText = text;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		mListener = listener;
		return this;
	}

	public void share() {
		Log.i("ShareAction", "share to WeChat: " + mText);
		mPendingListener = mListener;
	}

	public static UMShareListener takePendingListener() {
		UMShareListener listener = mPendingListener;
		mPendingListener = null;
		return listener;
	}
}
