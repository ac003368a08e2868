package framework.android;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import framework.android.annotations.AButton;
import framework.android.annotations.ATextView;
import framework.android.annotations.Event;
import framework.android.annotations.FindView;
import framework.android.annotations.ReflectiveHolder;
import framework.android.view.CountView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library as a caller uses it: an activity's views bound by annotation, with texts from a
 * locale, and a click that counts on a CountView. Run by README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

	// The caller's ids, looked up by field name
	public static class Ids {
		public final int title = 1, add = 2, counter = 3;
	}

	public static class Screen extends ReflectiveHolder {
		@ATextView(textId = "title") TextView title;
		@AButton(textId = "add", click = "onAdd") Button add;
		@FindView CountView counter;

		Screen(Activity act, JSONObject locale) {
			super(act, new Ids(), locale);
		}

		@Event
		public void onAdd(View v) {
			counter.increment();
		}
	}

	@Test
	public void run() throws Exception {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(act);
		View[] views = { new TextView(act), new Button(act), new CountView(act) };
		for (int i = 0; i < views.length; i++) {
			views[i].setId(i + 1);
			root.addView(views[i]);
		}
		act.setContentView(root);

		Screen screen = new Screen(act, new JSONObject("{\"title\":\"Prayers made up\",\"add\":\"One more\"}"));
		screen.setEventHandler(screen);
		for (int i = 0; i < 3; i++)
			screen.add.performClick();

		System.out.println("Title:  " + screen.title.getText());
		System.out.println("Button: " + screen.add.getText());
		System.out.println("Count after 3 clicks: " + screen.counter.count());
	}
}
