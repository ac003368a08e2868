/*
 * Stateless helpers for hiding the soft keyboard, opening an editor on private preferences and
 * setting a TextView's typeface from an asset font.
 */
package framework.android.facade;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class FacadeSystem
{
	public void hideInput(Activity act, EditText et)
	{
		InputMethodManager imm=(InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
	}
	
	public SharedPreferences.Editor settings(Activity act, String path)
	{
		// Callers must call apply or commit on the returned editor.
		SharedPreferences pref=act.getSharedPreferences(path, Context.MODE_PRIVATE);
		return pref.edit();
	}
	
	public void changeTypeface(Context ctx, TextView tv, String fontface)
	{
		// The name "default", in any letter case, selects the system font; any other name is
		// treated as an asset path.
		if(fontface.equalsIgnoreCase("default"))
		{
			tv.setTypeface(Typeface.DEFAULT);
		}
		else
		{
			Typeface font=Typeface.createFromAsset(ctx.getAssets(), fontface);
			tv.setTypeface(font);
		}
	}
	
	public void changeTypeface(Context ctx, TextView tv, FacadeSystem.FontKey fontKey)
	{
		// Loads the asset named after the constant with a ".TTF" suffix.
		Typeface font=Typeface.createFromAsset(ctx.getAssets(), fontKey.name()+".TTF");
		tv.setTypeface(font);
	}
	
	public enum FontKey
	{
		;
	}
}
