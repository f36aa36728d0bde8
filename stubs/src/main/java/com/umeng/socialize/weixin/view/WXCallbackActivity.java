package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

/** Stand-in for the Umeng share SDK: WeChat's answer arrives here as the intent's errCode (0 done, -2 cancelled). */
public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UMShareListener listener = ShareAction.takePendingListener();
		int errCode = getIntent().getIntExtra("errCode", -1);
		if (listener != null) {
			if (errCode == 0) {
				listener.onResult();
			} else if (errCode == -2) {
				listener.onCancel();
			} else {
				listener.onError();
			}
		}
		finish();
	}
}
