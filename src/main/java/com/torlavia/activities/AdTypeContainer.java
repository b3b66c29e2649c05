/*
 * Maps ad type names to AdType objects. Adding a name again replaces the earlier object, and
 * showing an unregistered name throws IllegalStateException.
 */
package com.torlavia.activities;

import java.util.HashMap;
import java.util.Map;

class AdTypeContainer {

	Map<String, AdType> nameToAdTypeMap = new HashMap<String, AdType>();

	void addAdType(String adType, AdType object) {
		nameToAdTypeMap.put(adType, object);
	}

	void showAd(String adType) {
		AdType object = nameToAdTypeMap.get(adType);
		if (object == null) {
			throw new IllegalStateException();
		}
		object.showAd();
		
	}
	
}
