/*
 * List adapter that keeps its own item list, separate from ArrayAdapter's storage, and serves
 * getItem and getCount from it. Each row view is inflated from the chosen layout resource, or from
 * the platform two-line item when none was set, and a recycled view is reused. The row is then
 * filled by the row listener, else by the deprecated data listener, else by a default binder that
 * treats the item as a JSONObject with title and value, or as a String. The add methods and
 * updateItems change the list and then notify attached views.
 */
package framework.android.generic;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GenericAdapter<T> extends ArrayAdapter<T> {

	/**
	 * The constructors that take a list store that same list object, so add and addUnique write
	 * into the caller's list.
	 */
	private List<T> _items = new ArrayList<T>();
	
	private OnLoadDataListener<T> _callback;
	private OnRowLoadListener<T> _onRowLoadListener;
	
	/**
	 * -1 means no layout was given; getView then inflates the platform two-line layout instead.
	 */
	private int _resource = -1;
	
	private LayoutInflater _inflater;
	
	public GenericAdapter (Context context ,int resource ,List<T> items) {
		super(context,resource,-1);
		_items = items;
		init(context,resource);
	}
	
	public GenericAdapter (Context context ,int resource ,int textViewResourceId) {
		super(context,resource,textViewResourceId);
		init(context,resource);
	}
	
	public GenericAdapter (Context context ,int resource ,int textViewResourceId , List<T> items) {
		super(context,resource,textViewResourceId);
		_items = items;
		init(context,resource);
	}
	
	public GenericAdapter (Context context , int resource) {
		super(context,resource,-1);
		init(context,resource);
	}
	
	public void init (Context context, int resource) {
		this._inflater = LayoutInflater.from(context);
		setNotifyOnChange(true);
		_resource = resource;
	}
	
	public void updateItems (List<T> items) {
		_items = items;
		notifyDataSetChanged();
	}
	
	@Deprecated
	public void setOnDataLoadListener (OnLoadDataListener<T> callback,int resource) {
		_resource = resource;
		_callback = callback;
	}
	
	@Deprecated
	public void setOnDataLoadListener (OnLoadDataListener<T> callback) {
		_callback = callback;
	}
	
	public void addOnRowLoadListener (OnRowLoadListener<T> onRowLoadListener) {
		_onRowLoadListener = onRowLoadListener;
	}
	
	public void addOnRowLoadListener (OnRowLoadListener<T> onRowLoadListener,int resource) {
		_resource = resource;
		_onRowLoadListener = onRowLoadListener;
	}
	
	public List<T> items() {
		return _items;
	}
	
	public T getItem(int position) {
		return _items.get(position);
	}
	
	public int getCount() {
		return _items.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused as it is, so a later change of _resource only reaches
		// rows that are inflated afterwards.
		if (convertView == null)
			if (_resource > -1)
				convertView = _inflater.inflate(_resource, parent, false);
			else
				convertView = _inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		
		// The row listener wins over the deprecated data listener; with neither set, the default
		// binder expects the layout to hold android.R.id.text1 and text2.
		if (_onRowLoadListener != null) {
			_onRowLoadListener.onRowLoad(convertView,getItem(position),position);
		} else if (_callback != null) {
			_callback.onDataLoad(convertView, getItem(position));
		} else {
			TextView tvTitle = (TextView) convertView.findViewById(android.R.id.text1);
			TextView tvValue = (TextView) convertView.findViewById(android.R.id.text2);
			T item = getItem(position);
			try {
				// A failed cast jumps to the catch, which shows the item as a String in text1; for
				// example the String "Hi" throws ClassCastException here, and text1 then reads Hi.
				JSONObject json = (JSONObject) item;
				tvTitle.setText(json.optString("title", "no title"));
				tvValue.setText(json.optString("value", "no value"));
			} catch (Exception exception) {
				try {
					tvTitle.setText((String) item);
				} catch (Exception exception1) {
					// Any other item type is only logged, and the row keeps whatever text it
					// already had.
					Log.e("error", "error in GenericAdapter");
				}
			}
		}
		
		return convertView;
	}
	
	
	public void add (T item) {
		// Null items are ignored instead of added.
		if (item != null) {
			_items.add(item);
			notifyDataSetChanged();
		}
	}
	
	public void addUnique (T item) {
		// contains compares with equals, so an item equal to one already in the list is skipped;
		// each check scans the whole list.
		if (item != null && !_items.contains(item)) {
			_items.add(item);
			notifyDataSetChanged();
		}
	}
	
	// used only for backward compatibility.
	@Deprecated
	public interface OnLoadDataListener<T> {
		void onDataLoad(View rootView,T item);
	}
	
	/**
	 * Called on every getView, so a recycled view still shows the previous item's values until the
	 * listener overwrites them.
	 */
	public interface OnRowLoadListener<T> {
		void onRowLoad(View rootView,T item,int position);
	}
}
