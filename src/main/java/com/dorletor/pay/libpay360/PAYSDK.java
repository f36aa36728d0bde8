/*
 * Turns a game item id into an order from Qihoo360BillingInfoConfig and hands it to
 * BillingService. The service's paid flag is mapped to onSuccess or onFailure on the given
 * callback, with the same id.
 */
package com.dorletor.pay.libpay360;

import android.app.Activity;
import android.util.Log;

import com.qihoo.billing.BillingService;

import zygame.ipk.pay.PayCallBack;

public class PAYSDK {

	private final Activity mActivity;

	public PAYSDK(Activity activity) {
		mActivity = activity;
	}

	public void pay(final int id, final PayCallBack callBack) {
		Qihoo360BillingInfo info = Qihoo360BillingInfoConfig.getInstance(mActivity).getBillingInfo(id);
		// An id with no billing entry fails at once, without calling the service.
		if (info == null) {
			Log.i("KengSDK", "360支付没有计费点:" + id);
			callBack.onFailure(id);
			return;
		}
		BillingService.pay(mActivity, info.mOrder, new BillingService.Listener() {
			@Override
			public void onResult(boolean paid) {
				if (paid) {
					callBack.onSuccess(id);
				} else {
					callBack.onFailure(id);
				}
			}
		});
	}
}
