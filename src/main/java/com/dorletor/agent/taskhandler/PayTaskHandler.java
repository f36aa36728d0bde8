/*
 * Forwards pay requests from the game to PAYSDK and reports each result back through GameJNI as
 * payCallBack JSON. While paused, results are queued and sent in arrival order on resume; destroy
 * drops any still held.
 */
package com.dorletor.agent.taskhandler;

import android.app.Activity;
import android.content.Context;

import com.dorletor.agent.GameJNI;
import com.dorletor.pay.libpay360.PAYSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zygame.ipk.pay.PayCallBack;

public class PayTaskHandler implements PayCallBack {

	private static PayTaskHandler mPayTaskHandler;
	private final PAYSDK mPaySDK;
	private final List<String> mHeldResults = new ArrayList<String>();
	private boolean mPaused;

	public static void init(Context context) {
		mPayTaskHandler = new PayTaskHandler(context);
	}

	public static PayTaskHandler getInstance() {
		return mPayTaskHandler;
	}

	private PayTaskHandler(Context context) {
		// The context must be an Activity, or this cast throws ClassCastException.
		mPaySDK = new PAYSDK((Activity) context);
	}

	public void execPayTask(String func, JSONObject param) {
		if ("pay".equals(func)) {
			mPaySDK.pay(param.optInt("id"), this);
		}
	}

	@Override
	public void onSuccess(int id) {
		payCallBack("{\"isSuccess\":true" + ",\"id\":" + id + "}");
	}

	@Override
	public void onFailure(int id) {
		payCallBack("{\"isSuccess\":false" + ",\"id\":" + id + "}");
	}

	/**
	 * Example: onSuccess(2) while paused stores {"isSuccess":true,"id":2}, and the game gets it
	 * only on the next resume.
	 */
	private void payCallBack(String json) {
		if (mPaused) {
			mHeldResults.add(json);
		} else {
			GameJNI.callFunc("payCallBack", json);
		}
	}

	public void pause() {
		mPaused = true;
	}

	public void resume() {
		mPaused = false;
		for (String json : mHeldResults) {
			GameJNI.callFunc("payCallBack", json);
		}
		mHeldResults.clear();
	}

	public void destroy() {
		mHeldResults.clear();
	}
}
