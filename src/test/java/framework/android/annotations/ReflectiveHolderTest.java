/*
 * Checks that ReflectiveHolder fills the annotated fields of a subclass with the activity's views.
 * For most fields it looks up the view id through the field of the same name on an ids object; it
 * then applies texts from a locale JSON object, colours, visibility and click handlers. The
 * handler methods named in the annotations live on the object passed to setEventHandler, and the
 * list view's rows come from that object's @GetView method through a ReflectiveAdapter. The test
 * places every view in the activity before it builds the holder.
 */
package framework.android.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import framework.android.adapter.ReflectiveAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectiveHolderTest {

	// The R class of a caller: one id per field name
	public static class Ids {
		/**
		 * The values 11 to 17 match the ids the test gives the seven views, in the same order.
		 */
		public final int title = 11, name = 12, ok = 13, list = 14, panel = 15, switcher = 16, pager = 17;
	}

	static class Holder extends ReflectiveHolder {
		/**
		 * textId and hintId are keys into the locale JSON, not resource ids; click and itemClick
		 * name methods on the event handler.
		 */
		@ATextView(textId = "greeting", color = Color.RED, click = "onTitle") TextView title;
		@AEditText(hintId = "nameHint") EditText name;
		@AButton(textId = "okText", click = "onOk") Button ok;
		@AListView(getView = "row", itemClick = "picked") ListView list;
		/**
		 * FindView gives the id directly rather than by field name, and the holder sets this view
		 * GONE.
		 */
		@FindView(id = 15, visible = View.GONE) LinearLayout panel;
		/**
		 * No view has id 99, so the field is expected to stay null.
		 */
		@AView(id = 99) View missing;
		/**
		 * These annotations carry no id, so the views are found through the Ids fields named
		 * switcher and pager.
		 */
		@ATextSwitcher TextSwitcher switcher;
		@AViewPager ViewPager pager;

		Holder(Activity act, JSONObject locale) {
			// The Ids instance plays the part of the R class, and the locale supplies the texts.
			super(act, new Ids(), locale);
		}
	}

	public static class Handler {
		final List<String> calls = new ArrayList<String>();

		@Event
		public void onOk(View v) {
			calls.add("ok " + ((Button) v).getText());
		}

		@Event
		public void onTitle(View v) {
			calls.add("title");
		}

		@GetView
		public View row(int position, View convertView, ViewGroup parent) {
			TextView row = new TextView(parent.getContext());
			row.setText("row " + position);
			return row;
		}

		@Event
		public void picked(ListView lv, View row, int position, long id) {
			calls.add("picked " + ((TextView) row).getText());
		}
	}

	@Test
	public void bindsViewsTextsClicksAndListRows() throws Exception {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(act);
		root.setOrientation(LinearLayout.VERTICAL);
		// Ids start at 11 and rise by one per view, in the same order as the Ids fields.
		int id = 11;
		for (View v : new View[] { new TextView(act), new EditText(act), new Button(act), new ListView(act),
				new LinearLayout(act), new TextSwitcher(act), new ViewPager(act) }) {
			v.setId(id++);
			root.addView(v, new LinearLayout.LayoutParams(400, 300));
		}
		act.setContentView(root);

		Holder holder = new Holder(act, new JSONObject("{\"greeting\":\"Hello\",\"nameHint\":\"Your name\",\"okText\":\"OK\"}"));
		Handler handler = new Handler();
		holder.setEventHandler(handler);

		assertEquals("Hello", holder.title.getText().toString());
		assertEquals(Color.RED, holder.title.getCurrentTextColor());
		assertEquals("Your name", holder.name.getHint().toString());
		assertEquals(View.GONE, holder.panel.getVisibility());
		assertNull(holder.missing);
		assertEquals(16, holder.switcher.getId());
		assertEquals(17, holder.pager.getId());

		holder.ok.performClick();
		holder.title.performClick();
		((ReflectiveAdapter) holder.list.getAdapter()).setCount(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, holder.list.getChildCount());
		View second = holder.list.getChildAt(1);
		assertEquals("row 1", ((TextView) second).getText().toString());
		// The click at position 1 reaches picked with the second row, which records "picked row
		// 1".
		holder.list.performItemClick(second, 1, 1);
		// The calls appear in the order of the clicks.
		assertEquals("[ok OK, title, picked row 1]", handler.calls.toString());
	}
}
