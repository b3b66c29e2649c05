/*
 * Adds a MoPub ad type and a LandaVio ad type to the ones the parent activity sets up, and also
 * adds the MoPub plugin with addPlugin.
 */
package com.landavio.activities;

import com.landavio.activities.plugins.LandaVioAdType;
import com.landavio.activities.plugins.MoPubPlugin;
import com.landavio.utils.R;
import com.torlavia.activities.TorlaViaActivity;

public class LandaVioActivity extends TorlaViaActivity {

	private MoPubPlugin moPubPlugin;

	@Override
	public void initAdTypes() {
		super.initAdTypes();

		// The null check stops a repeat initAdTypes call from creating and registering a second
		// MoPub plugin.
		if (moPubPlugin == null) {
			moPubPlugin = new MoPubPlugin(this);
			addPlugin(moPubPlugin);
			addAdType(getString(R.string.MOPUB_AD_NETWORK), moPubPlugin);
			addAdType(getString(R.string.LANDAVIO_AD_NETWORK), new LandaVioAdType(this));
		}
	}

}
