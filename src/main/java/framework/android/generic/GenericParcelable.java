/*
 * Wraps a single value so it can travel in a Parcel: writeToParcel stores it with writeValue, and
 * the Parcel constructor, used by CREATOR, reads it back. Only types that Parcel.writeValue
 * supports can be carried.
 */
package framework.android.generic;

import android.os.Parcel;
import android.os.Parcelable;

public class GenericParcelable implements Parcelable {
	
	private Object _data;
	
	public GenericParcelable() {}
	
	public GenericParcelable(Parcel in) {
		_data = in.readValue(Object.class.getClassLoader());
	}

	public static final Parcelable.Creator<GenericParcelable> CREATOR
            = new Parcelable.Creator<GenericParcelable>() {
        public GenericParcelable createFromParcel(Parcel in) {
            return new GenericParcelable(in);
        }

        public GenericParcelable[] newArray(int size) {
            return new GenericParcelable[size];
        }
    };
	
	public int describeContents() {
		return 0;
	}
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(_data);
	}
	
	public Object data() {
		return _data;
	}
	
	public void putData(Object data) {
		_data = data;
	}

}
