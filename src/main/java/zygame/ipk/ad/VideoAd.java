/*
 * Marks an ad as a video ad; it adds nothing to Ad's constructors.
 */
package zygame.ipk.ad;

import android.content.Context;

public abstract class VideoAd extends Ad {

	public VideoAd(Context context) {
		super(context);
	}

	public VideoAd(Context context, AdListener adListener) {
		super(context, adListener);
	}
}
