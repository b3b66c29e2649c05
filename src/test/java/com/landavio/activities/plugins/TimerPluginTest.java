/*
 * Robolectric tests for TimerPlugin, where a listener records each tick as an "h:m:s" string and
 * counts end calls. The seconds helper advances the paused main looper so the timer's posted
 * callbacks run on simulated time. The tests check the countdown sequence and the single end call,
 * and they check that stop and a pause with setPauseOnPause hold the count.
 */
package com.landavio.activities.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerPluginTest {
	private List<String> ticks = new ArrayList<String>();
	private int ends;
	private TimerPlugin timer = new TimerPlugin(new TimerPlugin.TimerListener() {
		@Override
		public void onTimerEnd() {
			ends++;
		}

		@Override
		public void timer(int hours, int minutes, int seconds) {
			ticks.add(hours + ":" + minutes + ":" + seconds);
		}
	});

	private void seconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void countsDownEachSecondToTheEnd() {
		timer.initTimer(1, 0, 1);
		timer.start();
		seconds(2);
		// Two simulated seconds from 1:0:1 give 1:0:0 and then 0:59:59, so each tick already shows
		// the count with one second taken off, and the minutes borrow from the hours.
		assertEquals("[1:0:0, 0:59:59]", ticks.toString());
		seconds(3600);
		assertEquals(3601, ticks.size());
		assertEquals("0:0:0", ticks.get(3600));
		seconds(5);
		assertEquals(3601, ticks.size());
		assertEquals(1, ends);

		timer.setPauseOnPause(true);
		timer.onPause();
		timer.onResume();
		seconds(5);
		assertEquals(3601, ticks.size());
		assertEquals(1, ends);
	}

	@Test
	public void stopAndPauseHoldTheCount() {
		timer.initTimer(0, 0, 9);
		timer.start();
		seconds(2);
		timer.stop();
		seconds(3);
		assertEquals(2, ticks.size());

		timer.setPauseOnPause(true);
		timer.start();
		seconds(1);
		timer.onPause();
		seconds(3);
		assertEquals(3, ticks.size());
		timer.onResume();
		seconds(1);
		// Nine seconds, less two before stop, one before pause and one after resume, gives 0:0:5;
		// the three paused seconds are not counted.
		assertEquals("0:0:5", ticks.get(3));

		timer.stop();
		timer.onPause();
		timer.onResume();
		seconds(3);
		assertEquals(4, ticks.size());
	}
}
