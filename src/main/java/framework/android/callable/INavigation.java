/*
 * A named navigation target that performs its own transition using a support FragmentManager.
 */
package framework.android.callable;

import android.support.v4.app.FragmentManager;

public interface INavigation {
	String name();

	void navigateTo(FragmentManager fm);
}
