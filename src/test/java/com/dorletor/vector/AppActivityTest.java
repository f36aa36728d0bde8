/*
 * Provides helpers for the other tests: received() lists the messages logged under the GameJNI
 * tag, and idle() runs the main looper. It also checks that starting the activity creates the
 * handlers and that a pay result is held while paused.
 */
package com.dorletor.vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorletor.agent.GameAgent;
import com.dorletor.agent.taskhandler.CommonTaskHandler;
import com.dorletor.agent.taskhandler.PayTaskHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	public static List<String> received() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameJNI")) {
			calls.add(item.msg);
		}
		return calls;
	}

	public static void idle() {
		// Runs tasks posted to the main looper within 100 ms of simulated time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void startsTheGameAndPassesPauseAndResumeOn() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		assertNotNull(GameAgent.getInstance());
		assertNotNull(CommonTaskHandler.getInstance());
		assertNotNull(PayTaskHandler.getInstance());

		controller.pause();
		GameAgent.execTask("{\"group\":\"pay\",\"func\":\"pay\",\"param\":{\"id\":1}}");
		idle();
		// While paused, the pay result is held, so nothing has reached the game yet; resuming
		// sends it.
		assertEquals(new ArrayList<String>(), received());
		controller.resume();
		assertEquals(List.of("payCallBack {\"isSuccess\":false,\"id\":1}"), received());
	}
}
