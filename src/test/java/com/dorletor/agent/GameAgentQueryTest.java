/*
 * Checks GameAgent's boolean and string queries against the test app's manifest, assets and device
 * state. It also checks that RUtils.getMetaDataKey turns typed meta-data into strings.
 */
package com.dorletor.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.dorletor.vector.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zygame.ipk.general.RUtils;

@RunWith(RobolectricTestRunner.class)
public class GameAgentQueryTest {

	private Activity mActivity;

	@Before
	public void start() {
		// A fresh activity for each test sets RUtils's context and runs GameAgent.init before any
		// query.
		mActivity = Robolectric.setupActivity(AppActivity.class);
	}

	private static boolean ask(String json) {
		return GameAgent.execBooleanTask(json);
	}

	private static String get(String json) {
		return GameAgent.execStringTask(json);
	}

	@Test
	public void answersBooleanQueries() {
		assertTrue(ask("{\"func\":\"isNetworkAvailable\"}"));
		assertFalse(ask("{\"func\":\"isRefusedToURL\"}"));
		assertFalse(ask("{\"func\":\"isAudit\"}"));
		// checkApp asks the package manager, so the app's own package counts as installed.
		assertTrue(ask("{\"func\":\"checkApp\",\"packageName\":\"com.dorletor.keng8\"}"));
		assertFalse(ask("{\"func\":\"checkApp\",\"packageName\":\"com.not.installed\"}"));
		assertTrue(ask("{\"func\":\"isOpen\",\"param\":{\"key\":\"video_shop\"}}"));
		assertFalse(ask("{\"func\":\"isOpen\",\"param\":{\"key\":\"no_such_key\"}}"));
		assertFalse(ask("{\"func\":\"isNotch\"}"));
		// Without a param object, isOpen answers false rather than throwing.
		assertFalse(ask("{\"func\":\"isOpen\"}"));
	}

	@Test
	public void answersStringQueries() {
		Settings.Secure.putString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", get("{\"func\":\"getDeviceId\"}"));
		assertEquals("1.0", get("{\"func\":\"getVersionName\"}"));
		assertEquals("360", get("{\"func\":\"getChannel\"}"));
		assertEquals("360Online", get("{\"func\":\"getPayChannel\"}"));
		assertEquals("true", get("{\"func\":\"getOnlneData\",\"param\":{\"key\":\"video_shop\"}}"));
		// A key missing from online.json yields the empty string, as optString gives.
		assertEquals("", get("{\"func\":\"getOnlneData\",\"param\":{\"key\":\"no_such_key\"}}"));
		assertEquals("com.dorletor.keng8", get("{\"func\":\"getPkgName\"}"));
		// With no display cutout the top height is 0, returned as the text "0".
		assertEquals("0", get("{\"func\":\"getTopHeight\"}"));
		// Without a param, getOnlneData yields null instead of an empty string.
		assertNull(get("{\"func\":\"getOnlneData\"}"));
	}

	@Test
	public void readsTypedMetaDataAsStrings() {
		// A boolean and a number in meta-data come back as their text, and an absent key gives
		// null.
		assertEquals("true", RUtils.getMetaDataKey(mActivity, "360_DEBUG"));
		assertEquals("12345", RUtils.getMetaDataKey(mActivity, "360_ADID"));
		assertNull(RUtils.getMetaDataKey(mActivity, "UNSHARE"));
	}
}
