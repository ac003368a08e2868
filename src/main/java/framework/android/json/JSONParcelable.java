package framework.android.json;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable class for json object
 */
public class JSONParcelable implements Parcelable{

    /**
     * mJson is transient, so Java serialization drops it; only writeToParcel carries the content,
     * as its string form.
     */
    private transient JSONObject mJson;

    public JSONParcelable() {
    }

    /**
     * Reads the string written by writeToParcel; if it is not valid JSON the exception is only
     * printed and mJson stays null.
     */
    public JSONParcelable(Parcel in) {
        String value = in.readString();
        try {
            mJson = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Json object is not Parcelable but still we can store string
        // representation of it and restore it when it is needed
        try {
            // Throws if no JSON was set, and the catch then writes nothing, so the reading side
            // gets no string for this object.
            dest.writeString(mJson.toString());
        }catch(Exception err){
            err.printStackTrace();
        }
    }

    public static final Creator<JSONParcelable> CREATOR = new Creator<JSONParcelable>() {
        @Override
        public JSONParcelable createFromParcel(Parcel in) {
            return new JSONParcelable(in);
        }

        @Override
        public JSONParcelable[] newArray(int size) {
            return new JSONParcelable[size];
        }
    };

    public JSONObject json(){
        return mJson;
    }

    /**
     * Stores the reference as given; json() returns that same object.
     */
    public void putJSON(JSONObject json) {
        mJson = json;
    }
}
