/*
 * Caches assets/paycode.json on first use; a key that is missing or not an object gives null.
 */
package zygame.ipk.pay;

import org.json.JSONObject;

import zygame.ipk.general.RUtils;

public class PayCodeManager {

	private static JSONObject mPayData;

	public static JSONObject getObjectPayData(String key) {
		if (mPayData == null) {
			mPayData = RUtils.getAssetJson("paycode.json");
		}
		return mPayData.optJSONObject(key);
	}
}
