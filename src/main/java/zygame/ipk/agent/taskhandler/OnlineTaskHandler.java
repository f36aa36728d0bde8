/*
 * Reads values from assets/online.json, loaded once on first use and cached. A missing key gives
 * an empty string, so isReview is true only for the text "true".
 */
package zygame.ipk.agent.taskhandler;

import org.json.JSONObject;

import zygame.ipk.general.RUtils;

public class OnlineTaskHandler {

	private static JSONObject mOnlineData;

	public static String getOnlineString(String key) {
		if (mOnlineData == null) {
			mOnlineData = RUtils.getAssetJson("online.json");
		}
		return mOnlineData.optString(key);
	}

	public static boolean isReview() {
		return "true".equals(getOnlineString("isReview"));
	}
}
