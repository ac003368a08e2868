package framework.android;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import framework.android.callable.AsyncCall;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Asset {

	private JSONObject _error;

	public Asset() {
		try {
			// Holds {"error":true}; a literal that always parses, so the catch cannot fire in
			// practice.
			_error = new JSONObject("{\"error\":true}");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads a file in the assets / config path as JSONObject and passes it
	 * to the callback
	 * 
	 * @param asset
	 *            AssetManager from the activity context + call:
	 *            getResources().getAssets()
	 * @param fileName
	 *            of the JSON
	 * 
	 *            only use *.json extension!
	 * @param callback
	 *            callback for the JSONObject
	 */
	public void loadAsJson(final AssetManager asset, final String fileName,
			final AsyncCall<JSONObject> callback) {

		// Parsing runs off the main thread and onPostExecute hands the result to the callback on
		// the main thread; the callback never receives null, only parsed JSON or _error.
		AsyncTask<Void, Integer, JSONObject> task = new AsyncTask<Void, Integer, JSONObject>() {

			@Override
			protected JSONObject doInBackground(Void... params) {
				InputStream is = null;
				JSONObject erg = null;

				if (asset == null) {
					// Every failure, including a null AssetManager, yields the same shared _error
					// object, so callers must not modify the returned JSON.
					return _error;
				} else {

					try {

						is = asset.open(fileName);
						// available() is used as the whole file size, so a single read() is
						// trusted to fill the buffer; an asset read in several chunks would leave
						// trailing zero bytes and fail the JSON parse.
						byte[] bytes = new byte[is.available()];

						is.read(bytes);
						String json = new String(bytes);
						erg = new JSONObject(json);

					} catch (IOException e) {
						Log.e("error", e.getMessage());
						erg = _error;
					} catch (JSONException e) {
						Log.e("error", e.getMessage());
						erg = _error;
					} finally {
						try {
							// is stays null when asset.open throws, so close() raises a
							// NullPointerException here, which only the generic Exception catch
							// absorbs.
							is.close();
						} catch (IOException e) {
							Log.e("error", e.getMessage());
						} catch (Exception e) {
							Log.e("error", e.getMessage());
						}
					}
					return erg;
				}

			}

			@Override
			protected void onPostExecute(JSONObject result) {
				callback.onCall(result);
			}
		};
		task.execute();
	}

	/**
	 * Reads a file in the assets / config path as JSONObject and returns it
	 * 
	 * @param asset
	 *            AssetManager from the activity context + call:
	 *            getResources().getAssets()
	 * @param fileName
	 *            of the JSON
	 * 
	 *            only use *.json extension!
	 */
	public JSONObject loadAsJson(AssetManager asset, String fileName) {

		InputStream is = null;
		JSONObject erg = null;

		if (asset == null) {
			return _error;
		} else {

			try {

				is = asset.open(fileName);
				// Same single-read assumption as the async variant; this overload blocks the
				// calling thread while reading.
				byte[] bytes = new byte[is.available()];

				is.read(bytes);
				String json = new String(bytes);
				erg = new JSONObject(json);

			} catch (IOException e) {
				Log.e("error", e.getMessage());
				erg = _error;
			} catch (JSONException e) {
				Log.e("error", e.getMessage());
				erg = _error;
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					Log.e("error", e.getMessage());
				} catch (Exception e) {
					Log.e("error", e.getMessage());
				}
			}
			return erg;
		}

	}

}
