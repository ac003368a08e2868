package com.norsavo.cavus.kazahesabim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.norsavo.cavus.kazanamazim.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {

	private CalculateActivity calc;

	@Before
	public void start() {
		calc = Robolectric.buildActivity(CalculateActivity.class).setup().get();
	}

	private String shown(int id) {
		return ((TextView) calc.findViewById(id)).getText().toString();
	}

	private void pickDate(int button, int year, int month, int day) {
		calc.findViewById(button).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void datesGiveTotalsAndSuggestedFinish() {
		pickDate(R.id.bDatePickerEnd, 2020, 0, 1);
		pickDate(R.id.bDatePicker, 2018, 0, 1);
		((TextView) calc.findViewById(R.id.calcTextType)).setText("2");

		assertEquals("1.1.2018", shown(R.id.tStartingDateDigit));
		assertEquals("1.1.2020", shown(R.id.tEndDateDigit));
		assertEquals("3656", shown(R.id.tAmountDigit));
		assertEquals("731", shown(R.id.tNotPrayedDays));
		assertEquals("62152", shown(R.id.tPraysRekatDigit));
		assertEquals("2", shown(R.id.tPrayersPerDayDigit));
		assertEquals("5 years 3 days", shown(R.id.tSuggestedEndDateDigit));

		shadowOf(calc).clickMenuItem(R.id.action_reset);
		assertEquals("0", shown(R.id.tAmountDigit));
		assertEquals("0.0.0", shown(R.id.tStartingDateDigit));
		assertEquals("0", shown(R.id.tPraysRekatDigit));
	}

	@Test
	public void subtractedDaysAndResultOnBack() {
		((TextView) calc.findViewById(R.id.etNumber)).setText("100");
		((TextView) calc.findViewById(R.id.etNoQadha)).setText("10");
		assertEquals("90", shown(R.id.tAmountDigit));
		assertEquals("10", shown(R.id.tsubstractedDaysDigit));
		assertEquals("90 days", shown(R.id.tSuggestedEndDateDigit));

		calc.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(calc).getResultCode());
		assertEquals(90, shadowOf(calc).getResultIntent().getIntExtra("AllDays", 0));
		assertTrue(calc.isFinishing());
	}

	@Test
	public void backWithNothingComputedJustCloses() {
		calc.onBackPressed();
		assertTrue(calc.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(calc).getResultCode());
	}
}
