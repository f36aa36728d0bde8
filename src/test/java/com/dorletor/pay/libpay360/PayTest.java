/*
 * Checks the pay path from the game's pay task through the billing config and BillingService to
 * payCallBack. It also checks how the config builds entries from paycode.json.
 */
package com.dorletor.pay.libpay360;

import static com.dorletor.vector.AppActivityTest.idle;
import static com.dorletor.vector.AppActivityTest.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorletor.agent.GameAgent;
import com.dorletor.vector.AppActivity;
import com.qihoo.billing.BillingService;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import zygame.ipk.pay.PayCodeManager;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * Sends a pay task for the id, then runs the main looper so the result arrives.
	 */
	private static void pay(int id) {
		GameAgent.execTask("{\"group\":\"pay\",\"func\":\"pay\",\"param\":{\"id\":" + id + "}}");
		idle();
	}

	@Test
	public void paysAnItemThroughTheBillingService() {
		Robolectric.setupActivity(AppActivity.class);
		pay(1);
		// The first log line tagged BillingService is taken as the order, so its text must show
		// the Bundle's fields.
		String order = ShadowLog.getLogsForTag("BillingService").get(0).msg;
		assertTrue(order, order.contains("productName=60钻石") && order.contains("amount=600")
				&& order.contains("appName=Game") && order.contains("productId=1"));
		// The service answers unpaid by default, so even a known item reports failure.
		assertEquals(List.of("payCallBack {\"isSuccess\":false,\"id\":1}"), received());

		ShadowLog.clear();
		// Reset in finally, so that an exception here does not leave paying switched on for later
		// tests.
		BillingService.setPaid(true);
		try {
			pay(2);
			// Item 99 has no billing entry, so it fails even though the service would pay.
			pay(99);
		} finally {
			BillingService.setPaid(false);
		}
		assertEquals(List.of("payCallBack {\"isSuccess\":true,\"id\":2}", "payCallBack {\"isSuccess\":false,\"id\":99}"),
				received());
	}

	@Test
	public void skipsBaseAndMalformedItemsAndPricesAlphaAtOne() throws Exception {
		Activity activity = Robolectric.setupActivity(AppActivity.class);
		Qihoo360BillingInfoConfig.getInstance(activity);
		Field payData = PayCodeManager.class.getDeclaredField("mPayData");
		payData.setAccessible(true);
		// Replaces the cached paycode.json with a channel holding a base entry, a non-object item
		// 1 and an item 2 with only a name, plus an empty alpha section.
		payData.set(null, new JSONObject("{\"360Online\":{\"base\":{},\"1\":\"malformed\",\"2\":{\"productName\":\"B\"}},\"alpha\":{}}"));
		try {
			Qihoo360BillingInfoConfig config = new Qihoo360BillingInfoConfig();
			// The non-object entry is skipped, and item 2, which gives no price, gets the amount
			// "1".
			assertNull(config.getBillingInfo(1));
			assertEquals("1", config.getBillingInfo(2).mOrder.getString("amount"));
		} finally {
			// Clearing the field makes the next read reload the real asset.
			payData.set(null, null);
		}
	}
}
