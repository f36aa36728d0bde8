package com.dorletor.agent;

import android.util.Log;

/** Stand-in for the engine's native side: it logs what the game receives under the tag GameJNI. */
public class GameJNI {

	public static void callFunc(String func, String json) {
		Log.i("GameJNI", func + " " + json);
	}
}
