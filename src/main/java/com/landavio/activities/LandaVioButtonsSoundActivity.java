package com.landavio.activities;

import android.view.View;

import com.landavio.activities.plugins.PlaySoundNoSingletonPlugin;

/**
 * Sound buttons: sounds are played when the views they are bound to are clicked.
 */
public abstract class LandaVioButtonsSoundActivity extends LandaVioActivity {

	protected abstract void create(Integer[] soundResourceIds, Integer[] imageResourceIds);

	/**
	 * Called once the sounds are loaded and the views wired.
	 */
	protected abstract void postOnCreate();

	public abstract void create();

	public abstract void create(View.OnClickListener onBtnClickListener);

	public abstract void nextSound(int groupId);

	public abstract void prevSound(int groupId);

	public abstract PlaySoundNoSingletonPlugin getPlaySoundPlugin();

	public abstract void setOnBtnClickListener(View.OnClickListener onClickListener);

	public abstract void setRandomSound(boolean isRandomSound);

	public abstract void pushButton(int groupId);

	public abstract boolean isRandomSound();

}
