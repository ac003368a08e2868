/*
 * Static factories build Intents for placing a call, capturing a photo, listing apps, setting an
 * alarm, picking a contact and sharing an image or text, and the caller starts them. Only
 * gpsAction starts an activity itself, opening the location settings screen when the GPS provider
 * is off.
 */
package framework.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;

/**
 * Provide some often used actions e.g: CallIntent, CameraIntent, AppListIntent,...
 */
public class Action {

	public final static int SENDACTION = 1071;
	public final static int SHAREACTION = 1299;
	
	public static Intent callIntent(String number) {
		// The number is appended to "tel:" as it is, and ACTION_CALL dials at once rather than
		// opening the dialer, which on Android needs the CALL_PHONE permission.
		Uri param = Uri.parse("tel:"+number);
		return new Intent(Intent.ACTION_CALL, param);
	}
	
	public static Intent cameraIntent() {
		return new Intent(  MediaStore.ACTION_IMAGE_CAPTURE );
	}

	
	public static Intent appListIntent() {
		return new Intent(  Intent.ACTION_ALL_APPS );
	}

	public static Intent setAlarmIntent() {
		return new Intent( AlarmClock.ACTION_SET_ALARM );
	}

	public static Intent contactsIntent() {
		return new Intent( Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI );
	}

	
	
	public static void gpsAction(Activity act) {
		LocationManager lm = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
		   // Only the GPS provider is checked, so the settings screen opens even while network
		   // location is enabled.
		   boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

		   if (!gps_enabled)
		   {
		       // let the user enable the location source
		       Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
		       act.startActivity(myIntent);

		   }

	}
	

	
	public static Intent sendAction(Uri image) {
	      Intent sendIntent = new Intent();
	     // shares an image
	      sendIntent.setAction(Intent.ACTION_SEND);
	      sendIntent.setType("image/jpeg");
	      sendIntent.putExtra(Intent.EXTRA_STREAM, image);
	      sendIntent.putExtra(Intent.EXTRA_TEXT, "See my captured picture - wow :)");
	      // createChooser wraps the send intent so the user picks a target app each time, with
	      // "share" as the chooser title.
	      return Intent.createChooser(sendIntent, "share");
	}
	
	// for text only use
	public static Intent shareAction(String title, String text) {
	      Intent sendIntent = new Intent();
	      sendIntent.setAction(Intent.ACTION_SEND);
	      sendIntent.setType("text/plain");
	      sendIntent.putExtra(Intent.EXTRA_TITLE, title );
	      sendIntent.putExtra(Intent.EXTRA_TEXT, text);
	      return Intent.createChooser(sendIntent, "share");			
	}
	
}
