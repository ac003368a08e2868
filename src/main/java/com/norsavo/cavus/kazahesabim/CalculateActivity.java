/*
 * Works out how many missed prayers a user owes and shows the figures derived from that count. The
 * count comes either from a start and end date pair through computeQadha, or from a number typed
 * into the count field; both paths write mBaseDays. Each change then goes through updateDisplay,
 * which first calls CheckFields to derive mAllDays, notPrayedDays, prayersRekat and howMuch before
 * writing them to the text views. The date fields hold zero until a picker sets them, and zero end
 * fields mean today. On back, the user can choose to return the total to the caller as the AllDays
 * extra.
 */
package com.norsavo.cavus.kazahesabim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norsavo.cavus.kazanamazim.R;

import java.util.Calendar;
import java.util.TimeZone;

public class CalculateActivity extends Activity implements View.OnClickListener,
		DatePickerDialog.OnDateSetListener {

	ImageButton datePicker;
	ImageButton datePickerEnd;
	ImageButton helpButton;
	Dialog dialog;
	Dialog helpDialog;
	TextView viewAmount, viewStartDate, viewPrayersPerDay, viewEndDate,
			viewSuggestedEndDate, viewNotPrayedDays, viewNotInvolvedPrayers,
			viewPrayersRekat;

	EditText iNumber, iNumberofKaza, iNumberNoKaza;

	/**
	 * Months here are one-based, converted from the picker's zero-based value; all six fields stay
	 * zero until their picker is used or Reset runs.
	 */
	int mYearEnd, mMonthEnd, mDayEnd, mYear, mMonth, mDay;

	int Extra = 0;
	int mAllDays = 0;
	int mBaseDays = 0;
	/**
	 * Prayers made up per day; CheckFields keeps it at least 1 before updateDisplay divides by it.
	 */
	int howMuch = 1;
	int notPrayedDays = 0;
	int prayersRekat = 0;
	Spannable wordToSpan;

	private DatePickerDialog mDate;
	private DatePickerDialog mDateEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculate);

		mYearEnd = 0;
		mMonthEnd = 0;
		mDayEnd = 0;

		mYear = 0;
		mMonth = 0;
		mDay = 0;

		datePicker = (ImageButton) findViewById(R.id.bDatePicker);
		datePicker.setOnClickListener(this);
		datePicker.setTag("dateStart");

		datePickerEnd = (ImageButton) findViewById(R.id.bDatePickerEnd);
		datePickerEnd.setOnClickListener(this);
		datePickerEnd.setTag("dateEnd");

		helpDialog = new Dialog(this);
		helpDialog.setContentView(R.layout.dialog_help);
		helpButton = (ImageButton) findViewById(R.id.ibHelp);
		helpButton.setOnClickListener(this);
		helpButton.setTag("help");

		viewAmount = (TextView) findViewById(R.id.tAmountDigit);
		viewStartDate = (TextView) findViewById(R.id.tStartingDateDigit);
		viewEndDate = (TextView) findViewById(R.id.tEndDateDigit);

		viewPrayersPerDay = (TextView) findViewById(R.id.tPrayersPerDayDigit);
		viewSuggestedEndDate = (TextView) findViewById(R.id.tSuggestedEndDateDigit);
		viewNotPrayedDays = (TextView) findViewById(R.id.tNotPrayedDays);
		viewNotInvolvedPrayers = (TextView) findViewById(R.id.tsubstractedDaysDigit);
		viewPrayersRekat = (TextView) findViewById(R.id.tPraysRekatDigit);

		iNumber = (EditText) findViewById(R.id.calcTextType);
		iNumber.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Nothing here!

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Nothing here!

			}

			@Override
			public void afterTextChanged(Editable s) {

				// A typed zero is stored here as it is, but updateDisplay runs CheckFields first,
				// which raises it back to 1 before any division.
				if (iNumber.length() != 0) {
					// The layout keeps the field to nine digits, so the text always fits an int.
					howMuch = Integer.parseInt(iNumber.getText().toString());
				} else {
					howMuch = 1;
				}
				updateDisplay(mDay, mMonth, mYear);

			}
		});

		iNumberofKaza = (EditText) findViewById(R.id.etNumber);
		iNumberofKaza.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Nothing here!

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Nothing here!

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing this field skips the update, so mBaseDays keeps its last value.
				if (iNumberofKaza.length() != 0) {

					mBaseDays = Integer.parseInt(iNumberofKaza.getText()
							.toString());
					updateDisplay(mDay, mMonth, mYear);

				}
			}
		});

		iNumberNoKaza = (EditText) findViewById(R.id.etNoQadha);
		iNumberNoKaza.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Nothing here!

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Nothing here!

			}

			@Override
			public void afterTextChanged(Editable s) {
				Log.i("Lenght", "Leng is : " + iNumberNoKaza.length());
				// Setting "0" inside afterTextChanged fires this watcher again, so an emptied
				// field is refilled and the nested call refreshes the display.
				if (iNumberNoKaza.length() == 0) {
					iNumberNoKaza.setText("0", TextView.BufferType.EDITABLE);

				}

				if (iNumberNoKaza.length() != 0) {
					// updateDisplay takes the new value off the amount from the dates or the count.
					updateDisplay(mDay, mMonth, mYear);
				}

			}
		});

		// ******** Date picker Dialog of Start Date ******** //
		mDate = new DatePickerDialog(this, this, 1950, 0, 1);
		// The end fields are stored before computeQadha runs, so isEndDateSet sees them and the
		// picked date is used instead of today.
		mDateEnd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				mDayEnd = dayOfMonth;
				mMonthEnd = monthOfYear + 1;
				mYearEnd = year;

				computeQadha(mYear, mMonth, mDay, year, monthOfYear + 1,
						dayOfMonth);
				updateDisplay(mDay, mMonth, mYear);
				// updateDisplayEnd receives the picker's zero-based month and adds one itself,
				// unlike the stored fields.
				updateDisplayEnd(dayOfMonth, monthOfYear, year);

			}
			// End Date
		}, getCurrentYear(), 0, 1);

	}

	@Override
	public void onClick(View v) {

		if (v.getTag().equals("dateStart")) {
			mDate.show();
		}

		if (v.getTag().equals("dateEnd")) {
			mDateEnd.show();
		}

		if (v.getTag().equals("help")) {
			helpDialog.show();
		}

		if (v.getTag() != "dateStart" && v.getTag() != "dateEnd"
				&& v.getTag() != "help") {
			Log.e("Error", "Unknown tag");
		}

	}

	/**
	 * Any nonzero end field counts as set; Reset zeroes all of them, so the end date falls back to
	 * today.
	 */
	private boolean isEndDateSet() {
		if (mDayEnd != 0 || mMonthEnd != 0 || mYearEnd != 0) {
			return true;
		}
		return false;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		mDay = dayOfMonth;
		mMonth = monthOfYear + 1;
		mYear = year;
		// The stored end fields are passed even when they are zero; in that case computeQadha
		// swaps in today's date.
		computeQadha(year, monthOfYear + 1, dayOfMonth, mYearEnd, mMonthEnd,
				mDayEnd);
		updateDisplay(mDay, mMonth, mYear);

	}

	/**
	 * Counts the whole days between the two dates and stores five prayers per day in mBaseDays.
	 * Both dates are set on a cleared UTC calendar, so each span is an exact multiple of 86400000
	 * ms with no daylight-saving hour to cut off a day. For example, a start ten days before the
	 * end gives 10 × 5 = 50.
	 */
	private void computeQadha(int startYear, int startMonth, int startDay,
			int EndYear, int EndMonth, int EndDay) {
		// The dates replace any count typed into the count field; the subtraction stays.
		if (!isEndDateSet()) {
			final Calendar c = Calendar.getInstance();
			EndYear = c.get(Calendar.YEAR);
			EndMonth = c.get(Calendar.MONTH) + 1;
			EndDay = c.get(Calendar.DAY_OF_MONTH);

		}
		final Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(startYear, startMonth - 1, startDay);
		final long start = c.getTimeInMillis();
		c.set(EndYear, EndMonth - 1, EndDay);
		// When the start lies after the end, the span clamps to zero instead of going negative.
		mBaseDays = (int) Math.max(0, (c.getTimeInMillis() - start) / 86400000L) * 5;

	}

	public String getCurrentDateAsString() {
		final Calendar c = Calendar.getInstance();
		int y, m, d;
		y = c.get(Calendar.YEAR);
		m = c.get(Calendar.MONTH) + 1;
		d = c.get(Calendar.DAY_OF_MONTH);
		return d + "." + m + "." + y;
	}

	public int getCurrentYear() {
		final Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR);
	}

	/**
	 * Derives mAllDays from mBaseDays minus the subtracted prayers, then the missed days and
	 * rakats. For example, mBaseDays 50 minus 5 gives 45, which is 9 days and 9 × 17 = 153 rakats.
	 * This must run before any display update reads these fields.
	 */
	private void CheckFields() {
		if (iNumberNoKaza.length() == 0 || iNumberNoKaza.equals("")) {
			iNumberNoKaza.setText("0");

		}

		if (iNumber.length() != 0) {
			// Zero prayers a day counts as one, as an empty field does.
			howMuch = Math.max(1, Integer.parseInt(iNumber.getText().toString()));

		} else {
			howMuch = 1;
		}

		mAllDays = mBaseDays - Integer.parseInt(iNumberNoKaza.getText().toString());
		// Negative totals, for example when more prayers are subtracted than counted, are shown as
		// zero.
		if (mAllDays < 0) {
			mAllDays = 0;
		}
		// Five prayers make a day, and a day has 17 rakats.
		notPrayedDays = mAllDays / 5;
		prayersRekat = notPrayedDays * 17;
	}

	/**
	 * The parameters shadow the date fields; callers pass the start date, which is shown as
	 * day.month.year.
	 */
	private void updateDisplay(int mDay, int mMonth, int mYear) {
		CheckFields();
		Log.i("ASLPKDJAÖSDÄÖL", "MMonth" + mMonth);
		viewAmount.setText("" + mAllDays);
		viewStartDate.setText(mDay + "." + mMonth + "." + mYear);

		if (!isEndDateSet()) {
			viewEndDate.setText("" + getCurrentDateAsString());
		}
		viewPrayersPerDay.setText("" + howMuch);
		viewNotPrayedDays.setText("" + notPrayedDays);
		viewNotInvolvedPrayers.setText("" + iNumberNoKaza.getText());
		viewPrayersRekat.setText("" + prayersRekat);

		// Splits the days needed at howMuch per day into years and days. For example, 1000 prayers
		// at 2 per day is 500 days, shown as 1 year and 135 days; below 365 days only the day
		// count appears.
		final int y, d;
		y = mAllDays / howMuch / 365;
		d = mAllDays / howMuch % 365;
		if ((mAllDays / howMuch) < 365) {
			viewSuggestedEndDate.setText((mAllDays / howMuch) + " "
					+ getText(R.string.calc_msg6));
		} else {
			viewSuggestedEndDate.setText("" + y + " "
					+ getText(R.string.calc_msg7) + " " + d + " "
					+ getText(R.string.calc_msg6));
		}

	}

	private void updateDisplayEnd(int mDay, int mMonth, int mYear) {
		viewEndDate.setText(mDay + "." + (mMonth + 1) + "." + mYear);
	}

	@Override
	public void onBackPressed() {
		// With nothing owed the activity closes without asking. Otherwise only the yes button
		// hands mAllDays back with RESULT_OK, and no leaves the result unset.
		if (mAllDays == 0) {
			finish();
		} else {

			AlertDialog.Builder alert = new AlertDialog.Builder(
					CalculateActivity.this);
			alert.setTitle(R.string.acknowledgment);
			alert.setMessage(R.string.acknowledgment_msg);
			alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();

				}
			});
			alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent data = new Intent();
					data.putExtra("AllDays", mAllDays);
					setResult(RESULT_OK, data);

					finish();
				}

			});
			dialog = alert.create();
			alert.show();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.calculate, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_reset) {
			Reset();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Clears the stored numbers and dates but not the text fields, so the CheckFields call inside
	 * updateDisplay re-reads the typed per-day and subtracted values. mBaseDays stays zero until a
	 * date or a count is entered again, the start date shows as 0.0.0, and the end date reverts to
	 * today.
	 */
	public void Reset() {
		prayersRekat = 0;
		notPrayedDays = 0;
		howMuch = 0;
		mBaseDays = 0;
		mAllDays = 0;
		mYearEnd = 0;
		mMonthEnd = 0;
		mDayEnd = 0;

		mYear = 0;
		mMonth = 0;
		mDay = 0;
		updateDisplay(0, 0, 0);
	}
}
