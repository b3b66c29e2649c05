/*
 * Ties one PlaySound instance to the activity lifecycle. The plugin creates the player in its
 * constructor and keeps it for its whole life, stops all sounds on pause or stop, and destroys the
 * player on destroy. Callers reach the player through getPlaySound or through the forwarding
 * soundsOn and setVolume methods.
 */
package com.landavio.activities.plugins;

import android.content.Context;
import android.content.res.Configuration;

import com.landavio.sound.PlaySound;
import com.torlavia.activities.plugins.TorlaViaActivityPlugin;

import java.util.Map;

public class PlaySoundNoSingletonPlugin implements TorlaViaActivityPlugin{
	private PlaySound playSound;

	public PlaySoundNoSingletonPlugin(Context ctx, Integer[] sound_ids){
		// The list form uses the player's default limit on concurrent sounds.
		this(ctx, sound_ids, PlaySound.DEFAULT_NUM_OF_CONCURRENT_SOUNDS);
	}
	/**
	 * @param ctx
	 * @param sound_ids - sound resources to load
	 */
	public PlaySoundNoSingletonPlugin(Context ctx, Integer[] sound_ids, int numOfConcurrentSounds){
		playSound = new PlaySound(ctx, sound_ids, numOfConcurrentSounds);
	}

	/**
	 * The map form passes no concurrency count, so that choice stays with PlaySound's own
	 * constructor.
	 */
	public PlaySoundNoSingletonPlugin(Context ctx, Map<Integer, Integer[]> sound_ids){
		playSound = new PlaySound(ctx, sound_ids);
	}
	
	public PlaySound getPlaySound(){
		return playSound;
	}

	public void soundsOn(boolean state){
		getPlaySound().soundsOn(state);
	}

	/**
	 * Pause the plugin
	 */
	@Override
	public void onPause() {
		// Sounds stopped here are not restarted, because onResume does nothing.
		getPlaySound().stopAll();
	}

	/**
	 * Resume the plugin
	 */
	@Override
	public void onResume() {
	}

	/**
	 * The plugin is destroyed
	 */
	@Override
	public void onDestroy() {
		getPlaySound().destroy();
	}

	/**
	 * Stop the plugin
	 */
	@Override
	public void onStop() {
		getPlaySound().stopAll();
	}

	public void setVolume(float volumeLeft, float volumeRight) {
		getPlaySound().setVolume(volumeLeft, volumeRight);
	}

	@Override
	public void onConfigurationChanged(Configuration cnfg) {

	}

}
