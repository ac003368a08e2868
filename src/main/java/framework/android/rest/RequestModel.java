/*
 * A static helper for HTTP calls that share one thread-safe Apache client, one RestTemplate and
 * one set of request headers. initClient builds the client and gives it credentials, and auth or
 * authHeaders wrap it in a RestTemplate. The request, send and load methods then each run one call
 * on an AsyncTask and hand the result to a callback or a PropertyValue on the UI thread. Every
 * failure is caught and replaced with the shared _nullObject ({"error":true}) or its string form,
 * so callers spot errors by that key, not by an exception. The progress variants show the dialog
 * before the task starts and hide it after the callback.
 */
package framework.android.rest;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import framework.android.binding.PropertyValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.ContentCodingType;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RequestModel {
	/**
	 * Called from onPostExecute, so the result arrives on the UI thread after the background work
	 * is done.
	 */
	public interface IResponse<T> {
		void onResponse(T result);
	}

	/**
	 * Gets a key along with the result; doProgressRequests passes _jsonArrayKey so the callback
	 * knows where the combined array sits.
	 */
	public interface IResponses<T> {
		void onResponse(String key, T result);
	}

	/**
	 * Created lazily by initClient and set back to null by disconnect, so the next initClient
	 * builds a fresh client.
	 */
	private static DefaultHttpClient _httpClient;
	/**
	 * Rebuilt by each auth or authHeaders call over the current _httpClient; disconnect does not
	 * reset it, so call auth again after disconnect.
	 */
	private static RestTemplate _request;
	/**
	 * Returned in place of any failed or unparsable response; the same instance goes to every such
	 * callback. It is set only in initClient, so it is null until that runs.
	 */
	private static JSONObject _nullObject;
	private static JSONArray _nullArray;
	/**
	 * Key under which doProgressRequests stores the array of responses, and the key it passes to
	 * its callback.
	 */
	private static final String _jsonArrayKey = "jArray";

	/**
	 * Only updateBusyStatus writes this flag; none of the request methods change it, so callers
	 * must set and clear it themselves.
	 */
	private static boolean _isBusy = false;

	public static void updateBusyStatus(boolean status) {
		_isBusy = status;
	}

	public static boolean isBusy() {
		return _isBusy;
	}

	/**
	 * Menutup koneksi yang ada dan melepas client.
	 */
	public static void disconnect() {
		// The null check makes repeated calls harmless; only an existing client's pool is closed.
		if (_httpClient != null) {
			ClientConnectionManager mgr = _httpClient.getConnectionManager();
			mgr.closeExpiredConnections();
			// Shuts down the connection manager, which releases all pooled connections of this
			// client.
			mgr.shutdown();
			_httpClient = null;
		}
	}

	public static void initClient(String user, String pass) {
		try {
			_nullObject = new JSONObject("{\"error\":true}");
			_nullArray = new JSONArray();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The client is built only on the first call or after disconnect; later calls keep its
		// pool and only replace the credentials.
		if (_httpClient == null) {
			// This default client exists only to lend its params and scheme registry. It is then
			// replaced by one on a ThreadSafeClientConnManager, so concurrent AsyncTasks can share
			// it.
			_httpClient = new DefaultHttpClient();

			ClientConnectionManager mgr = _httpClient.getConnectionManager();
			HttpParams params = _httpClient.getParams();
			_httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(
					params, mgr.getSchemeRegistry()), params);
		}

		// The credentials match any host and port and replace those set by an earlier call for the
		// same scope.
		_httpClient.getCredentialsProvider().setCredentials(
				new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT),
				new UsernamePasswordCredentials(user, pass));

	}

	private static HttpAuthentication _authHeader;
	private static HttpEntity<?> _requestEntity;
	private static HttpHeaders _requestHeaders;


	public static void auth(String user, String pass)
	{
		// auth() or authHeaders() must run before any request, since every request reads _request
		// and _requestEntity, which only these methods set. initClient keeps an existing client and
		// gives it these credentials.
		RequestModel.initClient(user, pass);

		// Every request gets these headers: Accept JSON, any content encoding, a form-urlencoded
		// body type and Expires -1.
		_requestHeaders = new HttpHeaders();

		_requestHeaders.setAccept(Collections.singletonList(new MediaType(
				"application", "json")));
		_requestHeaders.setAcceptEncoding(ContentCodingType.ALL);
		_requestHeaders.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		_requestHeaders.setExpires(-1);

		// An entity with headers but no body; every method except send posts it as is.
		_requestEntity = new HttpEntity<Object>(_requestHeaders);

		 HttpComponentsClientHttpRequestFactory clientfactory = new
		 HttpComponentsClientHttpRequestFactory(_httpClient);
		 _request = new RestTemplate(true, clientfactory);
	}

	/**
	 * The same setup as auth, plus a Basic Authorization header sent with every request, on top of
	 * the client-level credentials.
	 */
	public static void authHeaders(String user, String pass) {
		HttpAuthentication _authHeader = new HttpBasicAuthentication(user, pass);
		RequestModel.initClient(user, pass);

		_requestHeaders = new HttpHeaders();

		_requestHeaders.setAccept(Collections.singletonList(new MediaType(
				"application", "json")));
		_requestHeaders.setAcceptEncoding(ContentCodingType.ALL);
		_requestHeaders.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		_requestHeaders.setExpires(-1);
		_requestHeaders.setAuthorization(_authHeader);

		_requestEntity = new HttpEntity<Object>(_requestHeaders);

		HttpComponentsClientHttpRequestFactory clientfactory = new HttpComponentsClientHttpRequestFactory(
				_httpClient);
		_request = new RestTemplate(true, clientfactory);
	}

	/**
	 * panggil method ini untuk request url tanpa ProgressDialog
	 */
	public static void request(final String url, final HttpMethod method,
			final IResponse<JSONObject> callback)
	{
		// doInBackground runs on a worker thread and onPostExecute on the UI thread. Any
		// exception, including the RestClientException that RestTemplate's default error handler
		// throws for 4xx and 5xx statuses, becomes _nullObject.
		new AsyncTask<Void, Void, JSONObject>(){
			@Override
			protected JSONObject doInBackground(Void... params) {
				JSONObject object;
				try {
					ResponseEntity<String> res = _request.exchange(url, method,
							_requestEntity, String.class);

					String json = res.getBody();
					// The body must be JSON object text; an array or other text throws
					// JSONException, which yields _nullObject.
					object = new JSONObject(json);
				} catch (RestClientException e1) {
					e1.toString();
					object = _nullObject;
				} catch (JSONException e1) {
					e1.toString();
					object = _nullObject;
				} catch (Exception e1) {
					object = _nullObject;
				}
				return object;
			}
			
			@Override
			protected void onPostExecute(JSONObject result) {
				callback.onResponse(result);
			}
			
		}.execute();
	}
	
	/**
	 * Always uses POST and ignores the HTTP method. The parsed object and updateName go to
	 * prop.update on the UI thread, and any failure passes _nullObject instead.
	 */
	public static void request(final String url,
			final PropertyValue<JSONObject> prop,
			final String updateName)
	{
		new AsyncTask<Void, Void, JSONObject>(){
			@Override
			protected JSONObject doInBackground(Void... params) {
				JSONObject object;
				try {
					ResponseEntity<String> res = _request.exchange(url,
							HttpMethod.POST,
							_requestEntity, String.class);

					String json = res.getBody();
					object = new JSONObject(json);
				} catch (Exception e1) {
					object = _nullObject;
				}
				return object;
			}
			
			@Override
			protected void onPostExecute(JSONObject result) {
				prop.update(result, updateName);
			}
			
		}.execute();
	}

	/**
	 * panggil method ini untuk request url sambil menampilkan ProgressDialog
	 */
	public static void doProgressRequest(final String url,
			final HttpMethod method, final ProgressDialog pd,
			final IResponse<JSONObject> callback)
	{
		// Shown on the calling thread before the task starts. It is hidden only after the callback
		// returns, so a callback that throws leaves the dialog on screen.
		pd.show();
		new AsyncTask<Void, Void, JSONObject>(){
			@Override
			protected JSONObject doInBackground(Void... params) {
				JSONObject object;
				try {
					ResponseEntity<String> res = _request.exchange(url, method,
							_requestEntity, String.class);

					String json = res.getBody();
					object = new JSONObject(json);
				} catch (RestClientException e1) {
					e1.toString();
					object = _nullObject;
				} catch (JSONException e1) {
					e1.toString();
					object = _nullObject;
				} catch (Exception e1) {
					object = _nullObject;
				}
				return object;
			}
			
			@Override
			protected void onPostExecute(JSONObject result) {
				callback.onResponse(result);
				pd.hide();
			}
			
		}.execute();
	}

	/**
	 * All urls are fetched one after another in a single background task with the same method and
	 * entity. The results come back wrapped as {"jArray":[...]} in url order; any single failure
	 * throws away all results and returns _nullObject.
	 */
	public static void doProgressRequests(final HttpMethod method,
			final ProgressDialog pd,
			final IResponses<JSONObject> callback, final String... urls)
	{
		pd.show();
		// Created on the calling thread and filled in the background; the inner jObject declared
		// in the loop is a separate per-response object.
		final JSONObject jObject = new JSONObject();
		new AsyncTask<Void, Void, JSONObject>(){
			@Override
			protected JSONObject doInBackground(Void... params) {
				final JSONArray jArray = new JSONArray();
				JSONObject object;
				try {
					for (String url : urls) {
						ResponseEntity<String> res = _request.exchange(url,
								method, _requestEntity, String.class);
	
						String json = res.getBody();
						final JSONObject jObject = new JSONObject(json);
						jArray.put(jObject);
					}
					// For example, two urls returning {"a":1} and {"b":2} give
					// {"jArray":[{"a":1},{"b":2}]}; with no urls the result is {"jArray":[]}.
					jObject.put(_jsonArrayKey, jArray);
					return jObject;
				} catch (RestClientException e1) {
					e1.toString();
					object = _nullObject;
				} catch (JSONException e1) {
					e1.toString();
					object = _nullObject;
				} catch (Exception e1) {
					object = _nullObject;
				}
				return object;
			}
			
			@Override
			protected void onPostExecute(JSONObject result) {
				// The callback gets the wrapper, not the array, so it reads the array under the
				// key. On failure the result is _nullObject, which has no such key.
				callback.onResponse(_jsonArrayKey, result);
				pd.hide();
			}
			
		}.execute();
	}

	/**
	 * panggil method ini untuk request url dengan HttpMethod.POST tanpa
	 * ProgressDialog
	 */
	public static void request(final String url, final IResponse<JSONObject> callback)
	{
		
		new AsyncTask<Void, Void, JSONObject>(){
			@Override
			protected JSONObject doInBackground(Void... params) {
				JSONObject object;
				try {
					ResponseEntity<String> res = _request.exchange(url, HttpMethod.POST,
							_requestEntity, String.class);

					String json = res.getBody();
					object = new JSONObject(json);
				} catch (RestClientException e1) {
					e1.toString();
					object = _nullObject;
				} catch (JSONException e1) {
					e1.toString();
					object = _nullObject;
				} catch (Exception e1) {
					object = _nullObject;
				}
				return object;
			}
			
			@Override
			protected void onPostExecute(JSONObject result) {
				callback.onResponse(result);
			}
			
		}.execute();
	}

	/**
	 * panggil method ini untuk request url dengan HttpMethod.POST sambil
	 * menampilkan ProgressDialog
	 */
	public static void doProgressRequest(final String url, final ProgressDialog pd,
			final IResponse<JSONObject> callback)
	{
		pd.show();
		
		new AsyncTask<Void, Void, JSONObject>(){
			@Override
			protected JSONObject doInBackground(Void... params) {
				JSONObject object;
				try {
					ResponseEntity<String> res = _request.exchange(url, HttpMethod.POST,
							_requestEntity, String.class);
					String json = res.getBody();
					object = new JSONObject(json);
				} catch (RestClientException e1) {
					e1.toString();
					object = _nullObject;
				} catch (JSONException e1) {
					e1.toString();
					object = _nullObject;
				} catch (Exception e1) {
					object = _nullObject;
				}
				return object;
			}
			
			@Override
			protected void onPostExecute(JSONObject result) {
				callback.onResponse(result);
				pd.hide();
			}
			
		}.execute();
	}

	/**
	 * Encodes parameters with mapToParameter into a new entity per call. It reuses the shared
	 * headers, so the body is sent as form-urlencoded with POST.
	 */
	public static void send(final String url, final Map<?, ?> parameters,
			final IResponse<JSONObject> callback)
	{
		new AsyncTask<Void, Void, JSONObject>(){
			@Override
			protected JSONObject doInBackground(Void... params) {
				JSONObject object;
				try {
					String body = mapToParameter(parameters);
					final HttpEntity<?> requestEntity = new HttpEntity<String>(body,
							_requestHeaders);
	
					ResponseEntity<String> res = _request.exchange(url,
							HttpMethod.POST, requestEntity, String.class);
	
					String json = res.getBody();
					object = new JSONObject(json);
				} catch (RestClientException e1) {
					e1.toString();
					object = _nullObject;
				} catch (JSONException e1) {
					e1.toString();
					object = _nullObject;
				} catch (Exception e1) {
					object = _nullObject;
				}
				return object;
			}
			
			@Override
			protected void onPostExecute(JSONObject result) {
				callback.onResponse(result);
			}
			
		}.execute();
	}

	/**
	 * The same as the send above, but with a dialog that is shown before the task and hidden after
	 * the callback.
	 */
	public static void send(final String url, final Map<?, ?> parameters,
			final ProgressDialog pd, final IResponse<JSONObject> callback)
	{
		pd.show();
		
		new AsyncTask<Void, Void, JSONObject>(){
			@Override
			protected JSONObject doInBackground(Void... params) {
				JSONObject object;
				try {
					String body = mapToParameter(parameters);
					final HttpEntity<?> requestEntity = new HttpEntity<Object>(body,
							_requestHeaders);
	
					ResponseEntity<String> res = _request.exchange(url,
							HttpMethod.POST, requestEntity, String.class);
	
					String json = res.getBody();
					object = new JSONObject(json);
				} catch (RestClientException e1) {
					e1.toString();
					object = _nullObject;
				} catch (JSONException e1) {
					e1.toString();
					object = _nullObject;
				} catch (Exception e1) {
					object = _nullObject;
				}
				return object;
			}
			
			@Override
			protected void onPostExecute(JSONObject result) {
				callback.onResponse(result);
				pd.hide();
			}
			
		}.execute();
	}

	/**
	 * Untuk request url yang hasilnya dikembalikan sebagai String
	 */
	public static void loadJsonString(final String url, final IResponse<String> callback)
	{
		// POSTs the shared entity with postForObject and returns the raw body unparsed. A
		// RestClientException gives the literal error JSON string instead.
		new AsyncTask<Void, Void, String>(){
			@Override
			protected String doInBackground(Void... params) {
				// This preset value is what the callback receives when postForObject throws an
				// exception other than RestClientException, since that catch leaves s unchanged.
				String s = "{\"error\":true}";
				try {
					s = _request.postForObject(url, _requestEntity,
							String.class);
				} catch (RestClientException e1) {
					e1.toString();
					s = "{\"error\":true}";
				} catch (Exception e1) {
					
				}
				return s;
			}
			
			@Override
			protected void onPostExecute(String result) {
				callback.onResponse(result);
			}
			
		}.execute();
	}

	/**
	 * Builds key=value pairs joined by "&" from the map, URL-encoding both sides in UTF-8.
	 */
	private static String mapToParameter(final Map<?, ?> parameters) throws UnsupportedEncodingException {
		if (parameters != null) {
			Set<?> keys = parameters.keySet();
			final StringBuilder sb = new StringBuilder();
			for (Object key : keys) {
				Object value = parameters.get(key);
				sb.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append("=")
						.append(URLEncoder.encode(String.valueOf(value), "UTF-8")).append("&");
			}

			// buang "&" terakhir
			if (sb.length() == 0) {
				return "";
			}
			// Drops the trailing "&" left by the loop, so {a=1, b=2} gives "a=1&b=2" (order
			// follows the map's key set); keys and values are their toString(), URL-encoded.
			return sb.substring(0, sb.length() - 1);
		} else {
			return "{\"error\":true}";
		}
	}

}
