package zygame.ipk.agent.taskhandler;

import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import zygame.ipk.general.RUtils;

public class OnlineTaskHandler {

	private static JSONObject mOnlineData;

	public static String getOnlineString(String key) {
		if (mOnlineData == null) {
			try {
				mOnlineData = new JSONObject(IOUtils.toString(RUtils.getContext().getAssets().open("online.json"), "UTF-8"));
			} catch (IOException | JSONException e) {
				throw new IllegalStateException("assets/online.json", e);
			}
		}
		return mOnlineData.optString(key);
	}

	public static boolean isReview() {
		return "true".equals(getOnlineString("isReview"));
	}
}
