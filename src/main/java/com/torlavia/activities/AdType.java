package com.torlavia.activities;

/**
 * An ad shown for one ad network; registered in an AdSupported activity under the network's name.
 */
public interface AdType {

	void showAd();

}
