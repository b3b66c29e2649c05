package com.landavio.markets;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarketUtilsTest {

	@Test
	public void marketUrls() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("market://details?id=com.example.app", MarketUtils.getRateAppUrl(context, "com.example.app"));
		// the two store URLs differ, so the stored one is returned as it is
		assertEquals(context.getString(R.string.more_apps_url), MarketUtils.getMoreAppsUrl(context, "com.example.app"));
	}
}
