/*
 * Adds the CaldaVan plugin, with its ad type, and an AdMob ad type to the ad types the parent
 * activity sets up.
 */
package com.zalvolia.activities;

import com.zalvolia.activities.plugins.AdmobAdType;
import com.zalvolia.activities.plugins.CaldaVanPlugin;
import com.zalvolia.utils.R;
import com.landavio.activities.LandaVioActivity;

public class ZalvoliaActivity extends LandaVioActivity {

	
	@SuppressWarnings("deprecation")
	private CaldaVanPlugin caldavanPlugin;
	
	@Override
	@SuppressWarnings("deprecation")
	public void initAdTypes(){
		super.initAdTypes();
		
		// The null check keeps the plugin and both ad types from being added twice if initAdTypes
		// runs again.
		if(caldavanPlugin == null){
			caldavanPlugin = new CaldaVanPlugin(this);
			addPlugin(caldavanPlugin);
			addAdType(getString(R.string.CALDAVAN_AD_NETWORK),caldavanPlugin);
			addAdType(getString(R.string.ADMOB_AD_NETWORK), new AdmobAdType(this));
		}	
	}
	
}
