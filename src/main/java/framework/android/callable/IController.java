/*
 * Accessors a controller exposes: its dialog, models of type T, language JSON and fragment
 * callable.
 */
package framework.android.callable;

import framework.android.generic.GenericDialog;

import org.json.JSONObject;

public interface IController<T> {
	GenericDialog dialog();

	T models();

	JSONObject language();

	FragmentCallable<JSONObject> callable();
}
