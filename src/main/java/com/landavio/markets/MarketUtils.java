package com.landavio.markets;

import android.content.Context;

public final class MarketUtils {
	public static String getMoreAppsUrl(Context ctx, String manufacturer_name){
		String moreAppsUrl = ctx.getString(R.string.more_apps_url);
		String amazonMoreAppsUrl = ctx.getString(R.string.amazon_more_apps_url);
		// The manufacturer name is filled in only when both URL resources are equal; otherwise the
		// stored URL is returned unchanged.
		if (amazonMoreAppsUrl.equals(moreAppsUrl)){
			moreAppsUrl = String.format(moreAppsUrl, manufacturer_name);
		}
		return moreAppsUrl;
	}

	public static String getRateAppUrl(Context ctx, String manufacturer_name){
		String rateAppUrl = ctx.getString(R.string.rate_app_url);
		rateAppUrl = String.format(rateAppUrl, manufacturer_name);
		return rateAppUrl;
	}
}
