/*
 * Receives a share's outcome with the id the share was started with.
 */
package zygame.ipk.share;

public interface ShareCallBack {

	void onSuccessful(int id);

	void onFailure(int id);

	void onCancel(int id);
}
