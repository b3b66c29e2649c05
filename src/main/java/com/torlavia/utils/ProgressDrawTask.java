package com.torlavia.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.landavio.utils.common.R;

/**
 * Shows the loading dialog from execute until an ExecuteWithProgressTask given this task ends.
 * It does not wait in doInBackground: AsyncTask runs tasks one after another on one thread.
 */
public class ProgressDrawTask extends AsyncTask<Integer, Void, Void> {
	private Activity activity;
	private ProgressDialog progressDialog;

	public ProgressDrawTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading), true);
	}

	@Override
	protected Void doInBackground(Integer... params) {
		return null;
	}

	void close() {
		progressDialog.dismiss();
	}
}
