package com.norsavo.cavus.kazanamazim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norsavo.cavus.kazahesabim.CalculateActivity;

import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.achartengine.GraphicalActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity main;

	@Before
	public void start() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private View row(int vakit) {
		return ((ViewGroup) main.findViewById(R.id.lv)).getChildAt(vakit);
	}

	private void click(int vakit, int button, int times) {
		for (int i = 0; i < times; i++)
			row(vakit).findViewById(button).performClick();
	}

	private String text(int vakit) {
		return ((TextView) row(vakit).findViewById(R.id.etSayar)).getText().toString();
	}

	private String total() {
		return ((TextView) main.findViewById(R.id.totalAmount)).getText().toString();
	}

	@Test
	public void countsUpAndDownNeverBelowZero() {
		assertEquals("Fajr", ((TextView) row(0).findViewById(R.id.tVakitler)).getText().toString());
		assertEquals("Witr", ((TextView) row(5).findViewById(R.id.tVakitler)).getText().toString());
		click(0, R.id.bPlus, 3);
		click(5, R.id.bPlus, 2);
		click(0, R.id.bMinus, 1);
		assertEquals("2", text(0));
		assertEquals("4", total());
		click(5, R.id.bMinus, 3);
		assertEquals("0", text(5));
		assertEquals("2", total());
	}

	@Test
	public void calculatorResultBecomesEachCount() {
		main.findViewById(R.id.bCalculator).performClick();
		Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(CalculateActivity.class.getName(), started.getComponent().getClassName());
		shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("AllDays", 50));
		assertEquals("10", text(3));
		assertEquals("60", total());
	}

	@Test
	public void countsSavedAndLoadedBack() {
		click(1, R.id.bPlus, 4);
		main.findViewById(R.id.bSaveLoad).performClick();
		Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
		SaveLoadManager saveLoad = Robolectric.buildActivity(SaveLoadManager.class, started).setup().get();
		assertEquals("4", ((TextView) saveLoad.findViewById(R.id.bslOgleNamaz)).getText().toString());

		saveLoad.findViewById(R.id.ibSave).performClick();
		assertTrue(saveLoad.getFileStreamPath("vakitlerBorcu").exists());
		assertEquals("4", ((TextView) saveLoad.findViewById(R.id.bsllOgleNamaz)).getText().toString());

		click(1, R.id.bMinus, 4);
		saveLoad.findViewById(R.id.ibLoad).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(saveLoad).getResultCode());
		Intent result = shadowOf(saveLoad).getResultIntent();
		assertEquals(Arrays.asList(0, 4, 0, 0, 0, 0), result.getIntegerArrayListExtra("yüklenenVakitler"));

		shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);
		assertEquals("4", text(1));
		assertEquals("4", total());
	}

	@Test
	public void chartShowsOwedAndPaid() {
		click(2, R.id.bPlus, 6);
		click(2, R.id.bMinus, 2);
		main.findViewById(R.id.bGraph).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		GraphicalActivity chart = Robolectric.buildActivity(GraphicalActivity.class, started).setup().get();
		ViewGroup list = (ViewGroup) chart.findViewById(android.R.id.content);
		ArrayList<String> texts = new ArrayList<String>();
		collect(list, texts);
		assertEquals(Arrays.asList("Chart", "Owed (4): 4", "Paid (2): 2"), texts);
	}

	private static void collect(View view, ArrayList<String> texts) {
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}

	private View openSettings() {
		shadowOf(main).clickMenuItem(R.id.action_settings);
		shadowOf(Looper.getMainLooper()).idle();
		return ((ViewGroup) main.findViewById(R.id.fragHolder)).getChildAt(0);
	}

	private View reopenSettings() {
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ViewGroup) main.findViewById(R.id.fragHolder)).getChildCount());
		return openSettings();
	}

	@Test
	public void vibrationAndBigNumberActOnCounting() {
		View settings = openSettings();
		settings.findViewById(R.id.bToggle).performClick();
		settings.findViewById(R.id.bToggleBigNumber).performClick();
		click(4, R.id.bPlus, 2);

		Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		TextView big = (TextView) main.findViewById(R.id.main).findViewWithTag("bigNumber");
		assertEquals(View.VISIBLE, big.getVisibility());
		assertEquals("2", big.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, big.getVisibility());

		settings = reopenSettings();
		assertTrue(((ToggleButton) settings.findViewById(R.id.bToggle)).isChecked());
		settings.findViewById(R.id.bToggleBigNumber).performClick();
		click(4, R.id.bPlus, 1);
		assertEquals(View.GONE, big.getVisibility());
	}

	@Test
	public void mailAddressSavedAndShownAgain() throws Exception {
		View settings = openSettings();
		((TextView) settings.findViewById(R.id.etMail)).setText("ali@example.org");
		settings.findViewById(R.id.bSave).performClick();
		byte[] saved = new byte[15];
		new FileInputStream(main.getFileStreamPath("kazamail")).read(saved);
		assertEquals("ali@example.org", new String(saved));

		settings = reopenSettings();
		assertEquals("ali@example.org", ((TextView) settings.findViewById(R.id.etMail)).getText().toString());
	}

	@Test
	public void fontAndStyleApplyToMainScreen() {
		View settings = openSettings();
		TextView total = (TextView) main.findViewById(R.id.totalAmount);
		Spinner font = (Spinner) settings.findViewById(R.id.spinLanguage);
		font.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("aladdin.ttf", shadowOf(total.getTypeface()).getFontDescription().getFamilyName());
		font.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(Typeface.DEFAULT, total.getTypeface());

		Gallery styles = (Gallery) settings.findViewById(R.id.gStyle);
		assertEquals(4, styles.getAdapter().getCount());
		styles.performItemClick(null, 2, 2);
		ColorDrawable background = (ColorDrawable) main.findViewById(R.id.main).getBackground();
		assertEquals(main.getResources().getColor(R.color.beige), background.getColor());
		styles.performItemClick(null, 1, 1);
		assertNotSame(background, main.findViewById(R.id.main).getBackground());
		assertFalse(main.findViewById(R.id.main).getBackground() instanceof ColorDrawable);
	}
}
