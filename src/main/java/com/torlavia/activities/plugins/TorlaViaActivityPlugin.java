package com.torlavia.activities.plugins;

import android.content.res.Configuration;

/**
 * Added to a TorlaViaActivity with addPlugin; gets the activity's lifecycle calls.
 */
public interface TorlaViaActivityPlugin {

	void onPause();

	void onResume();

	void onStop();

	void onDestroy();

	void onConfigurationChanged(Configuration newConfig);

}
