package com.torlavia.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Lets the shared static menu helpers in TorlaViaActivity work with any activity that implements
 * these calls.
 */
public interface MenuSupported {

	void shareApp();

	void showMoreApps();

	void showRateApp();

	String getAboutMessage(String version);

	Context getContext();

	String getString(int resourceId);

	void startActivity(Class<? extends Activity> clazz);

	void startActivityForResult(Class<? extends Activity> clazz, int code);

	void showAbout();
	
	void finish();
	
	PackageManager getPackageManager();
	
	String getPackageName();
}
