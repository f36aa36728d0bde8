/*
 * Declares activity lifecycle events plus tickling, which takes any number of untyped arguments.
 */
package com.dorletor.vector;

import android.content.Intent;

public interface ActivityLifeCycle {

	void resume();

	void pause();

	void activityResult(int requestCode, int resultCode, Intent data);

	void tickling(Object... args);
}
