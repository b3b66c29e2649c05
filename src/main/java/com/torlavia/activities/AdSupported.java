/*
 * Declares what TorlaViaActivity's static ad setup calls on an activity: registering and showing
 * ad types, looking up strings, and building the layout without ads.
 */
package com.torlavia.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

public interface AdSupported {

	void initAdTypes();

	void showAd(String adType);

	void addAdType(String adType, AdType object);

	Resources getResources();

	String getString(int resourceId);

	void onCreateWithoutAd(Bundle savedInstanceState, int layoutResourceId);

	<T extends View> T findViewById(int resId);
	
}
