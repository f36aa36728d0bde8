package com.umeng.socialize;

/** Stand-in for the Umeng share SDK: what a share ends in. */
public interface UMShareListener {

	void onResult();

	void onError();

	void onCancel();
}
