/*
 * Turns a list of text-and-icon items into list rows. getView reuses the recycled row when the
 * list passes one, otherwise it inflates the layout given to the constructor. It then fills that
 * row's rowicon image and rowtext label from the item at the position.
 */
package com.torlavia.fileviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavio.utils.common.R;

import java.util.List;

/**
 * Each row shows the item's icon in rowicon and its text in rowtext.
 */
public class FileViewerListAdapter extends ArrayAdapter<FileViewerListAdapter.FileViewerListItem> {

	public static class FileViewerListItem {
		private String text;
		private int iconResId;

		public FileViewerListItem(String text, int iconResId) {
			this.text = text;
			this.iconResId = iconResId;
		}
	}

	/**
	 * The layout that getView inflates; it must hold views with the ids rowicon and rowtext, or
	 * the lookups and casts in getView fail.
	 */
	private int rowLayoutResId;

	public FileViewerListAdapter(Context context, int rowLayoutResId, List<FileViewerListItem> items) {
		super(context, rowLayoutResId, items);
		this.rowLayoutResId = rowLayoutResId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(rowLayoutResId, parent, false);
		}
		FileViewerListItem item = getItem(position);
		((ImageView) row.findViewById(R.id.rowicon)).setImageResource(item.iconResId);
		((TextView) row.findViewById(R.id.rowtext)).setText(item.text);
		return row;
	}
}
