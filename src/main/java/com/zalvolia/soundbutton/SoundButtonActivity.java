/*
 * Builds a sound-button screen. It picks a layout for each ad network name, inflates the first
 * tab's body layout, then binds each button on that tab to its own sounds and images. Button ids,
 * drawables and sounds all come from nested integer array resources: a top-level array indexed by
 * tab gives a per-tab array, whose entries in turn point to per-button arrays of resource ids.
 */
package com.zalvolia.soundbutton;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zalvolia.activities.ZalvoliaButtonsSoundActivity;
import com.torlavia.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundButtonActivity extends ZalvoliaButtonsSoundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keys are the ad network name strings, so each network name maps to its own activity
		// layout; the map is handed to onCreateWithAllAds before any view is looked up below.
		Map<String, Integer> layoutResourceIds = new HashMap<String, Integer>(3);
		layoutResourceIds.put(getString(R.string.MOPUB_AD_NETWORK), R.layout.soundbutton_mopub);
		layoutResourceIds.put(getString(R.string.LANDAVIO_AD_NETWORK), R.layout.soundbutton_landavio);
		layoutResourceIds.put(getString(R.string.NO_AD_NETWORK), R.layout.soundbutton_noads);
		layoutResourceIds.put(getString(R.string.ADMOB_AD_NETWORK), R.layout.soundbutton_admob);
		layoutResourceIds.put(getString(R.string.CALDAVAN_AD_NETWORK), R.layout.soundbutton_caldavan);
		onCreateWithAllAds(savedInstanceState, layoutResourceIds);
		
		// inflate the first tab's layout into the body
		int tabNumber = 0;
		Integer[] layoutsIds = getIntegerResourceArrayFromResources(R.array.layoutId);
		ViewGroup bodyLayout = findViewById(R.id.soundButtonBodyLayout);
		getLayoutInflater().inflate(layoutsIds[tabNumber], bodyLayout);
		
		
		// central body
		Integer[] buttonsArrays = getIntegerResourceArrayFromResources(R.array.buttonsIds);
		// Each entry of the top-level array is itself an array resource id, so indexing by tab
		// gives that tab's button view ids.
		Integer[] buttonsIds = getIntegerResourceArrayFromResources(buttonsArrays[tabNumber]);

		List<Integer[]> drawablesPerButtonList = getResourceIdsPerButton(this, R.array.buttonsDrawables, tabNumber);
		List<Integer[]> soundsPerButtonList = getResourceIdsPerButton(this, R.array.buttonsSounds, tabNumber);
		// Button i pairs with entry i of both lists, so each per-tab drawables and sounds array
		// needs at least as many entries as there are buttons, or get fails.
		for (int i = 0; i < buttonsIds.length; i++)
			addSoundsViewsGroup(soundsPerButtonList.get(i), new Integer[] { buttonsIds[i] }, drawablesPerButtonList
					.get(i), ZalvoliaButtonsSoundActivity.Mode.ONE_BUTTON_RANDOM_SOUND_RANDOM_IMAGE);
		// Runs only after every button group has been added.
		create();
	}

	/**
	 * Example: if arrayResId holds [A, B] and tabNumber is 1, array B is read, say [X, Y], and the
	 * result is [contents of X, contents of Y]. tabNumber must be within the top-level array's
	 * length.
	 */
	public static List<Integer[]> getResourceIdsPerButton(Context context, int arrayResId, int tabNumber) {
		Integer[] buttonsResArrays = Utils.getIntegerResourceArrayFromResources(context, arrayResId);
		Integer[] buttonsResPerButtonArrays = Utils.getIntegerResourceArrayFromResources(context, buttonsResArrays[tabNumber]);
		List<Integer[]> resourceIdsPerButtonList = new ArrayList<Integer[]>(buttonsResPerButtonArrays.length);
		for (Integer resPerButtonArrayResId: buttonsResPerButtonArrays){
			resourceIdsPerButtonList.add(Utils.getIntegerResourceArrayFromResources(context, resPerButtonArrayResId));
		}
		return resourceIdsPerButtonList;
	}
	
}
