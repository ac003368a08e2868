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
		pickDate(R.id.bDatePickerEnd, 2013, 8, 20);
		pickDate(R.id.bDatePicker, 2011, 2, 15);
		TextView perDay = calc.findViewById(R.id.calcTextType);
		perDay.setText("3");

		assertEquals("15.3.2011", shown(R.id.tStartingDateDigit));
		assertEquals("20.9.2013", shown(R.id.tEndDateDigit));
		assertEquals("4600", shown(R.id.tAmountDigit));
		assertEquals("920", shown(R.id.tNotPrayedDays));
		assertEquals("15640", shown(R.id.tPraysRekatDigit));
		assertEquals("4 years 73 days", shown(R.id.tSuggestedEndDateDigit));

		TextView subtract = calc.findViewById(R.id.etNoQadha);
		subtract.setText("50");
		assertEquals("4550", shown(R.id.tAmountDigit));
		subtract.setText("20");
		assertEquals("4580", shown(R.id.tAmountDigit));
		subtract.setText("");
		assertEquals("4600", shown(R.id.tAmountDigit));
		perDay.setText("0");
		assertEquals("12 years 220 days", shown(R.id.tSuggestedEndDateDigit));
		perDay.setText("12345678901"); // longer than an int holds
		assertEquals("123456789", shown(R.id.tPrayersPerDayDigit));

		shadowOf(calc).clickMenuItem(R.id.action_reset);
		assertEquals("0", shown(R.id.tAmountDigit));
		assertEquals("0.0.0", shown(R.id.tStartingDateDigit));
		assertEquals("0", shown(R.id.tPraysRekatDigit));
	}

	@Test
	public void typedCountLessSubtractionAndResultOnBack() {
		((TextView) calc.findViewById(R.id.etNumber)).setText("100");
		((TextView) calc.findViewById(R.id.etNoQadha)).setText("10");
		assertEquals("90", shown(R.id.tAmountDigit));
		assertEquals("10", shown(R.id.tsubstractedDaysDigit));
		assertEquals("18", shown(R.id.tNotPrayedDays));
		assertEquals("306", shown(R.id.tPraysRekatDigit));
		assertEquals("90 days", shown(R.id.tSuggestedEndDateDigit));
		((TextView) calc.findViewById(R.id.etNumber)).setText("200");
		assertEquals("190", shown(R.id.tAmountDigit));

		calc.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(calc).getResultCode());
		assertEquals(190, shadowOf(calc).getResultIntent().getIntExtra("AllDays", 0));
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
