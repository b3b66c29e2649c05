package com.torlavia.utils;

import android.os.AsyncTask;

/**
 * Work done while a ProgressDrawTask shows; subclasses call super.onPostExecute to close it.
 */
public abstract class ExecuteWithProgressTask<T> extends AsyncTask<T, Void, Void> {
	private ProgressDrawTask progressDrawTask;

	public ExecuteWithProgressTask(ProgressDrawTask progressDrawTask) {
		this.progressDrawTask = progressDrawTask;
	}

	@Override
	protected void onPostExecute(Void result) {
		progressDrawTask.close();
	}
}
