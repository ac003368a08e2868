/*
 * Item-click listener base that stores a handler method name for subclasses to resolve and call by
 * reflection.
 */
package framework.android.annotations;

import android.widget.AdapterView;

public abstract class ReflectiveItemClickListener implements AdapterView.OnItemClickListener {
    protected String mMethodName;

    public ReflectiveItemClickListener(String clickMethodName) {
        mMethodName = clickMethodName;
    }
}
