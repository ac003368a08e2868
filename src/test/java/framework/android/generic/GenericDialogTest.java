/*
 * Tests GenericDialog, a single dialog fragment whose content comes from a mode object: a message,
 * a confirm box with OK and Cancel buttons, an image, or a list backed by a GenericAdapter. It
 * also tests showCustomAlert, which shows a Dialog the caller builds. Showing a new GenericDialog
 * removes the one already shown, and a list dialog keeps its title and data when the activity is
 * recreated. GenericAdapter is tested on its own for its two-line rows, its duplicate-free adds
 * and its row load listeners.
 */
package framework.android.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GenericDialogTest {

	private final FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();

	/**
	 * Holds the fragment that show() last created, so a test can keep it before showing the next
	 * one.
	 */
	private GenericDialog dialog;

	/**
	 * Shows a fresh dialog for the given mode, runs the transaction and returns the mode's own
	 * content view.
	 */
	private ViewGroup show(GenericDialog.GenDialogMode<?> mode) {
		dialog = new GenericDialog();
		dialog.showDialog(act, mode, "Title");
		shadowOf(Looper.getMainLooper()).idle();
		// the support library wraps the dialog's view in a frame
		return (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(0);
	}

	private static String text(ViewGroup group, int child) {
		return ((TextView) group.getChildAt(child)).getText().toString();
	}

	@Test
	public void messageConfirmImageAndListDialogs() throws Exception {
		assertEquals("Saved", text(show(new GenericDialog.GenMessageDialog("Saved")), 0));
		GenericDialog message = dialog;

		final List<String> taps = new ArrayList<String>();
		// The JSON supplies the OK label; the two lambdas handle OK and Cancel.
		ViewGroup confirm = show(new GenericDialog.GenConfirmDialog(new JSONObject("{\"ok\":\"Yes\"}"), "Delete?",
				v -> taps.add("ok"), v -> taps.add("cancel")));
		// Showing the confirm dialog removed the message dialog.
		assertFalse(message.isAdded());
		assertEquals(3, confirm.getChildCount());
		assertEquals("Delete?", text(confirm, 0));
		assertEquals("Yes", text(confirm, 1));
		// The JSON gives only the OK label, and Cancel shows "cancel".
		assertEquals("cancel", text(confirm, 2));
		// the text on top, OK and Cancel side by side below it
		View tv = confirm.getChildAt(0), ok = confirm.getChildAt(1), cancel = confirm.getChildAt(2);
		assertTrue(ok.getTop() >= tv.getBottom() && cancel.getTop() == ok.getTop());
		assertTrue(cancel.getLeft() >= ok.getRight() && ok.getWidth() > 0);
		// performClick returns true only when a click listener ran, so both buttons have handlers.
		assertTrue(ok.performClick() && cancel.performClick());
		assertEquals("[ok, cancel]", taps.toString());

		Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		ImageView iv = (ImageView) show(new GenericDialog.GenImageDialog(image)).getChildAt(0);
		assertSame(image, ((android.graphics.drawable.BitmapDrawable) iv.getDrawable()).getBitmap());

		List<String> items = new ArrayList<String>(Arrays.asList("a", "b"));
		GenericDialog.GenListDialog<String> listMode = new GenericDialog.GenListDialog<String>(items, null, null, -1);
		ListView list = (ListView) show(listMode).getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
		items.add("c");
		// The mode's change listener refreshes the list on screen, so the adapter grows from 2
		// items to 3.
		listMode.dataChangeListener().onChangeData(items);
		assertEquals("c", list.getAdapter().getItem(2));
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void listChangedBeforeShownAndKeptThroughRebuild() {
		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		GenericDialog.GenListDialog<String> listMode = new GenericDialog.GenListDialog<String>(Arrays.asList("a"), null, null, -1);
		// Data changed before showing replaces the initial "a", giving two rows.
		listMode.dataChangeListener().onChangeData(Arrays.asList("x", "y"));
		new GenericDialog().showDialog(controller.get(), listMode, "Pick");
		shadowOf(Looper.getMainLooper()).idle();
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// The fragment is registered under the tag "GenericDialog"; after recreation it is showing
		// again with its title and both items.
		GenericDialog kept = (GenericDialog) controller.get().getSupportFragmentManager().findFragmentByTag("GenericDialog");
		assertTrue(kept.getDialog().isShowing());
		assertEquals("Pick", shadowOf(kept.getDialog()).getTitle());
		assertEquals(2, ((ListView) ((ViewGroup) ((ViewGroup) kept.getView()).getChildAt(0)).getChildAt(0)).getCount());
	}

	@Test
	public void customAlertReplacesTheDialog() {
		// The caller's AlertDialog is expected to be shown as it is, as the latest dialog.
		final AlertDialog alert = new AlertDialog.Builder(act).setMessage("Sure?").create();
		new GenericDialog().showCustomAlert(act, new GenericDialog.AlertBuilderMode() {
			public Dialog onAlert() {
				return alert;
			}
		}, "Title");
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(alert, ShadowDialog.getLatestDialog());
	}

	@Test
	public void adapterBindsRowsAndAddsItems() throws Exception {
		List<Object> items = new ArrayList<Object>();
		items.add(new JSONObject("{\"title\":\"Fajr\",\"value\":\"3\"}"));
		items.add("plain");
		GenericAdapter<Object> adapter = new GenericAdapter<Object>(act, -1, items);
		ListView parent = new ListView(act);
		// A JSON item fills text1 from title and text2 from value; any other item shows its text
		// in text1.
		View json = adapter.getView(0, null, parent);
		assertEquals("Fajr", ((TextView) json.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("3", ((TextView) json.findViewById(android.R.id.text2)).getText().toString());
		assertEquals("plain", ((TextView) adapter.getView(1, null, parent).findViewById(android.R.id.text1)).getText().toString());

		// add accepts a duplicate, while addUnique skips an item already present and skips null,
		// leaving JSON, "plain", "plain".
		adapter.add("plain");
		adapter.addUnique("plain");
		adapter.addUnique(null);
		assertEquals(3, adapter.getCount());
		// updateItems replaces the whole list.
		adapter.updateItems(new ArrayList<Object>(Arrays.asList("x")));
		assertEquals(1, adapter.getCount());

		final List<String> bound = new ArrayList<String>();
		adapter.addOnRowLoadListener(new GenericAdapter.OnRowLoadListener<Object>() {
			public void onRowLoad(View rootView, Object item, int position) {
				bound.add(position + ":" + item);
			}
		});
		// getView calls each row load listener with the position and item of the row it builds.
		adapter.getView(0, null, parent);
		assertEquals("[0:x]", bound.toString());
	}
}
