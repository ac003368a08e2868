/*
 * Runs RequestModel against a local HttpServer on a free loopback port. Responses arrive
 * asynchronously: IResponse callbacks put them into a shared map, and await polls that map, idling
 * the main looper between sleeps so posted callbacks can run. One test covers HTTP methods,
 * progress dialogs, combined requests, form posts, raw strings and binding into a PropertyValue.
 * The other covers header-based Basic auth, non-JSON answers reported as errors, and auth after
 * disconnect.
 */
package framework.android.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import framework.android.annotations.Observer;
import framework.android.binding.PropertyValue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.springframework.http.HttpMethod;

@RunWith(RobolectricTestRunner.class)
public class RequestModelTest {

	private HttpServer server;
	private String url;
	private final Map<String, Object> results = new HashMap<String, Object>();

	// Answers /echo... with what it received as JSON, anything else with text that is no JSON;
	// /echo/secure asks for Basic credentials first
	@Before
	public void serve() throws Exception {
		// Port 0 lets the system choose a free port; url is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes());
			// String.valueOf turns a missing header into the text "null", which is what the secure
			// path checks for and what the echo returns.
			String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
			if (exchange.getRequestURI().getPath().equals("/echo/secure") && auth.equals("null")) {
				exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"test\"");
				// Length -1 sends no body; the WWW-Authenticate challenge lets a client that holds
				// credentials retry with them.
				exchange.sendResponseHeaders(401, -1);
				exchange.close();
				return;
			}
			// JSONObject.quote escapes the method, header and body so the echo is valid JSON;
			// every other path answers with HTML that cannot be parsed as JSON.
			byte[] answer = exchange.getRequestURI().getPath().startsWith("/echo")
					? ("{\"method\":" + JSONObject.quote(exchange.getRequestMethod()) + ",\"auth\":"
							+ JSONObject.quote(auth) + ",\"body\":" + JSONObject.quote(body) + "}").getBytes()
					: "<html>oops</html>".getBytes();
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		// RequestModel is used only through static calls, so each test disconnects it before the
		// server is stopped.
		RequestModel.disconnect();
		server.stop(0);
	}

	private <T> RequestModel.IResponse<T> into(final String key) {
		return new RequestModel.IResponse<T>() {
			public void onResponse(T result) {
				results.put(key, result);
			}
		};
	}

	/**
	 * Polls up to 250 times at 20 ms, about five seconds in all. If the key never arrives it
	 * returns null, and the caller's read then fails.
	 */
	private Object await(String key) throws Exception {
		for (int i = 0; i < 250 && !results.containsKey(key); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return results.get(key);
	}

	/**
	 * Its answer method is marked as the observer of the property named answer and copies that
	 * property's value into the field.
	 */
	public static class Screen {
		JSONObject answer;

		@Observer(updateName = "answer", isParam = true)
		public void answer(PropertyValue<JSONObject> p) {
			answer = p.get();
		}
	}

	@Test
	public void requestsReachCallbacksDialogsAndProperties() throws Exception {
		RequestModel.auth("ali", "secret");
		RequestModel.request(url + "/echo", HttpMethod.GET, into("get"));
		assertEquals("GET", ((JSONObject) await("get")).getString("method"));

		// With no method given, the request is sent as POST, as the echoed method shows.
		RequestModel.request(url + "/echo", into("post"));
		assertEquals("POST", ((JSONObject) await("post")).getString("method"));

		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		ProgressDialog pd = new ProgressDialog(act);
		RequestModel.doProgressRequest(url + "/echo", HttpMethod.PUT, pd, into("progress"));
		// The dialog shows as soon as the request starts and is dismissed once the response has
		// been delivered.
		assertTrue(pd.isShowing());
		assertEquals("PUT", ((JSONObject) await("progress")).getString("method"));
		assertFalse(pd.isShowing());

		RequestModel.doProgressRequests(HttpMethod.GET, pd, new RequestModel.IResponses<JSONObject>() {
			public void onResponse(String key, JSONObject result) {
				results.put(key, result);
			}
		}, url + "/echo", url + "/echo");
		// The combined response of both URLs arrives under the key jArray, with one entry for each
		// URL.
		JSONObject both = (JSONObject) await("jArray");
		assertEquals(2, both.getJSONArray("jArray").length());
		// the combined result holds each response once, so it prints and reads back
		assertEquals("GET", new JSONObject(both.toString()).getJSONArray("jArray").getJSONObject(1).getString("method"));

		RequestModel.send(url + "/echo", Collections.singletonMap("fajr", "3 & 4"), into("form"));
		// The form body is URL-encoded: each space becomes + and & becomes %26.
		assertEquals("fajr=3+%26+4", ((JSONObject) await("form")).getString("body"));

		RequestModel.loadJsonString(url + "/echo", into("string"));
		assertTrue(((String) await("string")).startsWith("{\"method\":\"POST\""));

		Screen screen = new Screen();
		PropertyValue<JSONObject> prop = new PropertyValue<JSONObject>("answer");
		prop.bind(screen);
		RequestModel.request(url + "/echo", prop, "answer");
		for (int i = 0; i < 250 && screen.answer == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("POST", screen.answer.getString("method"));
	}

	@Test
	public void basicAuthHeaderErrorsAndReconnect() throws Exception {
		RequestModel.authHeaders("ali", "secret");
		RequestModel.request(url + "/echo", HttpMethod.GET, into("auth"));
		// The echoed header must be the Basic encoding of the user and password passed to
		// authHeaders.
		assertEquals("Basic YWxpOnNlY3JldA==", ((JSONObject) await("auth")).getString("auth"));

		RequestModel.request(url + "/garbage", HttpMethod.GET, into("garbage"));
		// An answer that is not JSON reaches the callback as an object whose error flag is true,
		// not as an exception.
		assertTrue(((JSONObject) await("garbage")).getBoolean("error"));

		RequestModel.disconnect();
		RequestModel.auth("ali", "secret");
		RequestModel.request(url + "/echo", HttpMethod.DELETE, into("again"));
		assertEquals("DELETE", ((JSONObject) await("again")).getString("method"));
		// the client is kept, and a second auth gives it the new user
		RequestModel.auth("veli", "other");
		// This path answers 401 until credentials arrive, so the echoed header shows which user
		// auth set last.
		RequestModel.request(url + "/echo/secure", HttpMethod.GET, into("veli"));
		assertEquals("Basic " + Base64.getEncoder().encodeToString("veli:other".getBytes()),
				((JSONObject) await("veli")).getString("auth"));
	}
}
