package com.qihoo.billing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the 360 billing service: it takes an order and answers unpaid.
 * Only a test's own call to setPaid makes it answer paid.
 */
public class BillingService {

	public interface Listener {
		void onResult(boolean paid);
	}

	private static boolean mPaid;

	public static void setPaid(boolean paid) {
		mPaid = paid;
	}

	public static void pay(Activity activity, Bundle order, Listener listener) {
		Log.i("BillingService", "order " + order);
		listener.onResult(mPaid);
	}
}
