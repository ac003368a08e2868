package com.norsavo.cavus.kazanamazim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Saves and retrieves the "Qadha" prayers value
 *
 */
public class SaveLoadManager extends Activity {

	ArrayList<Integer> vakitlerBorcu = new ArrayList<Integer>(7); // ArrayList to hold values for
																	// six prayers
	ArrayList<Integer> yüklenenBorc = new ArrayList<Integer>(7); // ArrayList to hold the retrieved
																	// values
	ArrayList<TextView> borcMiktari = new ArrayList<TextView>(7);// ArrayList to hold the views for
																		// six prayers
	ArrayList<TextView> yüklenen = new ArrayList<TextView>(7);// ArrayList to hold the views for the
																// retrieved values
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saveload);

	

		// Get the incoming data from MainActivity
		vakitlerBorcu = getIntent().getExtras().getIntegerArrayList("vakitler");
		// Reads the last saved list once at start; the result is null when nothing has been saved,
		// and the later loops assume six entries.
		yüklenenBorc = loadListFromFile(yüklenenBorc);

		// Add current values to Arraylist
		borcMiktari.add((TextView) findViewById(R.id.bslSabahNamaz));
		borcMiktari.add((TextView) findViewById(R.id.bslOgleNamaz));
		borcMiktari.add((TextView) findViewById(R.id.bslIkindiNamaz));
		borcMiktari.add((TextView) findViewById(R.id.bslAksamNamaz));
		borcMiktari.add((TextView) findViewById(R.id.bslYatsiNamaz));
		borcMiktari.add((TextView) findViewById(R.id.bslVitirNamaz));
		// Add retrieved values to Arraylist
		yüklenen.add((TextView) findViewById(R.id.bsllSabahNamaz));
		yüklenen.add((TextView) findViewById(R.id.bsllOgleNamaz));
		yüklenen.add((TextView) findViewById(R.id.bsllIkindiNamaz));
		yüklenen.add((TextView) findViewById(R.id.bsllAksamNamaz));
		yüklenen.add((TextView) findViewById(R.id.bsllYatsiNamaz));
		yüklenen.add((TextView) findViewById(R.id.bsllVitirNamaz));

		
		// The loop is bounded by the six views, so the incoming list must hold at least six values
		// in the same prayer order as the views.
		for (int i = 0; i < borcMiktari.size(); i++) {// Show the current values of the prayers
			borcMiktari.get(i).setText(String.valueOf(vakitlerBorcu.get(i)));
		}

	}

	public void onSave(View v) {
		writeListToFile(); // Save the current values

		// Reading the file back right after writing it shows what actually reached disk, not the
		// in-memory list.
		yüklenenBorc = loadListFromFile(yüklenenBorc);// retrieve last Qadha prayers and show to the user
		for (int i = 0; i < borcMiktari.size(); i++) {
			yüklenen.get(i).setText(String.valueOf(yüklenenBorc.get(i)));
		}

	}

	public void onLoad(View v) {

		yüklenenBorc = loadListFromFile(yüklenenBorc);// retrieve last Qadha prayers and show to the user
		// A null result means the file does not exist yet; a file that exists but fails to read
		// returns the list passed in instead.
		if (yüklenenBorc == null) // nothing has been saved yet
			return;
		for (int i = 0; i < borcMiktari.size(); i++) {
			yüklenen.get(i).setText(String.valueOf(yüklenenBorc.get(i)));

		}

		// Show “load” dialogue for confirmation of "load" operation.
		AlertDialog.Builder alert = new AlertDialog.Builder(SaveLoadManager.this);
		alert.setTitle(R.string.loadsave_acknowledgment);
		alert.setMessage(R.string.loadsave_acknowledgment_msg);
		alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		// Only the "yes" choice sets a result, so declining leaves the caller's values unchanged.
		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent data = new Intent(); // Return the loaded values to the caller
				data.putIntegerArrayListExtra("yüklenenVakitler", yüklenenBorc); // ArrayList yüklenenBorc contains loaded
																				// prayers to be sent back to main.
				setResult(RESULT_OK, data);
			}
		});
		dialog = alert.create();

		// Show the confirmation dialog
		alert.show();

	}

	void writeListToFile() {

		FileOutputStream fos;
		try {
			// Overwrites the single private file "vakitlerBorcu", so only the most recent save is
			// kept.
			fos = openFileOutput("vakitlerBorcu", Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(vakitlerBorcu);
			fos.close();
		} catch (Exception ex) {
			Log.e("Mainex", "Error at writing to file");
			ex.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private ArrayList<Integer> loadListFromFile(
			ArrayList<Integer> vakitlerBorcuGeri) {
		// The existence check lets a first load return null instead of going through the exception
		// path.
		File myFile = getFileStreamPath("vakitlerBorcu");
		try {
			if (myFile.exists()) {
				FileInputStream fis = openFileInput("vakitlerBorcu");
				ObjectInputStream ois = new ObjectInputStream(fis);
				// The file holds a serialized ArrayList of Integer, and the unchecked cast relies
				// on writeListToFile being its only writer.
				vakitlerBorcuGeri = (ArrayList<Integer>) ois.readObject();
				fis.close();
			}

			else
				return null;
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		return vakitlerBorcuGeri;
	}

}
