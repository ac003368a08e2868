/*
 * Contract for a fragment that is shown in a container or through a navigation and receives
 * results with a request code. It stores and reads extras by string or enum key and exposes its
 * activity and its language JSON.
 */
package framework.android.callable;

import android.app.Activity;

import org.json.JSONObject;

public interface FragmentCallable<T> {
	void show(int containterId);

	void show(INavigation navigation);
	
	void onCall(T data, int requestCode);

	boolean onCheckErrorCall(T data);

	void putExtra(String name, T value, boolean isLocal);

	void putExtra(Enum<?> name, T value, boolean isLocal);
	
	void putOnFragmentHandler(OnFragmentHandler handler);

	void onChangeHeader(int headerId);
	
	T readExtra(String name, boolean isLocal);

	T readExtra(Enum<?> name, boolean isLocal);
	
	Activity context();
	
	void popBackStack();
	
	JSONObject language();
	
	JSONObject languagePack();
}
