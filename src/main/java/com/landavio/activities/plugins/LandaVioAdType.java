/*
 * Shows an ad by loading a URL taken from string resources into the WebView with id ad. JavaScript
 * is switched on before the load so the page's scripts can run.
 */
package com.landavio.activities.plugins;

import android.webkit.WebView;

import com.landavio.utils.R;
import com.torlavia.activities.AdSupported;
import com.torlavia.activities.AdType;

public class LandaVioAdType implements AdType{
	private AdSupported context;

	public LandaVioAdType(AdSupported cntx) {
		context = cntx;
	}

	@Override
	public void showAd() {
		WebView adView = context.findViewById(R.id.ad);
		adView.getSettings().setJavaScriptEnabled(true);
		adView.loadUrl(context.getString(R.string.landavio_ad_url));
	}

}
