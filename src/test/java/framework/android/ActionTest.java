package framework.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {

	@Test
	public void intentsForCommonActions() {
		Intent call = Action.callIntent("5551234");
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5551234", call.getDataString());
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Action.cameraIntent().getAction());
		assertEquals(Intent.ACTION_ALL_APPS, Action.appListIntent().getAction());
		assertEquals(AlarmClock.ACTION_SET_ALARM, Action.setAlarmIntent().getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, Action.contactsIntent().getData());

		Uri picture = Uri.parse("content://media/external/images/media/7");
		Intent send = Action.sendAction(picture).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
		Intent share = Action.shareAction("Kaza", "12 prayers left");
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", text.getType());
		assertEquals("Kaza", text.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("12 prayers left", text.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void locationSettingsOpenedWhenGpsIsOff() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		LocationManager lm = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Action.gpsAction(act);
		assertNull(shadowOf(act).getNextStartedActivity());
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Action.gpsAction(act);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
	}
}
