/*
 * A lazily created singleton. It checks whether a package is installed, using the context from
 * RUtils, and starts a text share whose outcome goes to the registered ShareCallBack with the
 * caller's id.
 */
package zygame.ipk.agent.taskhandler;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

import zygame.ipk.general.RUtils;
import zygame.ipk.share.ShareCallBack;

public class GameTaskHandler {

	private static GameTaskHandler mGameTaskHandler;
	private ShareCallBack mShareCallBack;

	public static GameTaskHandler getInstance() {
		if (mGameTaskHandler == null) {
			mGameTaskHandler = new GameTaskHandler();
		}
		return mGameTaskHandler;
	}

	public boolean checkApp(String packageName) {
		try {
			// Only whether this lookup throws matters; the returned info is discarded.
			RUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void setShareCallBack(ShareCallBack shareCallBack) {
		mShareCallBack = shareCallBack;
	}

	public void share(Activity activity, final int id, String text) {
		// The listener reads mShareCallBack when a result arrives, so the callback set at that
		// moment gets it, keyed by this call's id.
		new ShareAction(activity).withText(text).setCallback(new UMShareListener() {
			@Override
			public void onResult() {
				mShareCallBack.onSuccessful(id);
			}

			@Override
			public void onError() {
				mShareCallBack.onFailure(id);
			}

			@Override
			public void onCancel() {
				mShareCallBack.onCancel(id);
			}
		}).share();
	}
}
