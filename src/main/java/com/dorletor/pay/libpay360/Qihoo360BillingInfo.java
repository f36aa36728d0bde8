/*
 * Packs one item's order details into a Bundle of strings, each under its parameter name. mOrder
 * is package-private so that PAYSDK in the same package can pass it to BillingService.pay.
 */
package com.dorletor.pay.libpay360;

import android.os.Bundle;

public class Qihoo360BillingInfo {

	final Bundle mOrder = new Bundle();

	public Qihoo360BillingInfo(String productName, String productId, String amount, String appName,
			String appUserName, String appUserId, String exchangeRate) {
		mOrder.putString("productName", productName);
		mOrder.putString("productId", productId);
		mOrder.putString("amount", amount);
		mOrder.putString("appName", appName);
		mOrder.putString("appUserName", appUserName);
		mOrder.putString("appUserId", appUserId);
		mOrder.putString("exchangeRate", exchangeRate);
	}
}
