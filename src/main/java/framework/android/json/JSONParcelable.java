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
     * Reads the string written by writeToParcel; a null string or one that is not valid JSON
     * leaves mJson null, and for the latter the exception is printed.
     */
    public JSONParcelable(Parcel in) {
        String value = in.readString();
        try {
            mJson = value == null ? null : new JSONObject(value);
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
            // Without JSON a null string is written, so the rest of the parcel stays in step.
            dest.writeString(mJson == null ? null : mJson.toString());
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
