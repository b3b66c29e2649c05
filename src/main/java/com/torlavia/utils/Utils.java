/*
 * Static helpers for dialogs and resource arrays. The messageBox overloads fill in defaults and
 * end in one AlertDialog builder call. messageBoxYesNo maps its two buttons to 1 and 0 before
 * calling the caller's listener. getIntegerResourceArrayFromResources reads a typed array of
 * resource references into boxed ids.
 */
package com.torlavia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;

import com.landavio.utils.common.R;

public final class Utils {

	public static void messageBox(Context context, String title, String message) {
		// The button text defaults to the btn_ok_text string.
		messageBox(context, title, message, context.getString(R.string.btn_ok_text));
	}

	public static void messageBox(Context context, String title, String message, String buttonText) {
		messageBox(context, title, message, buttonText, null);
	}

	/**
	 * A one-button dialog; a null listener only closes it.
	 */
	public static void messageBox(Context context, String title, String message, String buttonText,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(buttonText, listener)
		.show();
	}

	/**
	 * The listener gets which == 1 for Yes and 0 for No.
	 */
	public static void messageBoxYesNo(Context context, String title, String message,
			final DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(context.getString(R.string.btn_yes_text),
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The button's own which value is replaced by 1 here and by 0 for No, so callers
				// test 1 and 0 and not the DialogInterface.BUTTON_* constants; the listener must
				// be non-null, since it is called without a check.
				listener.onClick(dialog, 1);
			}
		})
		.setNegativeButton(context.getString(R.string.btn_no_text),
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onClick(dialog, 0);
			}
		})
		.show();
	}

	public static Integer[] getIntegerResourceArrayFromResources(Context context, int arrayResourceId) {
		TypedArray typedArray = context.getResources().obtainTypedArray(arrayResourceId);

		Integer[] arrayValues = new Integer[typedArray.length()];

		for (int i=0; i < typedArray.length(); i++) {

			// Entries that are not resource references become -1.
			arrayValues[i] = typedArray.getResourceId(i, -1);

		}
		// Recycling hands the TypedArray back to the framework, so it must come after the loop:
		// the array cannot be read once recycled.
		typedArray.recycle();

		return arrayValues;
	}

}
