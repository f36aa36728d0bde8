/*
 * Base class for an ad. The constructor calls onInit, which runs before any subclass field
 * initializers.
 */
package zygame.ipk.ad;

import android.content.Context;

public abstract class Ad {

	protected Context mContext;
	protected AdListener mAdListener;

	public Ad(Context context) {
		this(context, null);
	}

	public Ad(Context context, AdListener adListener) {
		mContext = context;
		mAdListener = adListener;
		onInit();
	}

	protected abstract void onInit();

	public abstract boolean show();

	public abstract void destroy();
}
