/*
 * Robolectric tests for the SoundButtonActivity screen, plus helpers that the other activity tests
 * reuse. launch holds back the AsyncTasks the activity starts, so a test can see the loading
 * dialog before they run. runAll runs those tasks and then drains the main looper, where their
 * results land. The tests cover start-up, the sound played by each button, the options menu,
 * sharing, the first-run shortcut question, each ad network's view and the ad errors.
 */
package com.zalvolia.soundbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import com.landavio.sound.PlaySoundTest;
import com.torlavia.activities.MenuSupported;
import com.torlavia.activities.TorlaViaActivity;
import com.torlavia.activities.plugins.TorlaViaDefaultMenuPlugin;
import com.torlavia.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundButtonActivityTest {

	/** Starts the activity as Android would; the AsyncTasks run when tasks are run. */
	public static <T extends Activity> ActivityController<T> launch(Class<T> type, List<Runnable> tasks) {
		// From here on, the work of each started AsyncTask is added to the list and is not run.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		return Robolectric.buildActivity(type).setup();
	}

	public static ActivityController<SoundButtonActivity> start() {
		List<Runnable> tasks = new ArrayList<>();
		ActivityController<SoundButtonActivity> controller = launch(SoundButtonActivity.class, tasks);
		// Running the held tasks means the returned activity has its sounds loaded and its buttons
		// wired.
		runAll(tasks);
		return controller;
	}

	public static void runAll(List<Runnable> tasks) {
		// Tasks run in the order they were queued, one after another on the test thread, as
		// AsyncTask's serial executor would run them.
		for (Runnable task : tasks) {
			task.run();
		}
		// onPostExecute is posted to the main looper, so idling it applies the results and closes
		// the progress dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of the latest dialog; its listener runs on the main looper. */
	public static void click(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The sounds-board start: README's start command runs this test. */
	@Test
	public void startShowsTheSoundBoard() {
		List<Runnable> tasks = new ArrayList<>();
		SoundButtonActivity activity = launch(SoundButtonActivity.class, tasks).get();
		// The loading dialog is the first one shown, and it is open before any task runs.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertTrue(progress.isShowing());
		assertEquals(activity.getString(R.string.loading), shadowOf(progress).getMessage().toString());
		runAll(tasks);
		assertFalse(progress.isShowing());

		// This layout has no ad view.
		assertNull(activity.findViewById(R.id.ad));
		View body = activity.findViewById(R.id.soundButtonBodyLayout);
		List<Integer> images = Arrays.asList(Utils.getIntegerResourceArrayFromResources(activity, R.array.buttonImages));
		for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3}) {
			View button = body.findViewById(id);
			// Only membership in buttonImages is checked, not which image each button got.
			assertTrue(images.contains(shadowOf(button.getBackground()).getCreatedFromResId()));
		}
	}

	@Test
	public void pressPlaysTheShownImagesSound() throws Exception {
		SoundButtonActivity activity = start().get();
		List<Integer> images = Arrays.asList(Utils.getIntegerResourceArrayFromResources(activity, R.array.buttonImages));
		Integer[] sounds = Utils.getIntegerResourceArrayFromResources(activity, R.array.sounds);
		ShadowSoundPool pool = PlaySoundTest.pool(activity.getPlaySoundPlugin().getPlaySound());
		for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3}) {
			View button = activity.findViewById(id);
			// The image's position in buttonImages picks the sound: with index 1, sounds[1] must
			// be the one and only sound played.
			int index = images.indexOf(shadowOf(button.getBackground()).getCreatedFromResId());
			pool.clearPlayed();
			button.performClick();
			for (int i = 0; i < sounds.length; i++) {
				assertEquals(i == index, pool.wasResourcePlayed(sounds[i]));
			}
		}
	}

	@Test
	public void optionsMenu() {
		SoundButtonActivity activity = start().get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// The full menu holds four items: about, share, more apps and rate.
		assertEquals(4, menu.size());

		activity.onOptionsItemSelected(menu.findItem(R.id.aboutMenuItem));
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.mi_about), shadowOf(about).getTitle());
		// The about box shows the app name and then a version line, "Version 1.0" here.
		assertEquals(activity.getString(R.string.app_name) + "\nVersion 1.0", shadowOf(about).getMessage());

		activity.onOptionsItemSelected(menu.findItem(R.id.shareMenuItem));
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		activity.onOptionsItemSelected(menu.findItem(R.id.moreMenuItem));
		// More apps opens the more_apps_url string as the intent data.
		assertEquals(activity.getString(R.string.more_apps_url), shadowOf(activity).getNextStartedActivity().getDataString());
		activity.onOptionsItemSelected(menu.findItem(R.id.rateMenuItem));
		// Rate opens the market details page for the app's own package.
		assertEquals("market://details?id=com.zalvolia.appsgod.spacenoise",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// With checkActivities on, Robolectric refuses intents that no activity can handle, so
		// rating now shows the market_not_found message.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.onOptionsItemSelected(menu.findItem(R.id.rateMenuItem));
		assertEquals(activity.getString(R.string.market_not_found), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());

		// menu_type set to MENU_NO_MORE
		MenuSupported noMore = (MenuSupported) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {MenuSupported.class}, (proxy, method, args) -> activity.getString(
						(Integer) args[0] == R.string.menu_type ? R.string.MENU_NO_MORE : (Integer) args[0]));
		menu = new RoboMenu(activity);
		// getMenuResourceId calls only getString on its context, so a proxy that answers nothing
		// else is enough.
		activity.getMenuInflater().inflate(new TorlaViaDefaultMenuPlugin().getMenuResourceId(noMore), menu);
		assertEquals(3, menu.size());
		// This menu is the full menu without the more apps item.
		assertNull(menu.findItem(R.id.moreMenuItem));
	}

	@Test
	public void headerShareButtonOpensChooser() {
		SoundButtonActivity activity = start().get();
		activity.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The chooser wraps the share intent in EXTRA_INTENT; its text is share_body formatted
		// with the app name.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(String.format(activity.getString(R.string.share_body), activity.getString(R.string.app_name)),
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void firstRunYesPlacesShortcut() {
		SoundButtonActivity activity = start().get();
		AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.title_welcome), shadowOf(welcome).getTitle());
		click(DialogInterface.BUTTON_POSITIVE);
		// Yes sends an INSTALL_SHORTCUT broadcast named after the app, and its shortcut intent
		// opens SoundButtonActivity.
		Intent broadcast = shadowOf(activity).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcast.getAction());
		assertEquals(activity.getString(R.string.app_name), broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent shortcut = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(SoundButtonActivity.class.getName(), shortcut.getComponent().getClassName());
	}

	@Test
	public void firstRunNoSendsNothingAndShowsOnce() {
		SoundButtonActivity activity = start().get();
		AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.title_welcome), shadowOf(welcome).getTitle());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(shadowOf(activity).getBroadcastIntents().isEmpty());
		assertFalse(welcome.isShowing());

		int shown = ShadowDialog.getShownDialogs().size();
		// A second start must not ask the welcome question again.
		start();
		// the second start shows only its progress dialog
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void adsShowThroughTheirViews() {
		ActivityController<SoundButtonActivity> controller = start();
		SoundButtonActivity activity = controller.get();

		// Each network needs its own layout with an ad view; setContentView swaps that layout in
		// before showAd looks the network up by its name string.
		activity.setContentView(R.layout.soundbutton_mopub);
		activity.showAd(activity.getString(R.string.MOPUB_AD_NETWORK));
		// The MoPub view logs its load together with the mopub_id string.
		assertEquals("loadAd " + activity.getString(R.string.mopub_id), ShadowLog.getLogsForTag("MoPubView").get(0).msg);

		activity.setContentView(R.layout.soundbutton_admob);
		activity.showAd(activity.getString(R.string.ADMOB_AD_NETWORK));
		// The AdMob view's load message carries the ad_testing flag.
		assertEquals("loadAd testing=" + activity.getResources().getBoolean(R.bool.ad_testing),
				ShadowLog.getLogsForTag("AdView").get(0).msg);

		activity.setContentView(R.layout.soundbutton_landavio);
		activity.showAd(activity.getString(R.string.LANDAVIO_AD_NETWORK));
		// The LandaVio ad is a WebView that loads landavio_ad_url.
		assertEquals(activity.getString(R.string.landavio_ad_url),
				shadowOf((WebView) activity.findViewById(R.id.ad)).getLastLoadedUrl());

		activity.setContentView(R.layout.soundbutton_caldavan);
		activity.showAd(activity.getString(R.string.CALDAVAN_AD_NETWORK));
		// Pause and resume reach the Caldavan view through the activity's lifecycle.
		controller.pause().resume();
		assertEquals("pause", ShadowLog.getLogsForTag("AdserveView").get(0).msg);
		assertEquals("resume", ShadowLog.getLogsForTag("AdserveView").get(1).msg);

		controller.pause().stop().destroy();
		// Destroying the activity reaches the MoPub view shown first, though later layouts
		// replaced it; destroy is its second log entry.
		assertEquals("destroy", ShadowLog.getLogsForTag("MoPubView").get(1).msg);
	}

	@Test
	public void adErrors() {
		SoundButtonActivity activity = start().get();
		// An unregistered network name throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> activity.showAd("unknown"));
		IllegalStateException noLayout = assertThrows(IllegalStateException.class,
				() -> TorlaViaActivity.onCreateWithAllAds(activity, null, new HashMap<String, Integer>()));
		assertEquals("No layout was defined for network: " + activity.getString(R.string.NO_AD_NETWORK), noLayout.getMessage());
	}
}
