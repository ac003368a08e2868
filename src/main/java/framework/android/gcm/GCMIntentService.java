/*
 * Callbacks of the GCM client library's base intent service for errors, incoming messages,
 * registration and unregistration. onMessage reads the "Message" string extra and logs it under
 * the "gcm" tag; onError and onUnregistered have empty bodies.
 */
package framework.android.gcm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService {
	
	private final int NOTIFY_ID = 1;

	public GCMIntentService() {
		super();
		toString();
	}

	@Override
	protected void onError(Context context, String errorId) {
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// getString gives null for a missing key, and that null is logged as the text "null".
		String message = bundle.getString("Message");
		Log.i("gcm", "incomming message -> "+message);
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		long w = System.currentTimeMillis();
		Context context1 = getApplicationContext();
	}

	@Override
	protected void onRegistered(Context context, String regId) {
		regId.toString();
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
	}
	
	
	
	
}
