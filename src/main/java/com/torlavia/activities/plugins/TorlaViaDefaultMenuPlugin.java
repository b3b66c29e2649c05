/*
 * Picks the options-menu layout from the menu_type string resource and turns each known item id
 * into the matching call on the MenuSupported context. The activity passes its menu events here.
 */
package com.torlavia.activities.plugins;

import android.view.MenuItem;

import com.landavio.utils.common.R;
import com.torlavia.activities.MenuSupported;

/**
 * The menu_type string chooses the menu: MENU_NO_MORE leaves out "more apps".
 */
public class TorlaViaDefaultMenuPlugin implements TorlaViaMenuPlugin {

	@Override
	public int getMenuResourceId(MenuSupported context) {
		// Both strings are looked up through the context on every call, so any other menu_type
		// value falls through to the full menu.
		if (context.getString(R.string.MENU_NO_MORE).equals(context.getString(R.string.menu_type))) {
			return R.menu.menu_no_more;
		}
		return R.menu.menu_all;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item, MenuSupported context) {
		switch (item.getItemId()) {
		case R.id.aboutMenuItem:
			context.showAbout();
			return true;
		case R.id.shareMenuItem:
			context.shareApp();
			return true;
		case R.id.moreMenuItem:
			context.showMoreApps();
			return true;
		case R.id.rateMenuItem:
			context.showRateApp();
			return true;
		default:
			// Unknown ids return false so the caller can hand the item to other handling.
			return false;
		}
	}

}
