/*
 * Turns a short theme code into a JSON object holding primary and secondary color ints. It also
 * recolors a view's current background state. createTheme picks the pair and create wraps it in
 * JSON.
 */
package framework.android.color;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.View;

import framework.android.color.CinarColor.HexCode;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeFactory {
	public static JSONObject createTheme(String mTheme) {
		// The brown and yellow defaults apply to any code not matched below.
		int pColor = CinarColor.toInt(HexCode.cinar_brown);
		int sColor = CinarColor.toInt(HexCode.cinar_yellow);
		
		// Codes are matched case-sensitively, and a null code throws.
		if (mTheme.equals("cg")) {
			pColor = CinarColor.toInt(HexCode.cinar_green);
			sColor = CinarColor.toInt(HexCode.cinar_contrast_green);
		} else if (mTheme.equals("cb")) {
			pColor = CinarColor.toInt(HexCode.cinar_tile);
			sColor = -1;
		} else if (mTheme.equals("cs")) {
			pColor = CinarColor.toInt(HexCode.holo_orange_light);
			sColor = CinarColor.toInt(HexCode.cinar_sunshine);
		} else if (mTheme.equals("hb")) {
			pColor = CinarColor.toInt(HexCode.holo_blue_dark);
			sColor = -1;
		} else if (mTheme.equals("hg")) {
			pColor = CinarColor.toInt(HexCode.holo_green_dark);
			sColor = CinarColor.toInt(HexCode.holo_green_light);
		} else if (mTheme.equals("hr")) {
			pColor = CinarColor.toInt(HexCode.holo_red_dark);
			sColor = -1;
		} else if (mTheme.equals("hp")) {
			pColor = CinarColor.toInt(HexCode.holo_purple);
			sColor = -1;
		} else if (mTheme.equals("ho")) {
			pColor = CinarColor.toInt(HexCode.holo_orange_dark);
			sColor = CinarColor.toInt(HexCode.cinar_sunshine);
		}

		return create(pColor, sColor);
	}

	public static void refreshTheme(View v, int color) {
		try {
			// The casts expect a StateListDrawable whose current state is a GradientDrawable. Any
			// other background, or none, lands in the catch and is only logged.
			StateListDrawable sd = (StateListDrawable) v.getBackground();
			GradientDrawable gd = (GradientDrawable) sd.getCurrent();
			// Only the drawable for the state shown now is recolored; the other states keep their
			// colors.
			gd.setColor(color);
			gd.invalidateSelf();
		} catch (Exception e) {
			Log.e("error", "error refreshing theme");
		}
	}

	/**
	 * The ints arrive boxed as Integer. If put fails, the partly filled object is swapped for an
	 * empty one, so callers always get a non-null object.
	 */
	private static <T> JSONObject create(T primary, T secondary) {
		JSONObject object = new JSONObject();
		try {
			object.put("primary", primary);
			object.put("secondary", secondary);
		} catch (JSONException e) {
			e.printStackTrace();
			object = new JSONObject();
		}
		return object;
	}

}
