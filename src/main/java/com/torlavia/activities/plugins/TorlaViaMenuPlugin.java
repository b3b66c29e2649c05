package com.torlavia.activities.plugins;

import android.view.MenuItem;

import com.torlavia.activities.MenuSupported;

/**
 * Chooses the options menu of an activity and handles its items.
 */
public interface TorlaViaMenuPlugin {

	int getMenuResourceId(MenuSupported context);

	/**
	 * @return true when the item was handled
	 */
	boolean onOptionsItemSelected(MenuItem item, MenuSupported context);

}
