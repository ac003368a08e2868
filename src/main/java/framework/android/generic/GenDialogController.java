/*
 * Contract for putting a dialog mode with a title on screen over an activity.
 */
package framework.android.generic;

import android.support.v4.app.FragmentActivity;

interface GenDialogController {
	void showDialog(FragmentActivity act, GenericDialog.GenDialogMode<?> dialogMode,String title);
}
