/*
 * Maps billing codes to entries. The subclass's initBillingInfo fills the map once, on the first
 * lookup, and an unknown code gives null.
 */
package zygame.ipk.pay;

import android.util.SparseArray;

public abstract class BillingInfoConfig<T> {

	private SparseArray<T> mBillingInfo;

	protected abstract void initBillingInfo(SparseArray<T> billingInfoConfig);

	public T getBillingInfo(int code) {
		if (mBillingInfo == null) {
			mBillingInfo = new SparseArray<T>();
			initBillingInfo(mBillingInfo);
		}
		return mBillingInfo.get(code);
	}
}
