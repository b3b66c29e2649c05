// Stand-in for the AdMob ad SDK's ad request, which is not rebuilt here: it only holds the
// testing flag for AdView's log.
package com.google.ads;

public class AdRequest {
	boolean testing;

	public void setTesting(boolean testing) {
		this.testing = testing;
	}
}
