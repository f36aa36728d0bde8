/*
 * A lazily created singleton that reads paycode.json through PayCodeManager. It gives a named
 * section, or the channel string stored under a type in the payChannel section, and null where
 * either is absent.
 */
package zygame.ipk.pay.manager;

import org.json.JSONObject;

import zygame.ipk.pay.PayCodeManager;

public class PayManager {

	private static PayManager mPayManager;

	public static PayManager getInstance() {
		if (mPayManager == null) {
			mPayManager = new PayManager();
		}
		return mPayManager;
	}

	public String getPayChannelString(String type) {
		JSONObject channels = PayCodeManager.getObjectPayData("payChannel");
		return channels == null ? null : channels.optString(type, null);
	}

	public JSONObject getPayAtName(String name) {
		return PayCodeManager.getObjectPayData(name);
	}
}
