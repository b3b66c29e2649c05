// Stand-in for the AdMob ad SDK's banner view, which is not rebuilt here: it shows nothing and
// logs what it was asked.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final String TAG = "AdView";

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		Log.i(TAG, "loadAd testing=" + adRequest.testing);
	}
}
