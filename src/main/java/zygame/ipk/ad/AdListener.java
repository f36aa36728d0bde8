/*
 * Events an ad reports to its owner; an error carries a message.
 */
package zygame.ipk.ad;

public interface AdListener {

	void onShow();

	void onError(String msg);

	void onDismissed();

	void onClick();
}
