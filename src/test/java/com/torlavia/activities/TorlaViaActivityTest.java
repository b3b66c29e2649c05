/*
 * Robolectric tests for the TorlaViaActivity base, run on the SoundButtonActivity screen that
 * SoundButtonActivityTest starts. They check that pause, stop and destroy reach an added plugin
 * and release the sound pool. They also check that the startActivity helpers fill the intent, that
 * yes and no answers arrive as 1 and 0, and the resource helpers.
 */
package com.torlavia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalvolia.soundbutton.SoundButtonActivityTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;

import com.landavio.sound.PlaySoundTest;
import com.torlavia.activities.plugins.TorlaViaActivityPlugin;
import com.zalvolia.appsgod.spacenoise.R;
import com.zalvolia.soundbutton.SoundButtonActivity;
import com.zalvolia.soundbutton.SoundButtonActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TorlaViaActivityTest {

	@Test
	public void leavingReachesEveryPluginAndReleasesThePlayer() throws Exception {
		ActivityController<SoundButtonActivity> controller = SoundButtonActivityTest.start();
		SoundButtonActivity activity = controller.get();
		final List<String> calls = new ArrayList<String>();
		activity.addPlugin(new TorlaViaActivityPlugin() {
			public void onPause() { calls.add("pause"); }
			public void onResume() { calls.add("resume"); }
			public void onStop() { calls.add("stop"); }
			public void onDestroy() { calls.add("destroy"); }
			public void onConfigurationChanged(Configuration newConfig) { calls.add("configuration"); }
		});
		// The plugin is added after setup, so it never sees the start-up resume and records only
		// these three calls.
		controller.pause().stop().destroy();
		assertEquals("[pause, stop, destroy]", calls.toString());
		// Destroy also reaches the sound player: its pool field is null once released.
		assertNull(PlaySoundTest.soundPool(activity.getPlaySoundPlugin().getPlaySound()));
	}

	@Test
	public void startsActivities() {
		SoundButtonActivity activity = SoundButtonActivityTest.start().get();
		Map<String, String> params = new HashMap<String, String>();
		params.put("a", "1");
		params.put("b", "2");
		// Each map entry becomes a string extra under its own key.
		activity.startActivity(FileViewerActivity.class, params);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(FileViewerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1", started.getStringExtra("a"));
		assertEquals("2", started.getStringExtra("b"));

		activity.startActivityForResult(FileViewerActivity.class, 7);
		IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(7, forResult.requestCode);
		// The request code goes to the framework and also into the REQUEST_CODE extra, so the
		// started activity can read it.
		assertEquals(7, forResult.intent.getIntExtra(TorlaViaActivity.REQUEST_CODE, 0));
	}

	@Test
	public void messageBoxes() {
		SoundButtonActivity activity = SoundButtonActivityTest.start().get();
		final List<Integer> answers = new ArrayList<Integer>();
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { answers.add(which); }
		};
		activity.messageBoxYesNo("title", "question", listener);
		click(DialogInterface.BUTTON_POSITIVE);
		activity.messageBoxYesNo("title", "question", listener);
		click(DialogInterface.BUTTON_NEGATIVE);
		// Yes arrives as 1 and No as 0, not as BUTTON_POSITIVE and BUTTON_NEGATIVE.
		assertEquals("[1, 0]", answers.toString());

		// This box finishes the activity when its button is pressed.
		activity.messageBoxOnClickFinish("title", "message", "Bye");
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resourceHelpers() {
		SoundButtonActivity activity = SoundButtonActivityTest.start().get();
		// The resource named sound_1 comes back as "sound 1".
		assertEquals("sound 1", activity.getResourceNamesFromResourceIds(new Integer[] {R.raw.sound_1})[0]);
		assertTrue(activity.getStringArrayFromResources(R.array.sounds)[3].endsWith("sound_4.wav"));
		assertEquals("file:///android_res/raw/sound_1.wav", activity.getResourceURL(R.raw.sound_1, "wav"));
	}
}
