/*
 * Base activity that builds its screen, optionally with an ad picked by the ad_network string
 * resource. It also supplies shared menu actions: about, share, rate and more apps. The static
 * helpers take an AdSupported, MenuSupported or Context, so other activities such as
 * FileViewerActivity can reuse them; the instance methods call them with this. Registered
 * TorlaViaActivityPlugin objects are told about pause, resume, stop, destroy and configuration
 * changes, and the options menu is handed to a TorlaViaMenuPlugin. On each start it checks a
 * stored preference flag so the home-screen shortcut is offered only once.
 */
package com.torlavia.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.landavio.markets.MarketUtils;
import com.landavio.utils.common.R;
import com.torlavia.activities.plugins.TorlaViaActivityPlugin;
import com.torlavia.activities.plugins.TorlaViaDefaultMenuPlugin;
import com.torlavia.activities.plugins.TorlaViaMenuPlugin;
import com.torlavia.utils.Utils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** The base Activity class of this framework
 */
public class TorlaViaActivity extends Activity implements AdSupported, MenuSupported{

	/**
	 * Key of the boolean preference that stays true until the first-run dialog has been shown.
	 */
	private static final String PREFERENCE_FIRST_RUN = "PREFERENCE_FIRST_RUN";
	public static final String PARENT_ACTIVITY = "PARENT_ACTIVITY";
	protected static final int NO_REQUEST_CODE = -1;
	/**
	 * Intent extra under which startActivityForResult also passes the request code to the started
	 * activity.
	 */
	protected static final String REQUEST_CODE = "REQUEST_CODE";
	/**
	 * Plugins that receive lifecycle callbacks; every access locks on the list itself.
	 */
	private List<TorlaViaActivityPlugin> plugins = new LinkedList<TorlaViaActivityPlugin>();
	private TorlaViaMenuPlugin menuPlugin = new TorlaViaDefaultMenuPlugin();
	private AdTypeContainer adTypeContainer = new AdTypeContainer(); 

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, but the stored flag limits the dialog to the first one.
		onFirstRun();

	}

	@Override
	public void initAdTypes() {
	}

	/** Should be used if you want to show an ad
	 */
	public static void onCreateWithAllAds(AdSupported context, Bundle savedInstanceState,
			Map<String, Integer> layoutResourceIds) {
		// initAdTypes runs first so that the network's ad type is registered before showAd looks
		// it up.
		context.initAdTypes();
		String adNetwork = context.getString(R.string.ad_network);
		// The layout is chosen by the ad network name. For example, if ad_network reads X and the
		// map holds X mapped to a layout id, that layout is inflated. A missing key throws before
		// any layout is set.
		Integer layoutResourceId = layoutResourceIds.get(adNetwork);
		if (layoutResourceId == null) {
			throw new IllegalStateException("No layout was defined for network: " + adNetwork);
		}
		context.onCreateWithoutAd(savedInstanceState, layoutResourceId);

		// The ad is shown only after the layout exists, and is skipped when ad_network equals the
		// NO_AD_NETWORK string.
		if (!context.getString(R.string.NO_AD_NETWORK).equals(adNetwork)) {
			context.showAd(adNetwork);
		}
	}

	protected void onCreateWithAllAds(
			Bundle savedInstanceState, Map<String, Integer> layoutResourceIds) {
		onCreateWithAllAds(this, savedInstanceState, layoutResourceIds);
	}

	/**
	 * Same sequence as the static version, but it goes through onCreateWithoutAd(int), which never
	 * calls super.onCreate, so the caller must already have done so.
	 */
	protected void onCreateWithAllAds(Map<String, Integer> layoutResourceIds) {
		initAdTypes();
		String adNetwork = getString(R.string.ad_network);
		Integer layoutResourceId = layoutResourceIds.get(adNetwork);
		if (layoutResourceId == null) {
			throw new IllegalStateException("No layout was defined for network: " + adNetwork);
		}
		onCreateWithoutAd(layoutResourceId);

		if (!getString(R.string.NO_AD_NETWORK).equals(adNetwork)) {
			showAd(adNetwork);
		}
	}

	/** Should be used if you don't want to show an ad
	 */
	public void onCreateWithoutAd(Bundle savedInstanceState, int layoutResourceId) {
		// Takes the place of the Activity.onCreate call, which the platform requires before the
		// content view is set.
		super.onCreate(savedInstanceState);

		setContentView(layoutResourceId);

	}

	protected void onCreateWithoutAd(
			int layoutResourceId) {
		setContentView(layoutResourceId);
	}

	private void onFirstRun() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean firstRun = prefs.getBoolean(PREFERENCE_FIRST_RUN, true);
		if (firstRun) {
			// The flag is committed before the dialog appears, so leaving without answering still
			// stops it from showing again.
			prefs.edit().putBoolean(PREFERENCE_FIRST_RUN, false).commit();
			showPlaceShortcutDialog();
		} 
	}

	private void showPlaceShortcutDialog() {
		StringBuilder message = new StringBuilder(128);
		String dialogMessage = getString(R.string.shortcut_dialog_message);
		message.append(dialogMessage);
		// The line separator is added only when the first part has text, so the message never
		// starts with a blank line.
		if (!"".equals(dialogMessage)) {
			message.append(getString(R.string.new_line));
		}
		message.append(getString(R.string.shortcut_question));
		messageBoxYesNo(getString(R.string.title_welcome), message.toString(),
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only a which value of 1 places the shortcut; every answer dismisses the dialog.
				if (which == 1) {
					placeShortcut();
				}

				dialog.dismiss();
			}

		});
	}

	/**
	 * Broadcasts a launcher install request. The shortcut starts the activity class named by
	 * shortcut_activity_class_name, is labelled with app_name and uses ic_launcher as its icon.
	 */
	private void placeShortcut() {
		Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
		shortcutIntent.setClassName(this, getString(R.string.shortcut_activity_class_name));
		Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
		sendBroadcast(addIntent);
	}

	@Override
	protected void onStop() {
		// Plugins hear onStop before the activity's own handling. onPause, onResume and onDestroy
		// follow the same order, while onConfigurationChanged calls super first.
		synchronized(plugins) {
			for (TorlaViaActivityPlugin plugin : plugins) {
				plugin.onStop();
			}
		}
		super.onStop();
	}

	protected String getResourceURL(int resourceId, String extension) {
		String resName = getResources().getResourceName(resourceId);
		int index = resName.indexOf("/");
		resName = resName.substring(0, index);
		String resType = resName.substring(resName.indexOf(":") + 1);
		StringBuilder link = new StringBuilder(128);
		link.append("file:///android_res/");
		link.append(resType).append("/");
		link.append(getResources().getResourceEntryName(resourceId));
		link.append(".").append(extension);
		return link.toString();
	}

	protected void setMenuPlugin(TorlaViaMenuPlugin menuPlugin) {
		this.menuPlugin = menuPlugin;
	}

	protected void addPlugin(TorlaViaActivityPlugin plugin) {
		synchronized(plugins) {
			plugins.add(plugin);
		}
	}
	public  void startActivity(Class<? extends Activity> clazz) {
		startActivity(this, clazz);
	}

	public static void startActivity( Context parentActivity, Class<? extends Activity> clazz) {
		// The Intent names the class through the application context, while the launch goes
		// through the given context.
		Intent intent = new Intent(parentActivity.getApplicationContext(), clazz);
		parentActivity.startActivity(intent);
	}

	public  void startActivity( Class<? extends Activity> clazz, Map<String, String> params) {
		startActivity( this, clazz, params);
	}

	public static void startActivity( Context context, Class<? extends Activity> clazz, Map<String, String> params) {
		Intent intent = new Intent(context.getApplicationContext(), clazz);
		// Each map entry becomes a String extra under its own key.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			intent.putExtra(entry.getKey(), entry.getValue());
		}
		context.startActivity(intent);
	}



	public static void startActivityForResult( Activity context, Class<? extends Activity> clazz, int code) {
		Intent intent = new Intent(context.getApplicationContext(), clazz);
		// The code is sent both as the request code and as the REQUEST_CODE extra, so the started
		// activity can read it.
		intent.putExtra(REQUEST_CODE, code);
		context.startActivityForResult(intent, code);
	}

	public void startActivityForResult( Class<? extends Activity> clazz, int code) {
		startActivityForResult(this, clazz, code);
	}

	protected void messageBox(String title, String message) {
		Utils.messageBox(this,  title, message);
	}

	protected void messageBox(String title, String message, String buttonText) {
		Utils.messageBox(this,  title, message, buttonText);
	}

	protected void messageBoxOnClickFinish(String title, String message, String buttonText) {
		messageBox(title, message, buttonText, 
				new DialogInterface.OnClickListener() {
			// Any button press finishes the activity.
			public void onClick(	DialogInterface arg0, int arg1)	{
				finish();	}	});
	}

	protected void messageBoxYesNo(String title, String message,
			DialogInterface.OnClickListener listener) {
		Utils.messageBoxYesNo(this,  title, message, listener);
	}

	protected void messageBox(String title, String message, String buttonText,
			DialogInterface.OnClickListener listener) {
		Utils.messageBox(this,  title, message, buttonText, listener);
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();

		inflater.inflate(menuPlugin.getMenuResourceId(this), menu);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return menuPlugin.onOptionsItemSelected(item, this) ? true : super.onOptionsItemSelected(item);
	}

	public static void showAbout(MenuSupported context) {
		String version = "unknown";
		try {
			// If the package lookup throws NameNotFoundException, the about text shows the version
			// as unknown.
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}

		// The text comes from the MenuSupported object, so each implementing activity supplies its
		// own about message.
		String msg = context.getAboutMessage(version);

		Utils.messageBox(context.getContext(), context.getString(R.string.mi_about),	msg);

	}

	@Override
	public void showAbout() {
		showAbout(this);
	}

	public static String getDefaultAboutMessage(Context context, String version) {
		// about_msg is a format string that takes the app name first and the version second.
		return String.format(context.getString(R.string.about_msg), context.getString(R.string.app_name), version);
	}

	@Override
	public String getAboutMessage(String version) {
		return getDefaultAboutMessage(this, version);
	}

	public static void showMoreApps(Context context) {
		openBrowserIntent(context, MarketUtils.getMoreAppsUrl(context, context.getPackageName()));
	}

	@Override
	public void showMoreApps() {
		showMoreApps(this);		
	}

	public static void showRateApp(Context context) {
		openBrowserIntent(context, MarketUtils.getRateAppUrl(context, context.getPackageName()));
	}

	@Override
	public void showRateApp() {
		showRateApp(this);
	}

	private static void openBrowserIntent(Context context, String uri) {
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			context.startActivity(browserIntent);
		} catch (ActivityNotFoundException e) {
			Utils.messageBox(context, context.getString(R.string.error), context.getString(R.string.market_not_found));
		}
	}

	public static void shareApp(Context context) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
		// share_body is formatted with the app name; the chooser title comes from share_via.
		String body = String.format(context.getString(R.string.share_body),
				context.getString(R.string.app_name));
		sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
		context.startActivity(Intent.createChooser(sharingIntent,  context.getString(R.string.share_via)));
	}

	@Override
	public void shareApp() {
		shareApp(this);
	}

	public void onBtnShareClick(View v) {
		shareApp();
	}


	@Override
	protected void onPause() {
		synchronized(plugins) {
			for (TorlaViaActivityPlugin plugin : plugins) {
				plugin.onPause();
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		synchronized(plugins) {
			for (TorlaViaActivityPlugin plugin : plugins) {
				plugin.onResume();
			}
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		synchronized(plugins) {
			for (TorlaViaActivityPlugin plugin : plugins) {
				plugin.onDestroy();
			}
		}
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		synchronized(plugins) {
			for (TorlaViaActivityPlugin plugin : plugins) {
				plugin.onConfigurationChanged(newConfig);
			}
		}
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	protected int[] getIntResourceArrayFromResources(int arrayResourceId) {
		TypedArray typedArray =  getResources().obtainTypedArray(arrayResourceId);

		int[] arrayValues = new int[typedArray.length()];

		for (int i=0; i < typedArray.length(); i++) {

			// Entries that are not resource references come back as -1.
			arrayValues[i] =  typedArray.getResourceId(i, -1);

		}
		// recycle releases the TypedArray, so it must come after the last read.
		typedArray.recycle();

		return arrayValues;
	}

	protected Integer[] getIntegerResourceArrayFromResources(int arrayResourceId) {
		return Utils.getIntegerResourceArrayFromResources(this, arrayResourceId);
	}

	protected String[] getStringArrayFromResources(int arrayResourceId) {
		return getStringArrayFromResources(this, arrayResourceId);
	}

	public static String[] getStringArrayFromResources(Context context, int arrayResourceId) {
		TypedArray typedArray =  context.getResources().obtainTypedArray(arrayResourceId);

		String[] arrayValues = new String[typedArray.length()];

		for (int i=0; i < typedArray.length(); i++) {

			arrayValues[i] =  typedArray.getString(i);

		}
		typedArray.recycle();

		return arrayValues;
	}

	protected String[] getResourceNamesFromResourceIds(Integer[] resourceIds) {
		String[] resourceNames = new String[resourceIds.length];
		for (int i=0; i < resourceIds.length; i++) {
			// Underscores and hyphens become spaces, so the entry name main_menu-item gives the
			// label main menu item.
			resourceNames[i] = getResources().getResourceEntryName(resourceIds[i]).replace('_', ' ').replace('-', ' ');
		}
		return resourceNames;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void showAd(String adType) {
		// Throws IllegalStateException unless this name was registered with addAdType first.
		adTypeContainer.showAd(adType);
	}

	@Override
	public void addAdType(String adType, AdType object) {
		adTypeContainer.addAdType(adType, object);
	}

}
