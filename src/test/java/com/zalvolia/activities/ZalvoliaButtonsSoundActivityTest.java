/*
 * Robolectric tests for ZalvoliaButtonsSoundActivity on a board with no ad. Each test launches the
 * board with its AsyncTasks held back, adds its sound groups, calls create, and then runs the held
 * tasks so the sounds load. press clicks a view and reports which entry of SOUNDS played. The
 * tests cover one button per sound, one button stepping through a group, and random choice inside
 * the pressed button's group.
 */
package com.zalvolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.landavio.sound.PlaySoundTest;
import com.zalvolia.appsgod.spacenoise.R;
import com.zalvolia.soundbutton.SoundButtonActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZalvoliaButtonsSoundActivityTest {
	private static final Integer[] SOUNDS = {R.raw.sound_1, R.raw.sound_2, R.raw.sound_3, R.raw.sound_4};

	public static class Board extends ZalvoliaButtonsSoundActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			onCreateWithoutAd(savedInstanceState, R.layout.easy_body);
		}
	}

	private List<Runnable> tasks = new ArrayList<Runnable>();
	private Board board;
	private ShadowSoundPool pool;

	/** Starts the board; the test adds its groups and calls create, then loaded() runs the load. */
	private Board board() {
		// Launching only queues the AsyncTasks; groups and create must come before loaded() runs
		// them.
		return board = SoundButtonActivityTest.launch(Board.class, tasks).get();
	}

	private void loaded() throws Exception {
		SoundButtonActivityTest.runAll(tasks);
		// The pool is read only after loading, so press and played need loaded() first.
		pool = PlaySoundTest.pool(board.getPlaySoundPlugin().getPlaySound());
	}

	/** Clicks the view and returns the index in SOUNDS of what played, -1 for none. */
	private int press(int viewId) {
		pool.clearPlayed();
		board.findViewById(viewId).performClick();
		return played();
	}

	private int played() {
		// If several sounds played, the highest index wins; -1 means none played.
		int played = -1;
		for (int i = 0; i < SOUNDS.length; i++) {
			if (pool.wasResourcePlayed(SOUNDS[i])) {
				played = i;
			}
		}
		return played;
	}

	@Test
	public void buttonPerSound() throws Exception {
		board().create(new Integer[] {SOUNDS[0], SOUNDS[1], SOUNDS[2]}, new Integer[] {R.id.btn1, R.id.btn2, R.id.btn3});
		loaded();
		assertEquals(0, press(R.id.btn1));
		assertEquals(1, press(R.id.btn2));
		assertEquals(2, press(R.id.btn3));
	}

	@Test
	public void selectedSound() throws Exception {
		board().addSelectedSoundViewGroup(R.id.btn1, new Integer[] {SOUNDS[0], SOUNDS[1], SOUNDS[2]},
				ZalvoliaButtonsSoundActivity.Mode.ONE_BUTTON_SELECTED_SOUND);
		final List<View> delegated = new ArrayList<View>();
		board.create(new View.OnClickListener() {
			public void onClick(View v) { delegated.add(v); }
		});
		loaded();
		assertEquals(0, press(R.id.btn1));
		board.prevSound(1);
		// prevSound from the first sound wraps round to the last, index 2.
		assertEquals(2, press(R.id.btn1));
		board.nextSound(1);
		board.nextSound(1);
		pool.clearPlayed();
		board.pushButton(1);
		// Two nextSound calls from index 2 wrap to 0 and then 1, and pushButton plays the selected
		// sound as a click would.
		assertEquals(1, played());
		assertEquals(board.findViewById(R.id.btn1), delegated.get(0));
		// pushButton passes the delegate a null view, where the two clicks before it passed btn1.
		assertNull(delegated.get(2));

		board.setRandomSound(true);
		assertTrue(board.isRandomSound());
		int random = press(R.id.btn1);
		assertTrue(random >= 0 && random <= 2);
	}

	@Test
	public void randomSoundStaysInThePressedButtonsGroup() throws Exception {
		board().addSoundsViewsGroup(new Integer[] {SOUNDS[0]}, new Integer[] {R.id.btn1}, null,
				ZalvoliaButtonsSoundActivity.Mode.ONE_BUTTON_RANDOM_SOUND);
		board.addSoundsViewsGroup(new Integer[] {SOUNDS[1], SOUNDS[2], SOUNDS[3]}, new Integer[] {R.id.btn2}, null,
				ZalvoliaButtonsSoundActivity.Mode.ONE_BUTTON_RANDOM_SOUND);
		board.create();
		loaded();
		boolean[] reached = new boolean[SOUNDS.length];
		for (int i = 0; i < 60; i++) {
			// Sixty presses of btn2 reach each of its three sounds and never sound_1 from btn1's
			// group.
			reached[press(R.id.btn2)] = true;
		}
		assertEquals("[false, true, true, true]", Arrays.toString(reached));
		assertEquals(0, press(R.id.btn1));
	}
}
