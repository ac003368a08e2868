/*
 * Checks that a GenericParcelable and a JSONParcelable come back unchanged after being written to
 * a Parcel and read through their CREATORs. It also checks that a string that is not JSON reads
 * back as a null json().
 */
package framework.android.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import framework.android.json.JSONParcelable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

	@Test
	public void valueAndJsonThroughAParcel() throws Exception {
		GenericParcelable value = new GenericParcelable();
		value.putData("Vitir");
		Parcel parcel = Parcel.obtain();
		value.writeToParcel(parcel, 0);
		// Writing leaves the position at the end of the data, so the parcel is rewound before the
		// CREATOR reads it.
		parcel.setDataPosition(0);
		assertEquals("Vitir", GenericParcelable.CREATOR.createFromParcel(parcel).data());

		JSONParcelable json = new JSONParcelable();
		json.putJSON(new JSONObject("{\"count\":5}"));
		parcel = Parcel.obtain();
		json.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		assertEquals(5, JSONParcelable.CREATOR.createFromParcel(parcel).json().getInt("count"));

		parcel = Parcel.obtain();
		parcel.writeString("not json");
		parcel.setDataPosition(0);
		assertNull(JSONParcelable.CREATOR.createFromParcel(parcel).json());

		parcel = Parcel.obtain();
		new JSONParcelable().writeToParcel(parcel, 0);
		parcel.writeString("next");
		parcel.setDataPosition(0);
		assertNull(JSONParcelable.CREATOR.createFromParcel(parcel).json());
		// The empty JSONParcelable must consume exactly its own entry on read, or this string
		// would not be the next value in the parcel.
		assertEquals("next", parcel.readString());
	}
}
