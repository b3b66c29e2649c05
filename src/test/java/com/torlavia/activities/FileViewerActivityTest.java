/*
 * Robolectric tests for FileViewerActivity, run through a subclass that lists only .txt files.
 * Helpers read the rowtext labels from the list adapter, click a row by its label, read the
 * location label and send a back key. The tests walk from the filesystem root down to a temporary
 * folder, go back up level by level, and check the question that appears at the root.
 */
package com.torlavia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zalvolia.appsgod.spacenoise.R;
import com.zalvolia.soundbutton.SoundButtonActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FileViewerActivityTest {

	/** Built as README's example, showing .txt files only. */
	public static class TextFileViewer extends FileViewerActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			Map<String, Integer> layouts = new HashMap<String, Integer>();
			layouts.put(getString(R.string.ad_network), R.layout.file_viewer);
			onCreateWithAllAds(savedInstanceState, layouts);
		}

		@Override
		protected String getRegExFileFilter() {
			// The pattern drops b.log but keeps folder z/, so it applies only to files.
			return ".*\\.txt";
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private TextFileViewer viewer = Robolectric.buildActivity(TextFileViewer.class).setup().get();

	private List<String> rows() {
		ListAdapter adapter = viewer.getListAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView text = adapter.getView(i, null, viewer.getListView()).findViewById(R.id.rowtext);
			rows.add(text.getText().toString());
		}
		return rows;
	}

	private void click(String row) {
		// The label is looked up in the rows as they are now, so the click follows the current
		// order of the list.
		viewer.getListView().performItemClick(null, rows().indexOf(row), 0);
	}

	private String location() {
		return ((TextView) viewer.findViewById(R.id.lblPath)).getText().toString();
	}

	private void back() {
		viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void browsesFolders() throws Exception {
		File dir = folder.getRoot().getCanonicalFile();
		new File(dir, "z").mkdir();
		new File(dir, "a.txt").createNewFile();
		new File(dir, "b.log").createNewFile();
		final List<File> clicked = new ArrayList<File>();
		viewer.setOnFileClickListener(new FileViewerActivity.OnFileClickListener() {
			public void onFileClick(File file) { clicked.add(file); }
		});

		assertEquals("Location: /", location());
		List<String> root = rows();
		assertFalse(root.contains("../"));
		// No folder row, marked by a trailing slash, may follow a file row: folders are listed
		// first.
		for (int i = 1; i < root.size(); i++) {
			assertFalse(!root.get(i - 1).endsWith("/") && root.get(i).endsWith("/"));
		}

		// The leading slash is cut off before splitting, and each path element is clicked in turn
		// to walk down from the root; getCanonicalFile keeps this path equal to the one the viewer
		// lists.
		for (String name : dir.getPath().substring(1).split("/")) {
			click(name + "/");
		}
		assertEquals("Location: " + dir.getPath(), location());
		// Inside a folder the rows are "/" for the root and "../" for the parent, then folders,
		// then matching files; the root itself has no "../".
		assertEquals("[/, ../, z/, a.txt]", rows().toString());

		click("a.txt");
		assertEquals(new File(dir, "a.txt"), clicked.get(0));

		back();
		assertEquals("Location: " + dir.getParent(), location());
		// One more back for each folder between the parent and the root brings the location to
		// "/".
		for (File up = dir.getParentFile(); up.getParent() != null; up = up.getParentFile()) {
			back();
		}
		assertEquals("Location: /", location());
		// At the root, back asks with the file_viewer_leave message and does not leave at once.
		back();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(viewer.getString(R.string.file_viewer_leave), shadowOf(ask).getMessage());
	}

	@Test
	public void backAtRootAsksBeforeLeaving() {
		back();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(viewer.getString(R.string.file_viewer_leave), shadowOf(ask).getMessage());
		SoundButtonActivityTest.click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(viewer.isFinishing());
	}
}
