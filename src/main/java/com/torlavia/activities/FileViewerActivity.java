/*
 * Shows a directory as a list, starting at the filesystem root. The user can open folders, go back
 * out with the Back key, or pass a chosen file to a registered listener. getDir rebuilds two
 * parallel lists: the labels shown by the adapter and the full paths. Because both are filled in
 * the same order, a clicked position indexes both. A stack of parent paths drives Back navigation,
 * and an empty stack brings up a leave-confirmation dialog. Ads and the options menu go through an
 * AdTypeContainer, a menu plugin and the static helpers in TorlaViaActivity.
 */
package com.torlavia.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.landavio.utils.common.R;
import com.torlavia.activities.plugins.TorlaViaDefaultMenuPlugin;
import com.torlavia.activities.plugins.TorlaViaMenuPlugin;
import com.torlavia.fileviewer.FileViewerListAdapter;
import com.torlavia.fileviewer.FileViewerListAdapter.FileViewerListItem;
import com.torlavia.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class FileViewerActivity extends ListActivity implements AdSupported, MenuSupported {

	/**
	 * Receives a chosen entry that is not a directory; while no listener is set, file clicks do
	 * nothing.
	 */
	public interface OnFileClickListener {
		void onFileClick(File file);
	}

	private static final String root = "/";
	/**
	 * Row labels and icons, index-aligned with path; getDir replaces both lists on each call.
	 */
	private List<FileViewerListItem> item = null;
	private List<String> path = null;
	private TextView lblPath;
	/**
	 * Parent directories that Back returns to, with the most recent on top.
	 */
	private Stack<String> history = new Stack<String>();
	private AdTypeContainer adTypeContainer = new AdTypeContainer();
	private TorlaViaMenuPlugin menuPlugin = new TorlaViaDefaultMenuPlugin(); 
	private OnFileClickListener onFileClickListener = null; 

	public void setOnFileClickListener(OnFileClickListener listener) {
		onFileClickListener = listener;
	}
	/**
	 * Rebuilds the listing for dirPath. A folder other than root first gets a jump to root and a
	 * ../ entry. Then directories come before files, each group sorted by name with
	 * String.compareTo, so B.txt precedes a.txt. Files are listed only if their whole name matches
	 * getRegExFileFilter; directories are never filtered.
	 */
	private void getDir(String dirPath) {

		// lblPath is written before anything else here, so onCreateWithoutAd must have looked it
		// up first.
		lblPath.setText("Location: " + dirPath);

		item = new LinkedList<FileViewerListItem>();
		path = new ArrayList<String>();

		File dirFile = new File(dirPath);
		File[] files = dirFile.listFiles();
		List<File> filesList = Arrays.asList(files);
		Collections.sort(filesList, new FileComparator());

		if (!dirPath.equals(root)) {

			item.add(new FileViewerListItem(root, R.drawable.ic_folder));
			path.add(root);

			item.add(new FileViewerListItem("../", R.drawable.ic_folder));
			// The ../ entry stores the parent path, so clicking it loads that directory like any
			// other folder.
			path.add(dirFile.getParent());
			// A non-root listing pushes its parent unless it is already on top, as it is for a
			// listing reached with Back, so the history empties on returning to root.
			if (history.isEmpty() || !history.peek().equals(dirFile.getParent())) {
				history.push(dirFile.getParent());
			}

		}

		for (File file : filesList) {
			if (file.isDirectory()) {
				path.add(file.getPath());
				item.add(new FileViewerListItem(file.getName() + "/", R.drawable.ic_folder));

			} else {
				String fileName = file.getName();
				// String.matches needs the whole name to match, so a filter of .*\.txt accepts
				// notes.txt but not notes.txt.bak.
				if (fileName.matches(getRegExFileFilter())) {
					path.add(file.getPath());
					item.add(new FileViewerListItem(fileName,
							getFileIconResourceId(fileName)));
				}
			}
		}

		FileViewerListAdapter fileList = new FileViewerListAdapter(this,
				R.layout.file_viewer_row, item);

		setListAdapter(fileList);

	}

	/**
	 * Hook for subclasses to pick a per-file icon; here every file gets the generic file icon.
	 */
	protected int getFileIconResourceId(String fileName) {
		return R.drawable.ic_file;
	}

	/**
	 * Hook for subclasses to limit which files are listed; .* accepts every name.
	 */
	protected String getRegExFileFilter() {
		return ".*";
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// position is valid for path because path and item were filled in the same order.
		File file = new File(path.get(position));

		if (file.isDirectory()) {
			// An unreadable folder keeps the current listing and shows an alert whose OK button
			// only closes it.
			if (file.canRead()) {
				getDir(path.get(position));
			} else {
				new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(
						"[" + file.getName() + "] folder can't be read!")
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();
			}
		} else {
			if (onFileClickListener != null) {
				onFileClickListener.onFileClick(file);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back is always consumed. It returns to the previous parent, or asks to leave once the
		// history is empty.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (history.isEmpty()) {
				exitByBackButton();
			} else {
				getDir(history.pop());
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void exitByBackButton() {

		Utils.messageBoxYesNo(FileViewerActivity.this,
				getString(R.string.file_viewer_warning),
				getString(R.string.file_viewer_leave),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Only a which value of 1 from the Utils.messageBoxYesNo listener finishes
						// the activity; any other answer leaves the viewer open.
						switch (which) {

						case 1:
							FileViewerActivity.this.finish();
							break;

						}
					}
				});
	}

	@Override
	public void onCreateWithoutAd(Bundle savedInstanceState,
			int layoutResourceId) {
		// This method stands in for onCreate, so it must run Activity.onCreate itself before
		// setting the content view.
		super.onCreate(savedInstanceState);

		setContentView(layoutResourceId);

		// The layout must contain R.id.lblPath, and the lookup must come before getDir(root),
		// which writes to it.
		lblPath = findViewById(R.id.lblPath);

		getDir(root);
	}

	@Override
	public void initAdTypes() {
	}

	/**
	 * Runs the shared sequence in TorlaViaActivity: initAdTypes, then the layout for the
	 * configured ad network through onCreateWithoutAd, then showAd unless no network is
	 * configured.
	 */
	protected void onCreateWithAllAds(Bundle savedInstanceState,
			Map<String, Integer> layoutResourceIds) {
		TorlaViaActivity.onCreateWithAllAds(this, savedInstanceState, layoutResourceIds);
	}
	
	/**
	 * The name must have been registered with addAdType, for example in initAdTypes; otherwise the
	 * container throws IllegalStateException.
	 */
	@Override
	public void showAd(String adType) {
		adTypeContainer.showAd(adType);

	}

	@Override
	public void addAdType(String adType, AdType object) {
		adTypeContainer.addAdType(adType, object);
	}

	/**
	 * Puts directories before files; entries of the same kind are compared by name,
	 * case-sensitively.
	 */
	private static class FileComparator implements Comparator<File> {
		@Override
		public int compare(File file1, File file2) {
			if (file1.isDirectory() && !file2.isDirectory()) {
				return -1;
			} else if (!file1.isDirectory() && file2.isDirectory()) {
				return 1;
			} else {
				return file1.getName().compareTo(file2.getName());
			}
		}
	}

	protected void setMenuPlugin(TorlaViaMenuPlugin menuPlugin) {
		this.menuPlugin = menuPlugin;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();

		inflater.inflate(menuPlugin.getMenuResourceId(this), menu);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The plugin gets the first chance at the item; the platform handling runs only when the
		// plugin returns false.
		return menuPlugin.onOptionsItemSelected(item, this)? true : super.onOptionsItemSelected(item);
	}

	@Override
	public void showAbout() {
		TorlaViaActivity.showAbout(this);
	}

	@Override
	public void shareApp() {
		TorlaViaActivity.shareApp(this);
	}

	@Override
	public void showMoreApps() {
		TorlaViaActivity.showMoreApps(this);	
	}

	@Override
	public void showRateApp() {
		TorlaViaActivity.showRateApp(this);
	}

	@Override
	public String getAboutMessage(String version) {
		return TorlaViaActivity.getDefaultAboutMessage(this, version);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void startActivity(Class<? extends Activity> clazz) {
		TorlaViaActivity.startActivity(this, clazz);
	}

	@Override
	public void startActivityForResult(Class<? extends Activity> clazz, int code) {
		TorlaViaActivity.startActivityForResult(this, clazz, code);
	}

	public void onBtnShareClick(View v) {
		shareApp();
	}
	
}
