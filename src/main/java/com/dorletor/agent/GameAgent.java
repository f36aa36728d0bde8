/*
 * Singleton bridge from the game's script side to native handlers. The game sends JSON strings
 * naming a func, and for tasks also a group and param; static dispatchers route these to task
 * handlers or answer directly. execTask runs later on the main thread, while execBooleanTask and
 * execStringTask run on the caller's thread and return a value. Later results, such as share
 * outcomes and feedback sync, go back through GameJNI.callFunc. init must run first because every
 * dispatcher reads the context it stores.
 */
package com.dorletor.agent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorletor.agent.taskhandler.CommonTaskHandler;
import com.dorletor.agent.taskhandler.PayTaskHandler;
import com.dorletor.agent.util.Utils;
import com.dorletor.vector.ActivityLifeCycle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import zygame.ipk.agent.taskhandler.AdPosHandler;
import zygame.ipk.agent.taskhandler.GameTaskHandler;
import zygame.ipk.agent.taskhandler.OnlineTaskHandler;
import zygame.ipk.general.RUtils;
import zygame.ipk.notch.AndroidNotchUtils;
import zygame.ipk.pay.manager.PayManager;
import zygame.ipk.share.ShareCallBack;

/**
 * @ClassName: GameAgent
 * @Description: 游戏机构（单例）
 */
public class GameAgent implements ActivityLifeCycle {

	/**
	 * Created once by init; getInstance returns null before that.
	 */
	private static GameAgent mGameAgent;
	/**
	 * Set only by the first init, so later calls with another context leave it unchanged.
	 */
	private static Context mContext;
	/**
	 * Bound to the main looper, so tasks posted by execTask run on the UI thread whichever thread
	 * calls it.
	 */
	private static final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Later calls ignore both arguments and return the first instance.
	 */
	public static GameAgent init(Context context, Activity activity) {
		if (mGameAgent == null) {
			mContext = context;
			mGameAgent = new GameAgent(context, activity);
		}
		return mGameAgent;
	}

	public static GameAgent getInstance() {
		return mGameAgent;
	}

	@Override
	public void resume() {
		// PayTaskHandler may have no instance, in which case pay lifecycle hooks are skipped.
		if (PayTaskHandler.getInstance() != null) {
			PayTaskHandler.getInstance().resume();
		}
	}

	@Override
	public void activityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void pause() {
		if (PayTaskHandler.getInstance() != null) {
			PayTaskHandler.getInstance().pause();
		}
	}

	/**
	 * Unlike pause and resume, the common handler is destroyed without a null check, so init must
	 * have run.
	 */
	public void destroy() {
		CommonTaskHandler.getInstance().destroy();
		if (PayTaskHandler.getInstance() != null) {
			PayTaskHandler.getInstance().destroy();
		}
	}

	/**
	 * Expects group, func and param keys. A missing one throws JSONException, which is printed,
	 * and nothing runs. Example: {"group":"common","func":"f","param":{}} calls
	 * execCommonTask("f", {}) about 50 ms later.
	 */
	public static void execTask(final String jsonData) {
		
		Log.i("com.dorletor.vector",  "-------- execTask --------");
		Log.i("com.dorletor.vector",  "json data: " + jsonData);
		mHandler.postDelayed(new Runnable() {
			@SuppressWarnings("unused")
			@Override
			public void run() {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(jsonData);
					String group = jsonObject.getString("group");
					String func = jsonObject.getString("func");
					JSONObject param = jsonObject.getJSONObject("param");
					// The "ad" group is accepted and ignored; any other group falls through with
					// no effect.
					if ("common".equals(group)) {
						System.out.print("执行方法"+func);
						CommonTaskHandler.getInstance().execCommonTask(func, param);
					} else if ("ad".equals(group)) {
					} else if ("pay".equals(group)) {
						// Without a pay handler the user sees a toast instead of a failed call.
						if (PayTaskHandler.getInstance() != null) {
							PayTaskHandler.getInstance().execPayTask(func, param);
						} else {
							Utils.showToast(mContext, "抱歉，暂时不支持支付");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}
		}, 50);
	}

	/**
	 * Answers yes/no queries synchronously; an unknown func or malformed JSON returns false.
	 * Example: {"func":"isCN"} is true when the default locale language is "zh".
	 */
	@SuppressWarnings("unused")
	@SuppressLint("DefaultLocale")
    public static boolean execBooleanTask(final String jsonData) {
		Log.i("com.dorletor.vector", "-------- execBooleanTask --------");
		Log.i("com.dorletor.vector", "json data: " + jsonData);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonData);
			String func = jsonObject.getString("func");
			if ("isNetworkAvailable".equals(func)) {
				return Utils.isNetworkAvailable(mContext);
			} else if ("isCN".equals(func)) {
				String language = Locale.getDefault().getLanguage();
				if("zh".equals(language)) {
					System.out.println("中文环境");
				} else {
					System.out.println("非中文环境");
				}
				return "zh".equals(language);
			} else if ("isRefusedToURL".equals(func)) {
				return Utils.isRefusedToURL(mContext);
			} else if ("initShareIcon".equals(func)) {
					return initSharePicture();
			} else if ("initShareIcon".equals(func)) {
				return initSharePicture();
			}  else if ("isAudit".equals(func)) {
				return OnlineTaskHandler.isReview();
			}else if ("checkApp".equals(func)) {
				// packageName is read from the top level of the JSON, not from param.
				return GameTaskHandler.getInstance().checkApp(jsonObject.getString("packageName"));
			}else if ("isOpen".equals(func)) {
				// isOpen reads its key from param instead, e.g.
				// {"func":"isOpen","param":{"key":"k"}}.
				JSONObject param = jsonObject.getJSONObject("param");
				String key = param.getString("key");
				Log.i("KengSDK", "--------------------["+key+"]:"+AdPosHandler.isOpen(key));
				return AdPosHandler.isOpen(key);
			} else if ("isNotch".equals(func)) {
				String isNotch = String.valueOf(AndroidNotchUtils.isNotch());
				Log.i("KengSDK", "获取手机是否为刘海屏:"+isNotch);
				return AndroidNotchUtils.isNotch();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}
	
	
	/**
	 * Answers string queries synchronously; an unknown func or bad JSON returns null, which
	 * callers must handle.
	 */
	public static String execStringTask(final String jsonData) {
		
		Log.i("com.dorletor.vector", "-------- execStringTask --------");
		Log.i("com.dorletor.vector", "json data: " + jsonData);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonData);
			String func = jsonObject.getString("func");
			if ("getDeviceId".equals(func)) {
				return Utils.getDeviceId(mContext);
			} else if ("getSDCardRootPath".equals(func)) {
				return Environment.getExternalStorageDirectory().getPath();
			} else if ("getVersionCode".equals(func)) {
				return String.valueOf(Utils.getVersionCode(mContext));
			} else if ("getVersionName".equals(func)) {
				return Utils.getVersionName(mContext);
			} else if ("getChannel".equals(func)) {
				return Utils.getChannel(mContext);
			} else if ("getInterstitialKey".equals(func)) {
				return Utils.getInterstitialKey(mContext);
			} else if ("getBannerKey".equals(func)) {
				return Utils.getBannerKey(mContext);
			} else if ("getUMAPPKey".equals(func)) {
				return Utils.getMetaDataKey(mContext, "UMENG_APPKEY");
			} else if ("getPayChannel".equals(func)) {
				return PayManager.getInstance().getPayChannelString("default");
			} else if ("getOnlneData".equals(func)) {
				String key = jsonObject.getJSONObject("param").getString("key");
				return OnlineTaskHandler.getOnlineString(key);
			} else if ("getPkgName".equals(func)) {
				// When meta-data UNSHARE is exactly "true", package "a.b" is reported as
				// "a.b.unshare".
				if("true".equals(RUtils.getMetaDataKey(mContext, "UNSHARE"))) {
					return mContext.getPackageName()+".unshare";
				}else{
					return mContext.getPackageName();
				}
			} else if ("getPriorityPayChannel".equals(func)) {
				return PayManager.getInstance().getPayChannelString("default");
			} else if ("getTopHeight".equals(func)) {
				String topHeight = String.valueOf(AndroidNotchUtils.getTopHeight());
				Log.i("KengSDK", "获得刘海屏刘海长度:"+topHeight);
				return topHeight;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * @Title: tickling
	 * @Description: 回调
	 * @param args
	 */
	@Override
	public void tickling(Object... args) {
		// args[0] must be a String, and only "uemngSync" triggers umengFeedback. The runnable goes
		// to the UI thread, which needs mContext to be a Cocos2dxActivity.
		class CallbackRunnable implements Runnable {
			String result = "";
			public CallbackRunnable(String result) {
				this.result = result;
			}
			@Override
			public void run() {
				if (result.equals("uemngSync")) {
					GameJNI.callFunc("umengFeedback", "{}");
				} else {
					return;
				}
			}
		}
		((Cocos2dxActivity)mContext).runOnUiThread(new CallbackRunnable((String) args[0]));
	}

	/**
	 * 执行初始化操作
	 * 
	 * @param context
	 * @param activity
	 */
	@SuppressWarnings("deprecation")
	private GameAgent(Context context, Activity activity) {
		// Both handlers are initialised before the share callback is registered; the callback
		// reports outcomes to the game as JSON.
		CommonTaskHandler.init(context, activity);
		PayTaskHandler.init(context);
		// 注册分享回调
		GameTaskHandler.getInstance().setShareCallBack(new ShareCallBack() {
			@Override
			public void onSuccessful(int id) {
				// For id 3 the game receives {"isSuccess":true,"id":3}; cancel is reported like
				// failure, with isSuccess false.
				GameJNI.callFunc("umengCallBack", "{\"isSuccess\":true"+",\"id\":"+id+"}");
			}
			@Override
			public void onFailure(int id) {
				GameJNI.callFunc("umengCallBack", "{\"isSuccess\":false"+",\"id\":"+id+"}");
			}
			@Override
			public void onCancel(int id) {
				GameJNI.callFunc("umengCallBack", "{\"isSuccess\":false"+",\"id\":"+id+"}");
			}
		});
	}

	/**
	 * 分享
	 */
	private static boolean initSharePicture(){
		// Copies the bundled res/icon.png once to com.dorletor.keng8/icon.png on external storage.
		// Returns false only if the copy throws; it also returns true when storage is not mounted,
		// so true does not prove the file exists.
		System.out.print("开始复制icon");
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			File sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
			try {
				File icon = new File(sdDir,"com.dorletor.keng8/icon.png");
				// An existing icon is kept as is, even if it differs from the asset.
				if(!icon.exists()){
					InputStream inputStream = mContext.getAssets().open("res/icon.png");
					FileUtils.copyInputStreamToFile(inputStream,icon);
					inputStream.close();
					System.out.println("copy file com.dorletor.keng8/icon.png success.");
				}
			} catch (IOException e) {
				System.out.println("copy file com.dorletor.keng8/icon.png error.");
				e.printStackTrace();
				return false;
			}
		}else{
			System.out.println("SD不存在");
			return true;
		}
		return true;
	}
}
