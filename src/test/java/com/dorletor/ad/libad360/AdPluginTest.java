/*
 * Exercises the ad path from the game's JSON task to the messages logged under the GameJNI tag.
 * The interstitial shows or errs depending on the ad space id, and the rewarded video reports
 * play, reward and close, then needs reloading. The ad core file under the app's files directory
 * is kept or recopied from assets depending on its size and the core switch preference.
 */
package com.dorletor.ad.libad360;

import static com.dorletor.vector.AppActivityTest.idle;
import static com.dorletor.vector.AppActivityTest.received;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.ak.torch.shell.core.CoreBridgeLoader;
import com.dorletor.agent.GameAgent;
import com.dorletor.vector.AppActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdPluginTest {

	/**
	 * Wraps func in a common-group task with empty params, then runs the main looper so posted
	 * callbacks arrive.
	 */
	private static void run(String func) {
		GameAgent.execTask("{\"group\":\"common\",\"func\":\"" + func + "\",\"param\":{}}");
		idle();
	}

	@Test
	public void showsTheInterstitialAndErrsWithoutASpaceId() {
		Activity activity = Robolectric.setupActivity(AppActivity.class);
		run("showAd");
		assertEquals(List.of("adCallBack {\"event\":\"onShow\"}"), received());

		// Destroying drops the built ad, so the next showAd builds a new one after 360_SPACEID is
		// set empty.
		GameAgent.getInstance().destroy();
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("360_SPACEID", "");
		// Clearing the log leaves only the next run's messages for received().
		ShadowLog.clear();
		run("showAd");
		assertEquals(List.of("adCallBack {\"event\":\"onError\",\"msg\":\"no ad core or ad space id\"}"), received());
	}

	@Test
	public void playsTheVideoRewardsItAndReloadsWhenNotReady() {
		Robolectric.setupActivity(AppActivity.class);
		GameAgent.getInstance().destroy();
		run("showVideo");
		assertEquals(List.of("adCallBack {\"event\":\"onShow\"}", "videoCallBack {\"isSuccess\":true}",
				"adCallBack {\"event\":\"onDismissed\"}"), received());
		// A played video is no longer ready, so this show sends nothing. The third call gives the
		// same three messages again, so the second call must have loaded a new video.
		ShadowLog.clear();
		run("showVideo");
		assertEquals(List.of(), received());
		run("showVideo");
		assertEquals(3, received().size());
	}

	@Test
	public void copiesTheCoreOnceAndAgainWhenSwitched() throws Exception {
		Context context = Robolectric.setupActivity(AppActivity.class);
		File core = new File(context.getFilesDir(), "torch_game/core/1.2/finalcore.jar");
		byte[] asset = IOUtils.toByteArray(context.getAssets().open("tcore.jar"));
		byte[] changed = asset.clone();
		// Changing one byte keeps the file size the same, which tests whether a same-sized file is
		// kept.
		changed[0]++;
		Field bridge = CoreBridgeLoader.class.getDeclaredField("bridge");
		bridge.setAccessible(true);

		// Clearing the static bridge field makes each getCoreBridge load the core anew instead of
		// reusing a cached bridge.
		bridge.set(null, null);
		CoreBridgeLoader.getCoreBridge(context);
		assertArrayEquals(asset, Files.readAllBytes(core.toPath()));
		Files.write(core.toPath(), changed);
		bridge.set(null, null);
		CoreBridgeLoader.getCoreBridge(context);
		assertArrayEquals("kept while the asset's size is the same", changed, Files.readAllBytes(core.toPath()));

		// With default_core_switch set, the next load copies the asset over the changed file.
		context.getSharedPreferences("torch_game_sdk_config", Context.MODE_PRIVATE).edit()
				.putBoolean("default_core_switch", true).apply();
		bridge.set(null, null);
		CoreBridgeLoader.getCoreBridge(context);
		assertArrayEquals(asset, Files.readAllBytes(core.toPath()));
	}
}
