/*
 * Robolectric tests for PlaySound. Helpers read its private SoundPool field by reflection and wrap
 * it in ShadowSoundPool, which records each play with its loop count and volumes. A custom shadow
 * records the stream count that a pool is built with. The tests cover playing by group and
 * position, the refusals, the sounds-off switch, and the getInstance singleton across destroy.
 */
package com.landavio.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.zalvolia.appsgod.spacenoise.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSoundPool.Playback;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlaySoundTest {
	private Context context = RuntimeEnvironment.getApplication();

	/** The player's SoundPool, which it keeps to itself; null once released. */
	public static SoundPool soundPool(PlaySound playSound) throws Exception {
		// The name must match PlaySound's private field; renaming that field breaks these helpers
		// and every test class that uses them.
		Field field = PlaySound.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		return (SoundPool) field.get(playSound);
	}

	public static ShadowSoundPool pool(PlaySound playSound) throws Exception {
		return shadowOf(soundPool(playSound));
	}

	/** Records the stream count that the last SoundPool was built with. */
	@Implements(SoundPool.class)
	public static class StreamCountSoundPool extends ShadowSoundPool {
		static int maxStreams;

		@Implementation
		protected int native_setup(int maxStreams, Object attributes, String opPackageName) {
			StreamCountSoundPool.maxStreams = maxStreams;
			return 0;
		}
	}

	@Test
	public void playsByGroupAndPosition() throws Exception {
		Map<Integer, Integer[]> groups = new HashMap<Integer, Integer[]>();
		groups.put(1, new Integer[] {R.raw.sound_1, R.raw.sound_2});
		groups.put(2, new Integer[] {R.raw.sound_3});
		PlaySound playSound = new PlaySound(context, groups);
		ShadowSoundPool pool = pool(playSound);

		assertNotEquals(PlaySound.UNDEFINED_STREAM_ID, playSound.play(1));
		// play(1) ended on sound_2 with loop 0, which plays once; playInLoop gives -1, the
		// SoundPool value for endless repeat.
		assertEquals(0, pool.getResourcePlaybacks(R.raw.sound_2).get(0).loop);
		playSound.playInLoop(2, 0);
		assertEquals(-1, pool.getResourcePlaybacks(R.raw.sound_3).get(0).loop);
		playSound.setVolume(0.5f, 0.25f);
		// With two arguments the first picks the group and the second the position in it, so
		// play(1, 0) plays sound_1 with the volumes set just before.
		playSound.play(1, 0);
		Playback played = pool.getResourcePlaybacks(R.raw.sound_1).get(0);
		assertEquals(0.5f, played.leftVolume, 0f);
		assertEquals(0.25f, played.rightVolume, 0f);

		pool.clearPlayed();
		// Each of these returns UNDEFINED_STREAM_ID and plays nothing: position 2 past group 1's
		// two sounds, a negative value, group 3 that does not exist, and any call after
		// soundsOn(false).
		assertEquals(PlaySound.UNDEFINED_STREAM_ID, playSound.play(1, 2));
		assertEquals(PlaySound.UNDEFINED_STREAM_ID, playSound.play(-1));
		assertEquals(PlaySound.UNDEFINED_STREAM_ID, playSound.play(3, 0));
		playSound.soundsOn(false);
		assertEquals(PlaySound.UNDEFINED_STREAM_ID, playSound.play(0));
		for (int sound : new int[] {R.raw.sound_1, R.raw.sound_2, R.raw.sound_3}) {
			assertTrue(pool.getResourcePlaybacks(sound).isEmpty());
		}
	}

	@Test
	@Config(shadows = StreamCountSoundPool.class)
	public void getInstanceKeepsOnePlayerAndReloadsAfterDestroy() throws Exception {
		PlaySound playSound = PlaySound.getInstance(context, new Integer[] {R.raw.sound_1}, 4);
		assertEquals(4, StreamCountSoundPool.maxStreams);
		assertSame(playSound, PlaySound.getInstance(context, new Integer[] {R.raw.sound_2}, 4));
		SoundPool first = soundPool(playSound);
		playSound.play(0);

		playSound.destroy();
		assertNull(soundPool(playSound));
		// With the pool gone, play returns UNDEFINED_STREAM_ID, and stop, pause and cancelLoop
		// must return without throwing.
		assertEquals(PlaySound.UNDEFINED_STREAM_ID, playSound.play(0));
		playSound.stop();
		playSound.pause();
		playSound.cancelLoop(1);
		assertSame(playSound, PlaySound.getInstance(context, new Integer[] {R.raw.sound_2}, 4));
		assertNotNull(soundPool(playSound));
		assertNotEquals(first, soundPool(playSound));
		playSound.play(0);
		// The reload builds a new pool from the sounds passed the first time, so sound_1 plays and
		// not sound_2.
		assertTrue(pool(playSound).wasResourcePlayed(R.raw.sound_1));
	}
}
