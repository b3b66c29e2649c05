// Stand-in for the CaldaVan ad SDK's ad view, which is not rebuilt here: it shows nothing and
// logs what it was asked.
package com.caldavan.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdserveView extends View {
	private static final String TAG = "AdserveView";

	public AdserveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}
}
