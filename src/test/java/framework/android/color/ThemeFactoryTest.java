/*
 * Checks three things: CinarColor's conversion of named hex codes to ARGB ints and lowercase
 * "#rrggbb" strings, ThemeFactory.createTheme's mapping of short theme codes to a primary and a
 * secondary colour, and refreshTheme's recolouring of a view whose background is a state list.
 */
package framework.android.color;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeFactoryTest {

	@Test
	public void namedColoursAndThemes() throws Exception {
		// toInt gives a fully opaque value: alpha FF in front of the six-digit code.
		assertEquals(0xFF996A43, CinarColor.toInt(CinarColor.HexCode.cinar_brown));
		assertEquals(0xFF33B5E5, CinarColor.toInt(CinarColor.HexCode.holo_blue_light));
		assertEquals("#edfa33", CinarColor.toString(CinarColor.HexCode.cinar_yellow));

		JSONObject green = ThemeFactory.createTheme("cg");
		assertEquals(0xFFC0DB00, green.getInt("primary"));
		assertEquals(0xFFFFF800, green.getInt("secondary"));
		assertEquals(0xFFFFFFFF, ThemeFactory.createTheme("hb").getInt("secondary"));
		// A code with no theme falls back to the brown and yellow pair checked above.
		JSONObject unknown = ThemeFactory.createTheme("zz");
		assertEquals(0xFF996A43, unknown.getInt("primary"));
		assertEquals(0xFFEDFA33, unknown.getInt("secondary"));
	}

	@Test
	public void recoloursStateListBackground() {
		View button = new View(RuntimeEnvironment.getApplication());
		StateListDrawable states = new StateListDrawable();
		GradientDrawable normal = new GradientDrawable();
		normal.setColor(0xFF000000);
		// An empty state set matches every state, so normal is the drawable the list shows.
		states.addState(new int[0], normal);
		button.setBackground(states);
		// refreshTheme changes the GradientDrawable inside the state list itself, so normal now
		// reports the new colour.
		ThemeFactory.refreshTheme(button, 0xFF336699);
		assertEquals(ColorStateList.valueOf(0xFF336699), normal.getColor());

		View plain = new View(RuntimeEnvironment.getApplication());
		plain.setBackground(new ColorDrawable(0xFF111111));
		ThemeFactory.refreshTheme(plain, 0xFF336699); // not a state list: left as it is
		assertEquals(0xFF111111, ((ColorDrawable) plain.getBackground()).getColor());
	}
}
