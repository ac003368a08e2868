package framework.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.os.Looper;

import framework.android.callable.AsyncCall;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetTest {

	private AssetManager assets;

	// An asset pack holding a JSON file and a broken one, as an app would ship them
	@Before
	public void assets() throws Exception {
		File pack = File.createTempFile("assets", ".zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack));
		zip.putNextEntry(new ZipEntry("assets/config.json"));
		zip.write("{\"name\":\"cinar\",\"items\":[1,2,3]}".getBytes());
		zip.putNextEntry(new ZipEntry("assets/broken.json"));
		zip.write("{\"name\": broken".getBytes());
		zip.close();
		assets = new AssetManager();
		assets.addAssetPath(pack.getPath());
	}

	@Test
	public void parsedFileOrErrorJson() throws Exception {
		assertEquals("cinar", new Asset().loadAsJson(assets, "config.json").getString("name"));
		assertEquals(3, new Asset().loadAsJson(assets, "config.json").getJSONArray("items").length());
		assertTrue(new Asset().loadAsJson(assets, "missing.json").getBoolean("error"));
		assertTrue(new Asset().loadAsJson(assets, "broken.json").getBoolean("error"));
		assertTrue(new Asset().loadAsJson(null, "config.json").getBoolean("error"));
	}

	@Test
	public void asyncLoadReachesCallback() throws Exception {
		final JSONObject[] result = new JSONObject[1];
		new Asset().loadAsJson(assets, "config.json", new AsyncCall<JSONObject>() {
			public void onCall(JSONObject data) {
				result[0] = data;
			}
		});
		for (int i = 0; i < 100 && result[0] == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("cinar", result[0].getString("name"));
	}
}
