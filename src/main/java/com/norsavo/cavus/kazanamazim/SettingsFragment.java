/*
 * Builds the settings screen inside the host MainActivity and applies the user's choices to the
 * main screen's view tree rather than to the fragment's own views. Toggle clicks go through
 * onClick, which records the vibration and big-number flags in public fields. checkforbooleans
 * copies those flags back onto the toggles whenever the view is rebuilt. The e-mail field is
 * written to and read from the private file "kazamail". A language spinner switches the typeface
 * of the main layout, and a gallery sets its background.
 */
package com.norsavo.cavus.kazanamazim;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class SettingsFragment extends Fragment implements android.view.View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	/**
	 * Set in onCreateView from getActivity(), so it stays null until the view is first created.
	 */
	private MainActivity mainActivity;

	private ToggleButton bToggle;
	private EditText etMail;
	private Button bSave;
	private ToggleButton bBigNumber;

	/**
	 * Comes from the activity's R.id.main, not from fragV, so font and background choices change
	 * the whole main screen.
	 */
	private ViewGroup root;

	private Gallery gallery;
	private ImageAdapter imageAdapter;
private View fragV;
	/**
	 * Vibration toggle state. It lives on the fragment instance, and checkforbooleans reads it
	 * back when the view is inflated again.
	 */
	public boolean on = false;

	public Vibrator vibrator;
	public boolean isBigNumberChecked = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);

	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle saveInstanceState) {
		
		// The cast requires the host to be a MainActivity, otherwise a ClassCastException is
		// thrown.
		mainActivity = (MainActivity) getActivity();
		imageAdapter = new ImageAdapter(mainActivity);
		fragV = inflater.inflate(R.layout.fragment_settings, container, false);
		
		root = (ViewGroup) mainActivity.findViewById(R.id.main);

		bToggle = (ToggleButton) fragV.findViewById(R.id.bToggle);
		etMail = (EditText) fragV.findViewById(R.id.etMail);
		bSave = (Button) fragV.findViewById(R.id.bSave);
		bBigNumber = (ToggleButton) fragV.findViewById(R.id.bToggleBigNumber);
		Spinner spinLang = (Spinner) fragV.findViewById(R.id.spinLanguage);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mainActivity,
				R.array.language, android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinLang.setAdapter(adapter);

		vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
		bToggle.setOnClickListener(this);		
		bBigNumber.setOnClickListener(this);
		bSave.setOnClickListener(this);
		spinLang.setOnItemSelectedListener(this);
		gallery = (Gallery) fragV.findViewById(R.id.gStyle);
		gallery.setAdapter(imageAdapter);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// The chosen style becomes the main screen's background
				root.setBackgroundResource(imageAdapter.getItem(pos));
			}
		});

		// Must run after bToggle and bBigNumber are found above, because it calls setChecked on
		// them.
		checkforbooleans();
		showMailAddress();

		return fragV;
	}

	public void showMailAddress() {
		String filename = "kazamail";

		StringBuilder text = new StringBuilder();

		try {
			InputStream instream = mainActivity.openFileInput(filename); // Open
																			// kazamail
																			// file
			if (instream != null) {
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;

				// read the file line by line and add them to stringbulder
				while ((line = buffreader.readLine()) != null) {
					text.append(line);
				}
				buffreader.close();
			}
		} catch (java.io.IOException e) {
			e.printStackTrace(); // Print stack if error occurs
		}
		etMail.setText(text);

	}	

	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.bToggle: // Turns vibration on or off
			// isChecked already reflects the state after this click.
			on = ((ToggleButton) v).isChecked();
			if (on) {
				vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
			} else {
				// Stops any vibration currently running on the device vibrator.
				vibrator.cancel();
			}
			break;
		case R.id.bToggleBigNumber: // Turns bignumber modification on or off
			isBigNumberChecked = ((ToggleButton) v).isChecked();
			// Only turning the option off calls the host's onAnimationEnd, passing null.
			if (isBigNumberChecked != true)
				mainActivity.onAnimationEnd(null);
			break;
		case R.id.bSave: // Save the given email address to a text file
			String filename = "kazamail";
			File file = new File(filename);
			if (file.exists())
				file.delete();
			OutputStreamWriter output;
			try {
				// MODE_PRIVATE replaces any earlier contents, so the file holds just the field's
				// current text, which showMailAddress reads back.
				output = new OutputStreamWriter(mainActivity.openFileOutput(filename,
						Context.MODE_PRIVATE));
				output.write(etMail.getText().toString());
				Toast.makeText(mainActivity, R.string.main_exit_info, Toast.LENGTH_SHORT).show();
				output.close();
			} catch (Exception ex) {
				Log.e("Mainex", "Error at writing to file");
				ex.printStackTrace();
			}
			break;
		
		}
	}

		
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Positions follow the order of R.array.language. Any position other than 0 or 1 changes
		// nothing.
		switch (pos) { // Sets the user's suggested font
		case 0: // leave the default
			setFont(root, Typeface.DEFAULT);
			break;
		case 1: // choose aladdin
			AssetManager amngr = null;
			InputStream is = null;
			// The asset is opened and closed only to log an IOException. createFromAsset below
			// runs whether or not this succeeded.
			try {
				amngr = mainActivity.getAssets();
				is = amngr.open("aladdin.ttf");
				is.close();
			} catch (IOException e) {
				Log.e("Settex", "Error opening aladdin.ttf" + e);
			}
			setFont(root, Typeface.createFromAsset(mainActivity.getAssets(), "aladdin.ttf"));
		
			break;

		}
	}
	

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Walks the tree depth-first. Button and CheckBox are TextView subclasses, so every TextView
	 * gets the font, other view groups are searched recursively, and all other views are left
	 * alone.
	 */
	public static void setFont(ViewGroup group, Typeface font) {
		int count = group.getChildCount();
		View v;
		for (int i = 0; i < count; i++) {
			v = group.getChildAt(i);
			if (v instanceof TextView || v instanceof Button || v instanceof CheckBox)
				((TextView) v).setTypeface(font);
			else if (v instanceof ViewGroup)
				setFont((ViewGroup) v, font);
		}
	}

	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {

			mContext = c;
			// Reads galleryItemBackground from the current theme, falling back to 0 when it is
			// absent. recycle() must follow once the value is read.
			TypedArray a = getActivity()
					.obtainStyledAttributes(R.styleable.Theme);
					mGalleryItemBackground = a.getResourceId(R.styleable.Theme_android_galleryItemBackground, 0);
			a.recycle();
		}

		public int getCount() {
			return mImageID.length;
		}

		public Integer getItem(int position) {
			return mImageID[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Builds a fresh ImageView on every call and ignores convertView. Each thumbnail is
			// 150 by 100 pixels, stretched with FIT_XY.
			ImageView imageView = new ImageView(mContext);

			imageView.setImageResource(mImageID[position]);
			imageView.setLayoutParams(new Gallery.LayoutParams(150, 100));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setBackgroundResource(mGalleryItemBackground);
			return imageView;
		}

		private Context mContext;
		int mGalleryItemBackground;

		/**
		 * Four entries: two drawables and two colours. A gallery position indexes this array
		 * directly, so tapping position 2 sets the main background to R.color.beige.
		 */
		private Integer[] mImageID = { R.drawable.wall, R.drawable.islamic, R.color.beige,
				R.color.black, };
	}// end of ImageAdapter

	/**
	 * Only switches toggles on. A false flag leaves the toggle exactly as it was inflated.
	 */
	public void checkforbooleans() {
		// Check if the toggles were on
		if (isBigNumberChecked == true)
			bBigNumber.setChecked(true);

		if (on == true)
			bToggle.setChecked(true);
	}

	}
