/*
 * Receives a payment's outcome with the id of the item paid for.
 */
package zygame.ipk.pay;

public interface PayCallBack {

	void onSuccess(int id);

	void onFailure(int id);
}
