package com.zalvolia.activities.plugins;

import com.zalvolia.utils.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.torlavia.activities.AdSupported;
import com.torlavia.activities.AdType;

public class AdmobAdType implements AdType{
	private AdSupported context;
	public AdmobAdType(AdSupported context) {
		this.context = context;

	}
	public void showAd() {
		// The view with id ad must be an AdView, or this assignment fails.
		AdView adView = context.findViewById(R.id.ad);

		// creating the ad request
		AdRequest adRequest = new AdRequest();
		// Test mode comes from the ad_testing resource flag.
		adRequest.setTesting(context.getResources().getBoolean(R.bool.ad_testing));

		// starting the ad load
		adView.loadAd(adRequest);
	}

}
