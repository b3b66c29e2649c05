/*
 * Looks up the AdserveView with the ad id and passes the activity's pause and resume calls on to
 * it. Until showAd has run, adView stays null and each lifecycle call does nothing.
 */
package com.zalvolia.activities.plugins;

import android.app.Activity;
import android.content.res.Configuration;

import com.zalvolia.utils.R;
import com.caldavan.sdk.AdserveView;
import com.torlavia.activities.AdType;
import com.torlavia.activities.plugins.TorlaViaActivityPlugin;

public class CaldaVanPlugin implements TorlaViaActivityPlugin, AdType {
	private AdserveView adView = null;
	private Activity context = null;
	public CaldaVanPlugin(Activity context) {
		this.context = context;
	}
	public void showAd() {
        // Only stores the view; no ad load is started here.
        adView = context.findViewById(R.id.ad);
		
	}
	
	public void onStop() {		
	}

	public void onPause() {
		if (adView != null)
			adView.pause();		
	}

	public void onResume() {
		if (adView != null)
			adView.resume();		
	}

	public void onDestroy() {
	}
	
	public void onConfigurationChanged(Configuration newConfig){
		// Same null guard as onPause, so a configuration change before showAd is ignored.
		if (adView != null) {
			adView.pause();
			adView.resume();
		}
    }

}
