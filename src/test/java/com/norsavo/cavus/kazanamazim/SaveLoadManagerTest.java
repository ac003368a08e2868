package com.norsavo.cavus.kazanamazim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadManagerTest {

	private SaveLoadManager saveLoad;

	@Before
	public void start() {
		Intent intent = new Intent().putIntegerArrayListExtra("vakitler",
				new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6)));
		saveLoad = Robolectric.buildActivity(SaveLoadManager.class, intent).setup().get();
	}

	@Test
	public void loadWithNothingSavedChangesNothing() {
		saveLoad.onLoad(null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("", ((TextView) saveLoad.findViewById(R.id.bsllYatsiNamaz)).getText().toString());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(saveLoad).getResultCode());
	}

	@Test
	public void declinedLoadSetsNoResult() {
		saveLoad.onSave(null);
		assertEquals("5", ((TextView) saveLoad.findViewById(R.id.bsllYatsiNamaz)).getText().toString());
		saveLoad.onLoad(null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(saveLoad).getResultCode());
	}
}
