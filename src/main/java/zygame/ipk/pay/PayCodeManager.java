package zygame.ipk.pay;

import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import zygame.ipk.general.RUtils;

public class PayCodeManager {

	private static JSONObject mPayData;

	public static JSONObject getObjectPayData(String key) {
		if (mPayData == null) {
			try {
				mPayData = new JSONObject(IOUtils.toString(RUtils.getContext().getAssets().open("paycode.json"), "UTF-8"));
			} catch (IOException | JSONException e) {
				throw new IllegalStateException("assets/paycode.json", e);
			}
		}
		return mPayData.optJSONObject(key);
	}
}
