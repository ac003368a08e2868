/*
 * Starts GCMIntentService with a receive intent that carries a "Message" extra. The test then
 * polls the shadow log every 20 ms, at most 250 times (about 5 s), until the service logs that
 * message under the "gcm" tag.
 */
package framework.android.gcm;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

	@Test
	public void receivedMessageIsLogged() throws Exception {
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("Message", "Cuma mubarek");
		Robolectric.buildService(GCMIntentService.class, push).create().startCommand(0, 1);
		// the service handles its intents on its own thread
		boolean logged = false;
		for (int i = 0; i < 250 && !logged; i++) {
			Thread.sleep(20);
			// logged only ever turns true; each round rescans every "gcm" entry for the exact
			// text.
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gcm"))
				logged |= item.msg.equals("incomming message -> Cuma mubarek");
		}
		assertTrue(logged);
	}
}
