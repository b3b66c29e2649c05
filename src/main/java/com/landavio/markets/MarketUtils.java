package com.landavio.markets;

import android.content.Context;

public final class MarketUtils {
	public static String getMoreAppsUrl(Context ctx, String packageName){
		String moreAppsUrl = ctx.getString(R.string.more_apps_url);
		String amazonMoreAppsUrl = ctx.getString(R.string.amazon_more_apps_url);
		// The package name is filled in only when both URL resources are equal; otherwise the
		// stored URL is returned unchanged.
		if (amazonMoreAppsUrl.equals(moreAppsUrl)){
			moreAppsUrl = String.format(moreAppsUrl, packageName);
		}
		return moreAppsUrl;
	}

	public static String getRateAppUrl(Context ctx, String packageName){
		String rateAppUrl = ctx.getString(R.string.rate_app_url);
		return String.format(rateAppUrl, packageName);
	}
}
