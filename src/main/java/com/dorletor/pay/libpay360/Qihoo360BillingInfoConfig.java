/*
 * Lazily creates one shared billing configuration for the 360 pay channel and fills its sparse
 * array of billing items from the "360Online" pay data. initBillingInfo reads the app's label,
 * then turns each JSON entry except "base" into a Qihoo360BillingInfo keyed by that entry's
 * integer key.
 */
package com.dorletor.pay.libpay360;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.SparseArray;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import zygame.ipk.pay.BillingInfoConfig;
import zygame.ipk.pay.PayCodeManager;
import zygame.ipk.pay.manager.PayManager;

public class Qihoo360BillingInfoConfig extends
		BillingInfoConfig<Qihoo360BillingInfo> {

	private static Context mContext;

	private static Qihoo360BillingInfoConfig mSingleConfig = null;


	/**
	 * Only the first call's context is stored; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static Qihoo360BillingInfoConfig getInstance(Context context) {
		if (mSingleConfig == null) {
			mContext = context;
			mSingleConfig = new Qihoo360BillingInfoConfig();
		}
		return mSingleConfig;
	}

	/**
	 * 初始化计费项目
	 * 
	 * @param billingInfoConfig
	 */
	@Override
	protected void initBillingInfo(
			SparseArray<Qihoo360BillingInfo> billingInfoConfig) {

		JSONObject pObject = PayCodeManager.getObjectPayData("360Online");

		// If the label lookup fails, this literal text is what every item receives.
		String appName = "null";
		try {
			// This cast requires the context given to getInstance to be an Activity.
			PackageInfo pkg = mContext.getPackageManager().getPackageInfo(
					((Activity) mContext).getApplication().getPackageName(), 0);
			appName = pkg.applicationInfo.loadLabel(mContext.getPackageManager())
					.toString();
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		Log.i("KengSDK", "appName:" + appName);
		Log.i("KengSDK", "json:" + pObject.toString());

		// 初始化计费配置
		Iterator<String> keys = pObject.keys();
		Log.i("KengSDK", "输出keys" + keys);
		Log.i("KengSDK", "输出keys.hasNext()" + keys.hasNext());
		while (keys.hasNext()) {

			String key = keys.next();
			try {

				Log.i("KengSDK", "360支付加载计费代码，key的参数为：" + key);
				// The "base" entry is skipped. Every other key must parse as an integer, so "3"
				// becomes index 3; a non-numeric key throws NumberFormatException, which is not
				// caught here.
				if (!"base".equals(key)) {
					Log.i("KengSDK", "key的参数为：" + key);

					JSONObject pOb = pObject.getJSONObject(key);

					// with the "alpha" pay channel present every item costs "1"
					billingInfoConfig.put(Integer.parseInt(key),
							new Qihoo360BillingInfo(pOb.getString("productName"), key,
									PayManager.getInstance().getPayAtName("alpha") != null ? "1"
											: pOb.getString("amount"), appName, appName,
									"acmesoft", "0"));
				}
			} catch (JSONException e) {
				// A malformed entry is logged and skipped, so the remaining entries still load.
				e.printStackTrace();
			}

		}

	}

}
