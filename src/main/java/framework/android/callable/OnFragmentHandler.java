/*
 * Hooks for fragment activation and back presses, each given the activity and returning a boolean.
 */
package framework.android.callable;

import android.app.Activity;

public interface OnFragmentHandler{
	boolean onFragmentActive(Activity activity);

	boolean onBackPressedHandle(Activity activity);
}
