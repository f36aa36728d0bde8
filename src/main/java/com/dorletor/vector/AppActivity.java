/*
 * The game's Cocos2d-x activity. It sets up the shared context and GameAgent on create, then
 * forwards its lifecycle events and activity results to GameAgent.
 */
package com.dorletor.vector;

import android.content.Intent;
import android.os.Bundle;

import com.dorletor.agent.GameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

import zygame.ipk.general.RUtils;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so that helpers reading RUtils.getContext, such as OnlineTaskHandler and
		// AndroidNotchUtils, find this activity.
		RUtils.setContext(this);
		GameAgent.init(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameAgent.getInstance().resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameAgent.getInstance().pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameAgent.getInstance().destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameAgent.getInstance().activityResult(requestCode, resultCode, data);
	}
}
