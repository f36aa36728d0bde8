/*
 * Holds the reward callback statically. reward runs it only after start has been called at least
 * once, since nothing here resets the started flag.
 */
package zygame.ipk.service;

public class VideoAdService {

	private static Runnable mRewardCallBack;
	private static boolean mStarted;

	public static void setRewardCallBack(Runnable rewardCallBack) {
		mRewardCallBack = rewardCallBack;
	}

	public static void start() {
		mStarted = true;
	}

	public static void reward() {
		if (mStarted && mRewardCallBack != null) {
			mRewardCallBack.run();
		}
	}
}
