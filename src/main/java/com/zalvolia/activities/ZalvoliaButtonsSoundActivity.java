/*
 * Sets up an activity whose buttons play sounds. Callers register resource groups, each with a
 * Mode, under increasing integer ids, then call create, which starts a progress task and an
 * InitTask. In doInBackground, InitTask loads every group's sound ids into a
 * PlaySoundNoSingletonPlugin. In onPostExecute it attaches a click listener suited to each group's
 * mode to the group's views. Groups in ONE_BUTTON_SELECTED_SOUND mode keep their listener, so
 * nextSound, prevSound, pushButton, setRandomSound and setOnBtnClickListener reach it by group id
 * once initialisation is done.
 */
package com.zalvolia.activities;

import android.media.AudioManager;
import android.view.View;

import com.zalvolia.activities.plugins.AdmobAdType;
import com.zalvolia.activities.plugins.CaldaVanPlugin;
import com.zalvolia.utils.R;
import com.landavio.activities.LandaVioButtonsSoundActivity;
import com.landavio.activities.plugins.PlaySoundNoSingletonPlugin;
import com.landavio.sound.PlaySound;
import com.torlavia.utils.ExecuteWithProgressTask;
import com.torlavia.utils.ProgressDrawTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZalvoliaButtonsSoundActivity extends LandaVioButtonsSoundActivity{

	@SuppressWarnings("deprecation")
	protected PlaySoundNoSingletonPlugin playSoundPlugin;
	/**
	 * Groups are keyed by the id taken from resourceGroupIdCounter, and that key is also the group
	 * id passed to the sound player and to nextSound, prevSound and pushButton.
	 */
	private Map<Integer,Resources> resources = new ConcurrentHashMap<Integer,Resources>();
	/**
	 * Starts at 1 and is bumped after each add, so the first group gets id 1, the second id 2, and
	 * so on.
	 */
	private int resourceGroupIdCounter = 1;
	/**
	 * Saved by create and handed to every SelectedSoundOnClickListener built in
	 * InitTask.onPostExecute; it is null when create() is called without a listener.
	 */
	private View.OnClickListener onBtnClickListener;
	@SuppressWarnings("deprecation")
	private CaldaVanPlugin caldavanPlugin;
	private boolean isRandomSound = false;

	@Override
	@SuppressWarnings("deprecation")
	public void initAdTypes(){
		super.initAdTypes();
		
		// The null check keeps the plugin and both ad types from being registered twice.
		if(caldavanPlugin == null){
			caldavanPlugin = new CaldaVanPlugin(this);
			addPlugin(caldavanPlugin);
			addAdType(getString(R.string.CALDAVAN_AD_NETWORK),caldavanPlugin);
			addAdType(getString(R.string.ADMOB_AD_NETWORK), new AdmobAdType(this));
		}	
	}
	
	/**
	 * Chooses which listener InitTask attaches: a random sound from the group, one sound per view
	 * by position, a random sound paired with a random background image, or one view playing a
	 * selectable sound.
	 */
	protected enum Mode{
		ONE_BUTTON_RANDOM_SOUND,
		BUTTON_PER_SOUND,
		ONE_BUTTON_RANDOM_SOUND_RANDOM_IMAGE,
		ONE_BUTTON_SELECTED_SOUND
	}

	@Override
	protected void create(Integer[] soundResourceIds,Integer[] imageResourceIds) {
		// Defaults to one sound per button, so the view at index i plays sound i of the group.
		create(soundResourceIds, imageResourceIds, Mode.BUTTON_PER_SOUND);
	}

	protected void create(Integer[] soundResourceIds, Integer[] viewResourceIds, Mode mode){
		create(soundResourceIds,viewResourceIds,null, mode);
	}

	protected void create(Integer[] soundResourceIds,Integer[] viewResourceIds, Integer[] imagesResourceIds, Mode mode) {
		// The group must be registered before create(), because InitTask reads resources to load
		// the sounds and attach listeners.
		addSoundsViewsGroup(soundResourceIds, viewResourceIds, imagesResourceIds, mode);
		create();
	}

	@Override
	protected void postOnCreate() {
		//this method is meant for overriding
	}

	@Override
	public void create() {
		create(null);
	}

	@Override
	public void create(View.OnClickListener onBtnClickListener) {
		this.onBtnClickListener = onBtnClickListener;
		// The same progress task instance is started here and passed to InitTask's
		// ExecuteWithProgressTask constructor.
		final ProgressDrawTask progressDrawTask = new ProgressDrawTask(this);
		progressDrawTask.execute(new Integer[]{0});
		new InitTask(progressDrawTask).execute(new Integer[]{0});
	}

	public void addSoundsViewsGroup(final Integer[] soundResourceIds,final Integer[] viewResourceIds,final Integer[] imagesResourceIds,final Mode mode) {
		// InitTask casts every group whose mode is not ONE_BUTTON_SELECTED_SOUND to
		// ResourcesImagesSounds, so groups added here are expected to use one of the other three
		// modes.
		resources.put(resourceGroupIdCounter++,new ResourcesImagesSounds(soundResourceIds, viewResourceIds, imagesResourceIds,mode));
	}

	public void addSelectedSoundViewGroup(final int viewResourceId,final Integer[] soundResourceIds,final Mode mode) {
		// InitTask casts ONE_BUTTON_SELECTED_SOUND groups to this type, so mode is expected to be
		// ONE_BUTTON_SELECTED_SOUND.
		resources.put(resourceGroupIdCounter++,new ResourcesOneButtonSelectedSound(viewResourceId, soundResourceIds, mode));
	}

	/**
	 * The mode decides how InitTask wires the group's views, and the sound ids are what
	 * doInBackground loads for the group.
	 */
	private static class Resources{
		private Mode mode;
		private Integer[] soundResourceIds;

		Resources(final Mode mode,final Integer[] soundResourceIds) {
			this.mode = mode;
			this.soundResourceIds = soundResourceIds;
		}

		Mode getMode() {
			return mode;
		}

		Integer[] getSoundResourceIds() {
			return soundResourceIds;
		}
	}

	private static class ResourcesOneButtonSelectedSound extends Resources{
		/**
		 * Stays null until InitTask.onPostExecute builds and stores the listener, so every method
		 * that dereferences it depends on initialisation having finished.
		 */
		private SelectedSoundOnClickListener listener;

		private int viewResourceId;

		ResourcesOneButtonSelectedSound(final int viewResourceId,final Integer[] soundResourceIds,final Mode mode){
			super(mode, soundResourceIds);
			this.viewResourceId = viewResourceId;
		}

		SelectedSoundOnClickListener getListener() {
			return listener;
		}

		int getViewResourceId() {
			return viewResourceId;
		}

		void setListener(SelectedSoundOnClickListener listener) {
			this.listener = listener;
		}

		/**
		 * Advances the listener's index with wrap-around: with 3 sounds, index 2 becomes 0, and
		 * any other index goes up by one.
		 */
		void nextSound() {
			if(listener.getSoundIndex() == getSoundResourceIds().length - 1) {
				listener.setSoundIndex(0);
			} else {
				listener.setSoundIndex(listener.getSoundIndex() + 1);
			}
		}

		/**
		 * Steps back with wrap-around: with 3 sounds, index 0 becomes 2.
		 */
		void prevSound() {
			if(listener.getSoundIndex() == 0) {
				listener.setSoundIndex(getSoundResourceIds().length - 1);
			} else {
				listener.setSoundIndex(listener.getSoundIndex() - 1);
			}
		}
	}

	/**
	 * imagesResourceIds is only read for ONE_BUTTON_RANDOM_SOUND_RANDOM_IMAGE; otherwise it may be
	 * null, because the three-argument create passes null.
	 */
	private static class ResourcesImagesSounds extends Resources{
		private Integer[] viewResourceIds;
		private Integer[] imagesResourceIds;

		ResourcesImagesSounds(final Integer[] soundResourceIds, final Integer[] viewResourceIds, final Integer[] imagesResourceIds, final Mode mode) {
			super(mode, soundResourceIds);
			
			this.viewResourceIds = viewResourceIds;
			this.imagesResourceIds = imagesResourceIds;
		}

		int getNumOfViewResources() {
			return viewResourceIds.length;
		}

		Integer getViewResourceId(final int index) {
			return viewResourceIds[index];
		}

		Integer[] getImagesResourceIds() {
			return imagesResourceIds;
		}
	}

	/**
	 * Casts the group to ResourcesOneButtonSelectedSound, so groupId must name a
	 * ONE_BUTTON_SELECTED_SOUND group; only the index moves, and nothing plays until the next
	 * click.
	 */
	@Override
	public void nextSound(final int groupId) {
		((ResourcesOneButtonSelectedSound)resources.get(groupId)).nextSound();
	}

	@Override
	public PlaySoundNoSingletonPlugin getPlaySoundPlugin() {
		// Null until InitTask.doInBackground has created the plugin.
		return playSoundPlugin;
	}

	/**
	 * Has the same preconditions as nextSound but steps the index backwards.
	 */
	@Override
	public void prevSound(final int groupId) {
		((ResourcesOneButtonSelectedSound)resources.get(groupId)).prevSound();
	}

	@Override
	public void setOnBtnClickListener(final android.view.View.OnClickListener onClickListener) {
		// Only ONE_BUTTON_SELECTED_SOUND groups have a listener to delegate from; other groups are
		// skipped.
		for (Map.Entry<Integer, Resources> entry : resources.entrySet()) {
			final Resources res = entry.getValue();
			if(res.getMode() == Mode.ONE_BUTTON_SELECTED_SOUND) {
				((ResourcesOneButtonSelectedSound)res).getListener().setDelegateOnClickListener(onClickListener);
			}
		}	
	}

	@Override
	public void setRandomSound(final boolean isRandomSound) {
		for (Map.Entry<Integer, Resources> entry : resources.entrySet()) {
			final Resources res = entry.getValue();
			if(res.getMode() == Mode.ONE_BUTTON_SELECTED_SOUND) {
				((ResourcesOneButtonSelectedSound)res).getListener().setIsRandom(isRandomSound);
			}
		}	
		// The flag is stored for isRandomSound; listeners that already exist receive it directly
		// in the loop above.
		this.isRandomSound = isRandomSound;
	}
	
	@Override
	public void pushButton(final int groupId) {
		final Resources res = resources.get(groupId);
		// Simulates a click only for ONE_BUTTON_SELECTED_SOUND groups, and the delegate listener
		// then receives a null View; other modes do nothing.
		if(res.getMode() == Mode.ONE_BUTTON_SELECTED_SOUND) {
			((ResourcesOneButtonSelectedSound)res).getListener().onClick(null);
		}
	}
	
	@Override
	public boolean isRandomSound() {
		return isRandomSound;
	}

	/**
	 * Each click plays one sound of its group: either the index moved by nextSound or prevSound
	 * or, when random, a fresh random one. The click is then forwarded to the optional delegate.
	 */
	private class SelectedSoundOnClickListener implements View.OnClickListener{
		private int groupIndexId;
		private boolean isRandom = false;
		private int soundIndex = 0;
		private int numOfSounds;
		private View.OnClickListener delegateOnClickListener;

		SelectedSoundOnClickListener(final int groupIndexId,final int numOfSounds,final View.OnClickListener onClickListener) {
			this.groupIndexId = groupIndexId;
			this.numOfSounds = numOfSounds;
			delegateOnClickListener = onClickListener;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(final View v) {
			int index = soundIndex;
			if(isRandom) {
				// Math.random() lies in [0,1), so with 4 sounds the index is 0 to 3; soundIndex
				// itself is left unchanged.
				index = (int) (Math.random() * numOfSounds);
			}
			playSoundPlugin.getPlaySound().play(groupIndexId, index);
			if(delegateOnClickListener != null) {
				delegateOnClickListener.onClick(v);
			}
		}

		void setIsRandom(final boolean isRandom) {
			this.isRandom = isRandom;
		}

		private void setSoundIndex(final int soundIndex) {
			this.soundIndex = soundIndex;
		}

		private int getSoundIndex() {
			return soundIndex;
		}

		void setDelegateOnClickListener(final  android.view.View.OnClickListener onClickListener) {
			delegateOnClickListener = onClickListener;
		}
	}

	private class RandomSoundOnClickListener implements View.OnClickListener{
		private int groupIndexId;

		RandomSoundOnClickListener(final int groupIndexId) {
			this.groupIndexId = groupIndexId;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(final View v) {
			final PlaySound playSound = playSoundPlugin.getPlaySound();
			// The sound count is read from the player on every click; for example, 5 sounds give
			// an index from 0 to 4.
			final int soundIndex = (int) (Math.random() * playSound.getNumOfSounds(groupIndexId));
			playSound.play(groupIndexId, soundIndex);
		}
	}

	/**
	 * Fixed pairing built by InitTask: the view at position i of the group always plays sound i.
	 */
	private class PlaySoundOnClickListener implements View.OnClickListener{
		private int groupIndexId;
		private int soundIndex;

		PlaySoundOnClickListener(final int groupIndexId, final int soundIndex) {
			this.groupIndexId = groupIndexId;
			this.soundIndex = soundIndex;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(final View v) {
			playSoundPlugin.getPlaySound().play(groupIndexId, soundIndex);
		}
	}

	/**
	 * The next index is chosen ahead of time and its image is shown as the view's background, so
	 * the picture on screen matches the sound the next click plays; image i is paired with sound i
	 * of the group.
	 */
	private class RandomSoundRandomImageOnClickListener implements View.OnClickListener{
		private int groupIndexId;
		private int nextIndex = -1;
		private Integer[] imagesResourceIds;
		private View view;

		RandomSoundRandomImageOnClickListener(final int groupIndexId,final Integer[] imagesResourceIds,final View view) {
			this.groupIndexId = groupIndexId;
			this.imagesResourceIds = imagesResourceIds;
			this.view = view;

			// Called in the constructor so the view shows an image and nextIndex is no longer -1
			// before the first click.
			updateNextState();
		}

		private void updateNextState() {
			nextIndex = (int) (Math.random() * imagesResourceIds.length);
			view.setBackgroundResource(imagesResourceIds[nextIndex]);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(final View v) {
			playSoundPlugin.getPlaySound().play(groupIndexId, nextIndex);
			// The next pair is picked and shown only after the current sound has been played.
			updateNextState();
		}
	}
	
	private class InitTask extends ExecuteWithProgressTask<Integer>{

		public InitTask(ProgressDrawTask progressDrawTask) {
			super(progressDrawTask);
		}

		@Override
		protected void onPostExecute(final Void result) {
			for (Map.Entry<Integer, Resources> entry : resources.entrySet()) {
				final int groupIndexId = entry.getKey();
				final Resources res = entry.getValue();
				// Groups in the other modes can hold many views, and each view gets its own
				// listener chosen by the mode.
				if(res.getMode() != Mode.ONE_BUTTON_SELECTED_SOUND) {
					final ResourcesImagesSounds resIS = (ResourcesImagesSounds)res;
					for (int i = 0; i < resIS.getNumOfViewResources(); i++) {
						final View view = findViewById(resIS.getViewResourceId(i));
						switch (res.mode) {
					case ONE_BUTTON_RANDOM_SOUND:
						view.setOnClickListener(new RandomSoundOnClickListener(groupIndexId));
						break;

					case ONE_BUTTON_RANDOM_SOUND_RANDOM_IMAGE:
						view.setOnClickListener(new RandomSoundRandomImageOnClickListener(groupIndexId, resIS.getImagesResourceIds(), view));
						break;
					default:
						// Covers BUTTON_PER_SOUND: the loop index i doubles as the sound index, so
						// views and sounds line up by position.
						view.setOnClickListener(new PlaySoundOnClickListener(groupIndexId, i));
						}
					}
				} else {
					final ResourcesOneButtonSelectedSound resOBSS = (ResourcesOneButtonSelectedSound)res;
					final View view = findViewById(resOBSS.getViewResourceId());
					SelectedSoundOnClickListener listener = new SelectedSoundOnClickListener(groupIndexId,resOBSS.getSoundResourceIds().length,onBtnClickListener);
					// Storing the listener in the group is what lets nextSound, prevSound,
					// pushButton and the two setters reach it later.
					resOBSS.setListener(listener);
					view.setOnClickListener(listener);
				}
			}
			// Listeners are attached before the superclass completion and postOnCreate, so a
			// subclass's postOnCreate sees fully wired buttons.
			super.onPostExecute(result);	
			postOnCreate();
		}

		@Override
		protected Void doInBackground(final Integer... params) {
			// Routes the hardware volume keys to the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			
			// Copies each group's sound array under its group id, so the player uses the same ids
			// as resources and the listeners.
			Map<Integer,Integer[]> soundResourceIdsMap = new ConcurrentHashMap<Integer,Integer[]>(resources.size());
			for (Map.Entry<Integer, Resources> entry : resources.entrySet()) {
				soundResourceIdsMap.put(entry.getKey(), entry.getValue().getSoundResourceIds());
			}
			
			
			// The plugin is assigned here and read only by the click listeners, which
			// onPostExecute attaches afterwards.
			playSoundPlugin = new PlaySoundNoSingletonPlugin(getApplicationContext(),soundResourceIdsMap);
			addPlugin(playSoundPlugin);			
			return null;
		}
	}
}
