/*
 * Checks that a share started through the common task reaches the game as umengCallBack with its
 * id once WXEntryActivity is started with an errCode extra. It also checks that initShareIcon
 * copies the icon asset to external storage and that the sync tickle sends feedback.
 */
package com.dorletor.keng8.wxapi;

import static com.dorletor.vector.AppActivityTest.idle;
import static com.dorletor.vector.AppActivityTest.received;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.dorletor.agent.GameAgent;
import com.dorletor.vector.AppActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * Starts a share with the given id, then launches WXEntryActivity with errCode as an extra to
	 * answer it.
	 */
	private static void shareAndAnswer(Activity activity, int id, int errCode) {
		GameAgent.execTask("{\"group\":\"common\",\"func\":\"share\",\"param\":{\"id\":" + id + ",\"text\":\"hi\"}}");
		idle();
		Robolectric.buildActivity(WXEntryActivity.class,
				new Intent(activity, WXEntryActivity.class).putExtra("errCode", errCode)).setup();
	}

	@Test
	public void tellsTheGameWhatWeChatAnswered() {
		Activity activity = Robolectric.setupActivity(AppActivity.class);
		// Only errCode 0 counts as success: -2 and 3 both give isSuccess false, each with its own
		// id.
		shareAndAnswer(activity, 7, 0);
		shareAndAnswer(activity, 8, -2);
		shareAndAnswer(activity, 9, 3);
		assertEquals(List.of("umengCallBack {\"isSuccess\":true,\"id\":7}", "umengCallBack {\"isSuccess\":false,\"id\":8}",
				"umengCallBack {\"isSuccess\":false,\"id\":9}"), received());
	}

	@Test
	public void copiesTheShareIconAndSyncsFeedback() throws Exception {
		Activity activity = Robolectric.setupActivity(AppActivity.class);
		// Marks external storage as mounted before the copy into it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(GameAgent.execBooleanTask("{\"func\":\"initShareIcon\"}"));
		// The copy is expected under a folder named after the package on external storage, byte
		// for byte equal to assets/res/icon.png.
		File icon = new File(Environment.getExternalStorageDirectory(), "com.dorletor.keng8/icon.png");
		assertArrayEquals(IOUtils.toByteArray(activity.getAssets().open("res/icon.png")), Files.readAllBytes(icon.toPath()));

		// Tickling with "uemngSync" is expected to send umengFeedback with an empty JSON object.
		GameAgent.getInstance().tickling("uemngSync");
		assertEquals(List.of("umengFeedback {}"), received());
	}
}
