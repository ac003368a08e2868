package framework.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	@Config(qualifiers = "hdpi")
	public void conversionsAndValues() throws Exception {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(15, Tools.dpi(act, 10));
		assertEquals(-1, Tools.dpi(null, 10));
		assertEquals(10f, Tools.pxToDpi(act, 15), 0.001f);
		assertEquals(20f, Tools.sp(act, 30f), 0.001f);
		assertEquals(30f, Tools.pxToSp(act, 20f), 0.001f);

		assertEquals("1234", Tools.extractNumbers("12ab34"));
		assertEquals("abc", Tools.extractLetters("a1b-2c"));
		assertEquals("", Tools.extractNumbers(null));
		assertEquals("", Tools.getStringValue(null));
		assertTrue(Tools.getBooleanValue("TRUE"));
		assertFalse(Tools.getBooleanValue(null));
		assertEquals(0.0, Tools.getDoubleValue(null), 0);
		assertEquals(42, Tools.getIntegerValue("42"));
		assertEquals(0, Tools.getIntegerValue(null));

		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		Tools.CopyStream(new ByteArrayInputStream(new byte[3000]), copy);
		assertEquals(3000, copy.size());

		final CountDownLatch runs = new CountDownLatch(2);
		ScheduledFuture<?> task = Tools.schedule(new Runnable() {
			public void run() {
				runs.countDown();
			}
		}, 0, 1);
		assertTrue(runs.await(5, TimeUnit.SECONDS));
		task.cancel(true);

		Tools.doToast("Saved", act);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		TextView tv = new TextView(act);
		Tools.changeTypeface(act, tv, "aladdin.ttf");
		assertEquals("aladdin.ttf", shadowOf(tv.getTypeface()).getFontDescription().getFamilyName());
		Tools.changeTypeface(act, tv, "Default");
		assertSame(Typeface.DEFAULT, tv.getTypeface());

		ProgressDialog pd = new ProgressDialog(act);
		pd.show();
		Tools.closeProgressDialog(pd);
		assertFalse(pd.isShowing());
	}

	@Test
	public void imageLoadedThroughAQuery() throws Exception {
		final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/wall.png"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/wall.png", exchange -> {
			exchange.getResponseHeaders().add("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, png.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(png);
			}
		});
		server.start();
		try {
			Activity act = Robolectric.buildActivity(Activity.class).setup().get();
			ImageView iv = new ImageView(act);
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/wall.png";
			Tools.queryImage(new AQuery(act), iv, url, false);
			for (int i = 0; i < 250 && iv.getDrawable() == null; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertNotNull(iv.getDrawable());
			assertEquals(30, iv.getDrawable().getIntrinsicWidth());
		} finally {
			server.stop(0);
		}
	}
}
