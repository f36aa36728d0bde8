/*
 * Holds the app-wide context set by the activity and reads through it: JSON asset files, and
 * manifest meta-data as strings.
 */
package zygame.ipk.general;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RUtils {

	private static Context mContext;

	public static void setContext(Context context) {
		mContext = context;
	}

	public static Context getContext() {
		return mContext;
	}

	/** The JSON object of a data file in the assets of the running activity. */
	public static JSONObject getAssetJson(String name) {
		// Needs setContext first. A read or parse failure becomes an IllegalStateException naming
		// the asset path, and the stream is closed either way.
		try (InputStream in = mContext.getAssets().open(name)) {
			return new JSONObject(IOUtils.toString(in, "UTF-8"));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("assets/" + name, e);
		}
	}

	public static String getMetaDataKey(Context context, String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// true and numbers come back as Boolean and Integer
			Object value = metaData == null ? null : metaData.get(key);
			// Example: a meta-data value of 12345 comes back as "12345". A missing key or missing
			// meta-data gives null.
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
