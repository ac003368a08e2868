package com.norsavo.cavus.kazanamazim;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void counts() {
		MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("0", ((TextView) act.findViewById(R.id.totalAmount)).getText().toString());
	}
}
