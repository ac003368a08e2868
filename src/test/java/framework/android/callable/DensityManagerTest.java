/*
 * Checks that DensityManager.execute calls the one DensityListener method that matches the density
 * bucket of the given Resources, passing the data argument through. Before each call the loop
 * switches Robolectric's qualifiers to the next bucket, so each bucket should add exactly one
 * entry with its own prefix.
 */
package framework.android.callable;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DensityManagerTest {

	@Test
	public void listenerMethodOfTheDensityBucket() {
		final List<String> calls = new ArrayList<String>();
		DensityManager.DensityListener<String> listener = new DensityManager.DensityListener<String>() {
			public void onHdoi(View v, String data) { calls.add("h " + data); }
			public void onLdoi(View v, String data) { calls.add("l " + data); }
			public void onMdoi(View v, String data) { calls.add("m " + data); }
			public void onXHdoi(View v, String data) { calls.add("xh " + data); }
			public void onXXHdoi(View v, String data) { calls.add("xxh " + data); }
		};
		for (String density : new String[] { "ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi" }) {
			RuntimeEnvironment.setQualifiers(density);
			// The view is null; passing the bucket name as the data shows which bucket caused each
			// entry.
			new DensityManager<String>().execute(RuntimeEnvironment.getApplication().getResources(), listener, null, density);
		}
		assertEquals("[l ldpi, m mdpi, h hdpi, xh xhdpi, xxh xxhdpi]", calls.toString());
	}
}
