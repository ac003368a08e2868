package framework.android.gcm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

	@Test
	public void receivedMessageIsLogged() {
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("Message", "Cuma mubarek");
		Robolectric.buildService(GCMIntentService.class, push).create().startCommand(0, 1);
		// the service handles its intents on its own thread
		for (Looper looper : ShadowLooper.getAllLoopers())
			if (looper != Looper.getMainLooper())
				shadowOf(looper).idle();
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gcm"))
			logged |= item.msg.equals("incomming message -> Cuma mubarek");
		assertTrue(logged);
	}
}
