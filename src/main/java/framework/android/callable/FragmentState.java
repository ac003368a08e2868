/*
 * Lifecycle callbacks for a fragment, two of which receive the activity.
 */
package framework.android.callable;

import android.app.Activity;

public interface FragmentState {
	void onFragmentActive(Activity activity);

	void onStop();

	void onResume();

	void onSaveState();

	void onAttach(Activity activity);
}
