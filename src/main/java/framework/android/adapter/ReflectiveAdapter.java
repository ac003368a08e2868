package framework.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter whose rows come from a listener that is handed the name of the method building
 * them. It holds no items: the caller sets how many rows the list shows, and an item is its
 * position.
 */
public class ReflectiveAdapter extends BaseAdapter {

	public interface GetViewListener {
		View getView(int position, String methodName, View convertView, ViewGroup parent);
	}

	private GetViewListener mListener;
	private String mMethodName;
	private int mCount = 0;

	public ReflectiveAdapter(GetViewListener listener, String methodName) {
		mListener = listener;
		mMethodName = methodName;
	}

	/**
	 * Sets the number of rows and lets the list draw them anew.
	 */
	public void setCount(int count) {
		mCount = count;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mCount;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return mListener.getView(position, mMethodName, convertView, parent);
	}
}
