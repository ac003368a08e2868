/*
 * Tests BoxDialog and JSONDialog, support-library dialog fragments that list titled values in
 * two-line rows, with the title in text1 and the value in text2. BoxDialog shows per-title counts
 * taken from a CountBox. JSONDialog shows JSON objects with title and value keys and toasts the
 * value of a tapped row. The last test recreates the activity to see what each dialog, found under
 * the tag "dialog", still shows afterwards.
 */
package framework.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import framework.android.counter.CountBox;
import framework.android.counter.ICounter;
import framework.android.counter.IntCounter;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

	private final FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();

	/**
	 * Reads the row at position as "title=value" from the two standard text views of the row.
	 */
	private static String row(ListView list, int position) {
		View row = list.getChildAt(position);
		return ((TextView) row.findViewById(android.R.id.text1)).getText() + "="
				+ ((TextView) row.findViewById(android.R.id.text2)).getText();
	}

	@Test
	public void boxDialogListsCountersWithCounts() {
		CountBox box = new CountBox(act);
		// Three counters with two titles are grouped: stats yields one entry per title with its
		// count, tea first with 2.
		for (String title : new String[] { "tea", "coffee", "tea" })
			box.check(new IntCounter(act, android.R.color.white, new Point(100, 100), null, title));
		// The counter list given here is empty; the rows come from the stats passed to showDialog.
		BoxDialog dialog = new BoxDialog(act, new ArrayList<ICounter>());
		dialog.showDialog(act, box.stats());
		// Idling runs the fragment transaction, so getView is no longer null.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = (ListView) dialog.getView().findViewById(android.R.id.list);
		assertEquals(2, list.getChildCount());
		assertEquals("tea=2", row(list, 0));
		assertEquals("coffee=1", row(list, 1));
	}

	@Test
	public void jsonDialogRowsAndClickShowsValue() throws Exception {
		JSONDialog dialog = new JSONDialog();
		dialog.showDialog(act, Arrays.asList(new JSONObject("{\"title\":\"Fajr\",\"value\":\"2\"}"),
				new JSONObject("{\"title\":\"Asr\",\"value\":\"7\"}")));
		shadowOf(Looper.getMainLooper()).idle();

		// the support library wraps the dialog's view in a frame
		ViewGroup content = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(0);
		ListView list = (ListView) content.getChildAt(0);
		assertEquals("Asr=7", row(list, 1));
		// Tapping row 1 toasts its value "7".
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("7", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dialogsRebuiltByTheSystem() throws Exception {
		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		// recreate replaces the activity, so each dialog is looked up through the new activity's
		// fragment manager.
		new JSONDialog().showDialog(controller.get(), Arrays.asList(new JSONObject("{\"title\":\"Fajr\",\"value\":\"2\"}")));
		shadowOf(Looper.getMainLooper()).idle();
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment json = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("dialog");
		assertEquals("Fajr=2", row((ListView) ((ViewGroup) ((ViewGroup) json.getView()).getChildAt(0)).getChildAt(0), 0));
		// Dismissing first means the later lookup by the same tag finds the BoxDialog.
		json.dismiss();

		new BoxDialog(controller.get(), Arrays.<ICounter>asList(new IntCounter(act, android.R.color.white, new Point(10, 10), null, "tea")))
				.showDialog(controller.get());
		shadowOf(Looper.getMainLooper()).idle();
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// the live counters are not saved
		BoxDialog box = (BoxDialog) controller.get().getSupportFragmentManager().findFragmentByTag("dialog");
		// After recreation the list has no rows.
		assertEquals(0, ((ListView) box.getView().findViewById(android.R.id.list)).getCount());
	}
}
