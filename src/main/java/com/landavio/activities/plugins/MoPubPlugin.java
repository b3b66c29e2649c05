/*
 * Acts as both a lifecycle plugin and an ad type around one MoPubView. showAd looks up the view
 * with id ad, sets its unit id from resources and loads an ad, and onDestroy releases that view.
 * The other callbacks do nothing.
 */
package com.landavio.activities.plugins;

import android.app.Activity;
import android.content.res.Configuration;

import com.mopub.mobileads.MoPubView;
import com.landavio.utils.R;
import com.torlavia.activities.AdType;
import com.torlavia.activities.plugins.TorlaViaActivityPlugin;

public class MoPubPlugin implements TorlaViaActivityPlugin, AdType{
	private MoPubView moPubAdView = null;
	private Activity context;

	public MoPubPlugin(Activity cntx) {
		context = cntx;
	}

	/**
	 * Pause the plugin
	 */
	@Override
	public void onPause() {
	}

	/**
	 * Resume the plugin
	 */
	@Override
	public void onResume() {
	}

	/**
	 * Stop the plugin
	 */
	@Override
	public void onStop() {
	}

	/**
	 * The plugin is destroyed
	 */
	@Override
	public void onDestroy() {
		// The view is only looked up in showAd, so if no ad was shown it stays null and nothing is
		// destroyed.
		if (moPubAdView != null) moPubAdView.destroy();
	}

	@Override
	public void showAd() {
		moPubAdView = context.findViewById(R.id.ad);
		moPubAdView.setAdUnitId(context.getString(R.string.mopub_id));
		moPubAdView.loadAd();
	}

	@Override
	public void onConfigurationChanged(Configuration cnfg) {

	}
}
