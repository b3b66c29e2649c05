package com.landavio.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class PlaySound {

	
	/**
	 * Also sizes the StreamStorage ring buffer.
	 */
	public static final int DEFAULT_NUM_OF_CONCURRENT_SOUNDS = 10;
	
	// members
	private static PlaySound 	instance 	= null;
	
	// the soundPool
	private SoundPool 	soundPool 	= null;
	private Map<Integer, Resources> resources = new ConcurrentHashMap<Integer, Resources>();
	
	private int lastStreamId = UNDEFINED_STREAM_ID;
	
	// the StreamIds Storage is used to hold references to each played stream to be used by the
	// pause, stop etc operations.
	private StreamStorage streamStorage = new StreamStorage();
	
	// Holds whether sounds are enabled or disabled
	private boolean isSoundsOn = true;
	
	// volume right and left
	private float volumeLeft			=	1.0f;
	private float volumeRight			=	1.0f;
	
	// constants
	public static final int UNDEFINED_STREAM_ID = -1;
	/**
	 * Key under which the single-array constructor stores its sounds and which the group-less
	 * methods read.
	 */
	private static final int DEFAULT_SOUNDS_GROUP_INDEX = 1;
	
	// constructors
	public PlaySound(Context appContext, Map<Integer, Integer[]> soundResourceIdsMap) {
	    		
		for (Entry<Integer, Integer[]> entry : soundResourceIdsMap.entrySet()) {
			this.resources.put(entry.getKey(), new Resources(entry.getValue()));
		}
		init(appContext);
	}
	
	public PlaySound(Context appContext, Integer[] soundResourceIds, int numOfConcurrentSounds) {    	
		this.resources.put(DEFAULT_SOUNDS_GROUP_INDEX, new Resources(soundResourceIds));
		init(appContext, numOfConcurrentSounds);
	}
	
	// init methods
	
	/**
	 * Identical to init(appContext, DEFAULT_NUM_OF_CONCURRENT_SOUNDS);
	 * @param appContext
	 */
	private void init(Context appContext) {
	    init (appContext, DEFAULT_NUM_OF_CONCURRENT_SOUNDS);    	
	}
	
	/**
	 * Initializes the sound pool with the application context.
	 * @param appContext
	 * @param numOfConcurrentSounds
	 */
	private void init(Context appContext, int numOfConcurrentSounds) {
		
		// Builds and loads the pool only when none exists, so repeated getInstance calls don't
		// reload, while a call after destroy() rebuilds it.
		if (soundPool == null) {
			
			this.soundPool = new SoundPool(numOfConcurrentSounds, AudioManager.STREAM_MUSIC, 0);
			
			for(Entry<Integer, Resources> entry : this.resources.entrySet()) {
				Resources resources = entry.getValue();
				for (int i = 0; i < resources.soundResourceIds.length; i++) {
					// Maps each raw resource id to the sound id SoundPool returns. Loading is
					// asynchronous, so a play right after this may be silent.
					resources.resourceId2SoundIdMap.put(
							resources.soundResourceIds[i], 
							soundPool.load(appContext, resources.soundResourceIds[i], 1));
					
				}	
			}
			
		}
	}
	
	/**
	 * Turns the sounds on or off (true/false).
	 * @param isSoundsOn
	 */
	public void soundsOn(boolean isSoundsOn) {
		this.isSoundsOn = isSoundsOn;
	}

	/**
	 * returns the instance of the player
	 * @param appContext
	 * @param soundResourceIds
	 * @param numOfConcurrentSounds
	 * @return the player instance
	 */
	public static synchronized PlaySound getInstance(Context appContext, Integer[] soundResourceIds,
			int numOfConcurrentSounds) {
		if (instance == null) {
			instance = new PlaySound(appContext, soundResourceIds, numOfConcurrentSounds);
		} else {
			// An existing instance keeps the sound groups it was first built with; the ids passed
			// here are not added.
			instance.init(appContext, numOfConcurrentSounds);
		}
		return instance;
	}
	
	/**
	 * returns the instance of the player
	 * @param appContext
	 * @param soundResourceIdsMap
	 * @return the player instance
	 */
	public static synchronized PlaySound getInstance(Context appContext, Map<Integer, Integer[]> soundResourceIdsMap) {
		if (instance == null) {
			instance = new PlaySound(appContext, soundResourceIdsMap); 
		}
		instance.init(appContext);
		return instance;
	}
	
	public int getNumOfSounds() {
		return getNumOfSounds(DEFAULT_SOUNDS_GROUP_INDEX);
	}
	
	public int getNumOfSounds(int soundsGroupIndex) {
		// The group must exist; an unknown index makes get return null.
		return resources.get(soundsGroupIndex).soundResourceIds.length;
	}
	
	/**
	 * Play (once) the sound at position
	 * @param position
	 */
	public int play(int position) {
        return play(position, false, resources.get(DEFAULT_SOUNDS_GROUP_INDEX));
	}
	
	/**
	 * Play (once) the sound at position
	 * @param soundsGroupId
	 * @param position
	 */
	public int play(int soundsGroupId, int position) {    	
        return play(position, false, resources.get(soundsGroupId));
	}
	
	/**
	 * Play, infinitely in a loop, the sound at this position. Use cancelLoop or stop to stop the sound from playing.
	 * @param position
	 */
	public int playInLoop(int position) {
        return play(position, true, resources.get(DEFAULT_SOUNDS_GROUP_INDEX));
	}
	/**
	 * Play, infinitely in a loop, the sound at this position of the given group.
	 */
	public int playInLoop(int soundsGroupId, int position) {
        return play(position, true, resources.get(soundsGroupId));
	}
	
	/**
	 * cancels the loop for the given StreamId.
	 * @param streamId
	 */
	public void cancelLoop(int streamId) {
		if (null != soundPool) {
			synchronized (soundPool) {
				// A loop count of 0 lets the stream finish its current pass, then end.
				soundPool.setLoop(streamId, 0);
			}
		}
	}
	
	public void stop() {
		// stop and pause act only on the most recently started stream.
		if (UNDEFINED_STREAM_ID != this.lastStreamId && null != soundPool) {
			synchronized (soundPool) {
			    soundPool.stop(lastStreamId);			
		    }
		}
	}
	
	public void pause() {
		if (UNDEFINED_STREAM_ID != this.lastStreamId && null != soundPool) {
			synchronized (soundPool) {
			    soundPool.pause(lastStreamId);			
		    }
		}
	}
	
    /**
     * Plays entry pos of res and records the new stream both as lastStreamId and in streamStorage.
     * Returns UNDEFINED_STREAM_ID, without touching lastStreamId, when sounds are off, the pool is
     * released, res is null or pos is outside 0..length-1.
     */
    private int play(int pos, boolean loop, Resources res) {
          	
    	if (!this.isSoundsOn || null == soundPool) {
    		return UNDEFINED_STREAM_ID;
    	}
    	if (res != null && pos >= 0 && pos < res.soundResourceIds.length) {
    		synchronized (soundPool) {
    		    lastStreamId = soundPool.play(
    		    		res.resourceId2SoundIdMap.get(res.soundResourceIds[pos]),
    		    		volumeLeft,  	
    		    		volumeRight, 	
    		    		1,  			
    		    		loop?-1:0, 		
    		    		1.0f);			
    		    streamStorage.newStream(lastStreamId);
    		    return lastStreamId;
    		}
    	} else {
    		return UNDEFINED_STREAM_ID;
    	}
    }
    
    public void stopAll() {
    	if (null != soundPool) {
    		synchronized (soundPool) {
    			for (int streamId : streamStorage.getStreamIds()) {
    				// Slots never written still hold UNDEFINED_STREAM_ID.
    				if (streamId != UNDEFINED_STREAM_ID) {
    					soundPool.stop(streamId);	
    				}
    			}			
    		}    		
    	}
    }
    
    public void pauseAll() {
    	if (null != soundPool) {
    		synchronized (soundPool) {
    			for (int streamId : streamStorage.getStreamIds()) {
    				if (streamId != UNDEFINED_STREAM_ID) {
    					soundPool.pause(streamId);	
    				}
    			}			
    		}    		
    	}    	
    }
    
    public void resumeAll() {
    	if (null != soundPool) {
    		synchronized (soundPool) {
    			for (int streamId : streamStorage.getStreamIds()) {
    				if (streamId != UNDEFINED_STREAM_ID) {
    					soundPool.resume(streamId);	
    				}
    			}			
    		}    		
    	}    	
    }

    /**
     * Releases all resources held by the sound pool
     */
    public void destroy() {
    	if (soundPool != null) {
    		// Nulling the field lets a later getInstance create a new pool and reload every group.
    		soundPool.release();
    		this.soundPool = null;
    	}
    }
    
    /**
     * Sets the volume for the left and right channel
     */
    public void setVolume(float volumeLeft, float volumeRight) {
    	// Applies only to sounds started after this call.
    	this.volumeLeft = volumeLeft;
    	this.volumeRight = volumeRight;
    }
    
    private static class Resources {
    	
    	Integer[] soundResourceIds;
    	Map<Integer, Integer> resourceId2SoundIdMap;
    	
    	Resources(Integer[] soundResourceIds) {
    		this.soundResourceIds = soundResourceIds;
    		resourceId2SoundIdMap = new HashMap<Integer, Integer>();
    	}
    }
    
    private static class StreamStorage {
    	
    	private int currentIndex = 0;
    	
    	private int[] streamIds = new int[DEFAULT_NUM_OF_CONCURRENT_SOUNDS];
    	
    	StreamStorage() {
    		for (int i=0  ; i < DEFAULT_NUM_OF_CONCURRENT_SOUNDS ; i++) {
    			streamIds[i] = UNDEFINED_STREAM_ID;
    		}
    	}
    	
    	/**
    	 * Ring buffer of DEFAULT_NUM_OF_CONCURRENT_SOUNDS slots: the 11th stream overwrites the
    	 * 1st, so the *All methods only reach the 10 most recently started streams.
    	 */
    	void newStream(int streamId) {
            streamIds[currentIndex++] = streamId;     		
            if (currentIndex == DEFAULT_NUM_OF_CONCURRENT_SOUNDS) {
            	currentIndex = 0;
            }
    	}
    	
    	int[] getStreamIds() {
    		return streamIds;
    	}
    }
}
