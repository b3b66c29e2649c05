/*
 * Counts down an hours-minutes-seconds span once per second on an Android Handler. It reports each
 * remaining value to an optional listener and calls onTimerEnd when the count reaches zero.
 * initTimer must be called before start, and start does nothing if no time is set or the time has
 * already run out. Each tick is a Runnable that decrements the inner Time and posts itself again
 * for the next second. When pauseOnPause is set, activity pause and resume stop and restart the
 * ticking; destroy always stops it.
 */
package com.landavio.activities.plugins;

import android.content.res.Configuration;
import android.os.Handler;

import com.torlavia.activities.plugins.TorlaViaActivityPlugin;

public class TimerPlugin implements TorlaViaActivityPlugin{
	public static final int NUM_OF_SECONDS_IN_MINUTE = 60;
	public static final int NUM_OF_MINUTES_IN_HOUR = 60;
	public static final int NUM_OF_HOURS_IN_DAY = 24;
	
	public interface TimerListener{
		void onTimerEnd();
		/**
		 * Is called every second
		 * @param hours - num of hours left until timeout
		 * @param minutes - num of minutes left until timeout
		 * @param seconds - num of seconds left until timeout
		 * 
		 */
		void timer(int hours, int minutes, int seconds);
	}

	/**
	 * The no-argument Handler posts to the looper of the thread that constructs the plugin, so
	 * ticks and listener calls run on that thread.
	 */
	private Handler timerHandler = new Handler();
	private TimerEventHandler timerEventHandler = new TimerEventHandler();
	private Time timeLeft;
	private TimerListener listener = null;
	private boolean pauseOnPause = false;
	private boolean wasPaused = false;
	private boolean isTimerOn = false;
	
	public TimerPlugin(){
		
	}
	public TimerPlugin(TimerListener lstnr){
		listener = lstnr;
	}
	/**
	 * A new Time replaces any old one, which also clears an earlier timed-out state.
	 */
	public void initTimer(int hours, int minutes, int seconds){
		timeLeft = new Time(hours, minutes, seconds);
	}
	
	public void setPauseOnPause(boolean state){
		pauseOnPause = state;
	}
	public void start(){
		if ((timeLeft!=null) && (!timeLeft.isTimedOut())) setTimerOn();
	}
	public void stop(){
		setTimerOff();
	}
	private void setTimerOff(){
		synchronized (timerHandler) {
			timerHandler.removeCallbacks(timerEventHandler);
			isTimerOn = false;
		}		
	}
	private void setTimerOn(){
		synchronized (timerHandler) {
			timerHandler.postDelayed(timerEventHandler, 1000);			
			isTimerOn = true;
		}
	}

	/**
	 * Pause the plugin
	 */
	@Override
	public void onPause() {
		if (pauseOnPause) {
			wasPaused = isTimerOn;
			setTimerOff();
		}
	}
	/**
	 * Resume the plugin
	 */
	@Override
	public void onResume() {
		// Only a timer that was running when onPause stopped it is restarted, and it waits a full
		// new second before the next tick.
		if ((pauseOnPause) && (wasPaused )) {
			setTimerOn();
			wasPaused = false;
		}
	}
	/**
	 * Stop the plugin
	 */
	@Override
	public void onStop() {
		
	}
	/**
	 * The plugin is destroyed
	 */
	@Override
	public void onDestroy() {
		setTimerOff();
	}

	@Override
	public void onConfigurationChanged(Configuration cnfg) {
		
	}
	private class TimerEventHandler implements Runnable{

		@Override
		public  void run() {
			// Example from initTimer(0,1,0): the first tick borrows a minute and reports 0,0,59.
			// The tick that reaches 0,0,0 reports that value and then fires onTimerEnd.
			timeLeft.decSecond();			
			if (listener!=null) listener.timer(timeLeft.getHours(), timeLeft.getMinutes(), timeLeft.getSeconds());
			if (timeLeft.isTimedOut()){
				setTimerOff();
				if (listener!=null) listener.onTimerEnd();
			}
			else{
				timerHandler.postDelayed(this, 1000);
			}
		}
		
	}

	private class Time{
		private int hours;
		private int minutes;
		private int seconds;
		private boolean isTimedOut = false;
		Time(int hours, int minutes, int seconds){
			this.hours = hours;
			this.minutes = minutes;
			this.seconds = seconds;
		}
		void decSecond(){
			if (isTimedOut) return;
			// A span that starts at zero times out on the first tick without changing the fields.
			if ((seconds==0)&&(minutes==0)&&(hours==0)){
				isTimedOut = true;
				return;
			}
			seconds--;
			if ((seconds==0)&&(minutes==0)&&(hours==0)){
				isTimedOut = true;
				return;
			}
			// A borrow resets seconds to 59, and also resets minutes to 59 when minutes go below
			// zero; hours take the last decrement.
			if (seconds<0){
				seconds = NUM_OF_SECONDS_IN_MINUTE-1;
				minutes--;
				if (minutes < 0){
					minutes = NUM_OF_MINUTES_IN_HOUR-1;
					hours--;
				}
			}
			
		}
		boolean isTimedOut(){
			return isTimedOut;
		}
		int getHours(){
			return hours;
		}
		int getMinutes(){
			return minutes;
		}
		int getSeconds(){
			return seconds;
		}
	}
}
