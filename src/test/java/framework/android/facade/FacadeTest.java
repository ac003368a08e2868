/*
 * Tests the FacadeLocation, FacadePopup and FacadeSystem helpers against Robolectric shadows of
 * the location, geocoder, input method and preference services. FacadeLocation picks a provider
 * and returns the last known location, or asks for an update and reports it to a listener. It also
 * picks the postcode records nearest a target and turns addresses into text. FacadePopup fills a
 * container found by id and fades it in and out, and FacadeSystem hides the keyboard, opens named
 * preferences and sets a typeface from a font file.
 */
package framework.android.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacadeTest {

	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

	private static Location location(String provider, double lat, double lon) {
		Location loc = new Location(provider);
		loc.setLatitude(lat);
		loc.setLongitude(lon);
		return loc;
	}

	@Test
	public void lastKnownLocationOrSingleUpdate() {
		LocationManager lm = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
		// The asserts show the order of choice: network when enabled, else GPS, else passive.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		assertEquals(LocationManager.GPS_PROVIDER, FacadeLocation.provider(lm));
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertEquals(LocationManager.PASSIVE_PROVIDER, FacadeLocation.provider(lm));
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		assertEquals(LocationManager.NETWORK_PROVIDER, FacadeLocation.provider(lm));

		final List<Location> heard = new ArrayList<Location>();
		FacadeLocation facade = new FacadeLocation(act, new FacadeLocation.LocationChangedListener() {
			public void onLocationChanged(Location loc) {
				heard.add(loc);
			}
		});
		assertNull(facade.myLocation()); // nothing known yet: a single update is asked for
		Location here = location(LocationManager.NETWORK_PROVIDER, 41.0, 29.0);
		// The simulated fix reaches the listener once the main looper runs, and myLocation then
		// returns it.
		shadowOf(lm).simulateLocation(here);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, heard.size());
		assertEquals(41.0, heard.get(0).getLatitude(), 0);
		assertEquals(29.0, facade.myLocation().getLongitude(), 0);
		// myLocation(null) still yields a location that isNullLocation does not treat as empty.
		assertFalse(facade.isNullLocation(facade.myLocation(null)));

		// With no context there is no location service, and myLocation gives a value that
		// isNullLocation reports as empty.
		FacadeLocation none = new FacadeLocation(null, null);
		assertTrue(none.isNullLocation(none.myLocation()));
	}

	@Test
	public void closestPostcodesDestinationAndPlaceName() throws Exception {
		List<JSONObject> source = new ArrayList<JSONObject>();
		for (int plz : new int[] { 10115, 80331, 10117, 20095, 10119, 50667, 10178, 10243 })
			source.add(new JSONObject().put("plz", plz).put("strasse", "S" + plz));
		List<JSONObject> closest = new ArrayList<JSONObject>();
		FacadeLocation facade = new FacadeLocation(act, null);
		// Moves the five records nearest 10117 from source into closest: their distances are 0, 2,
		// 2, 61 and 126, the tie between 10115 and 10119 keeps source order, and the three far
		// records stay in source.
		facade.findClosestPlz(source, closest, 10117);
		assertEquals(5, closest.size());
		assertEquals(3, source.size());
		// Each record becomes "plz,strasse", joined with "|".
		assertEquals("10117,S10117|10115,S10115|10119,S10119|10178,S10178|10243,S10243",
				facade.buildDestString(closest));

		Geocoder geocoder = new Geocoder(act, Locale.GERMANY);
		Address address = new Address(Locale.GERMANY);
		address.setAddressLine(0, "Unter den Linden 1");
		address.setAddressLine(1, "10117 Berlin");
		// The shadowed geocoder answers any location with this one address.
		shadowOf(geocoder).setFromLocation(Arrays.asList(address));
		// placeName joins the address lines, each followed by a newline.
		assertEquals("Unter den Linden 1\n10117 Berlin\n", facade.placeName(location("gps", 52.5, 13.4), geocoder));
	}

	@Test
	public void popupShownAndHiddenWithFades() {
		FrameLayout frame = new FrameLayout(act);
		frame.setId(7);
		frame.setVisibility(View.GONE);
		act.setContentView(frame);
		// The popup finds its container by id and counts as initialized only once content is set.
		FacadePopup popup = new FacadePopup(act, 7);
		assertFalse(popup.initialized());
		TextView content = new TextView(act);
		popup.changeContent(content);
		assertTrue(popup.initialized());
		// changeContent makes the content the container's first child.
		assertSame(content, frame.getChildAt(0));

		popup.show();
		assertTrue(popup.isVisible());
		// The popup is still visible once a second has passed for the fade-in; after hide, a
		// second of fade-out leaves it hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(popup.isVisible());
		popup.hide();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(popup.isVisible());
	}

	@Test
	public void keyboardSettingsAndTypeface() {
		FacadeSystem system = new FacadeSystem();
		EditText et = new EditText(act);
		act.setContentView(et);
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first so that hideInput has something to hide.
		imm.showSoftInput(et, 0);
		system.hideInput(act, et);
		assertFalse(shadowOf(imm).isSoftInputVisible());

		// settings returns an editor for the preference file named "kaza", so the committed value
		// can be read back through getSharedPreferences.
		system.settings(act, "kaza").putInt("fajr", 3).commit();
		assertEquals(3, act.getSharedPreferences("kaza", 0).getInt("fajr", 0));

		// The typeface is loaded from the named font file, and the shadow records that file name
		// as its family.
		system.changeTypeface(act, et, "aladdin.ttf");
		assertEquals("aladdin.ttf", shadowOf(et.getTypeface()).getFontDescription().getFamilyName());
	}
}
