/*
 * Dialog fragment that lists JSON objects, each row showing its "title" and "value" strings, and
 * toasts the value of a tapped row. showDialog sets the list before show, and JSONAdapter reads
 * that list directly. onSaveInstanceState stores the list as JSONParcelable wrappers so that
 * onCreate can rebuild it after a restart. The view is built in code as a list centred in a
 * relative layout.
 */
package framework.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import framework.android.Tools;
import framework.android.json.JSONParcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JSONDialog extends DialogFragment
{
	private ViewHolder _holder=new ViewHolder();
	private LayoutInflater _inflater;
	private List<JSONObject> _items;
	/**
	 * Bundle key shared by the save path and the restore path.
	 */
	private static final String ITEMS_KEY="items";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
		// A dialog that the system rebuilds takes its rows back from the saved state.
		if(savedInstanceState!=null)
		{
			_items=new ArrayList<JSONObject>();
			for(JSONParcelable row:savedInstanceState.<JSONParcelable>getParcelableArrayList(ITEMS_KEY))
				_items.add(row.json());
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		ArrayList<JSONParcelable> rows=new ArrayList<JSONParcelable>();
		// Each object is wrapped in a JSONParcelable so the list can be stored in the bundle.
		for(JSONObject item:_items)
		{
			JSONParcelable row=new JSONParcelable();
			row.putJSON(item);
			rows.add(row);
		}
		outState.putParcelableArrayList(ITEMS_KEY, rows);
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		_inflater=inflater;
		
		_holder.rlContainer=new RelativeLayout(inflater.getContext());
		// A single params object is shared, so the centring rule added below also lands on the
		// container's params.
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		_holder.rlContainer.setLayoutParams(lp);
		
		_holder.list=new ListView(inflater.getContext());
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		_holder.list.setLayoutParams(lp);
		
		// The base list handed to super stays empty and is never consulted, because getItem and
		// getCount read _items directly.
		_holder.adapter=new JSONAdapter(inflater.getContext(), android.R.layout.simple_list_item_1, 123);
		
		_holder.list.setAdapter(_holder.adapter);
		_holder.rlContainer.addView(_holder.list);
		
		getDialog().setTitle("Title");
		
		_holder.list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> list, View row, int position, long id)
			{
				// The position indexes _items directly, which matches the order in which the
				// adapter's getItem returns rows.
				String title=_items.get(position).optString("value");
				Tools.doToast(title, inflater.getContext());
			}
		});
		return _holder.rlContainer;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}
	
	public void showDialog(FragmentActivity act, List<JSONObject> items)
	{
		// _items must be set before show, since the adapter reads it as soon as the list is drawn;
		// null here throws on getCount. A rebuilt dialog gets it from the saved state.
		_items=items;
		FragmentManager fManager=act.getSupportFragmentManager();
		show(fManager, "dialog");
	}
	
	public interface OnDataShow
	{
		public View show(int position, View convertView, ViewGroup container);
	}
	
	public class JSONAdapter extends ArrayAdapter<JSONObject>
	{
		
		public JSONAdapter(Context context, int resource, int textViewResourceId)
		{
			super(context, resource, textViewResourceId);
		}
		
		/**
		 * These overrides make the adapter a live view over _items, so replacing _items changes
		 * what the next redraw shows.
		 */
		public JSONObject getItem(int position)
		{
			return _items.get(position);
		}
		
		public int getCount()
		{
			return _items.size();
		}
		
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View row=null;
			// Reuses the recycled row when there is one and inflates a two-line row otherwise.
			if(convertView==null)
			{
				row=_inflater.inflate(android.R.layout.simple_list_item_activated_2, parent, false);
			}
			else
			{
				row=convertView;
			}
			TextView tv1=(TextView)row.findViewById(android.R.id.text1);
			// optString returns an empty string for a missing key, so rows without a title or a
			// value show blank text.
			tv1.setText(getItem(position).optString("title"));
			TextView tv2=(TextView)row.findViewById(android.R.id.text2);
			tv2.setText(getItem(position).optString("value"));
			return row;
		}
	}
	
	/**
	 * Holds the views that onCreateView builds.
	 */
	public class ViewHolder
	{
		RelativeLayout rlContainer;
		ListView list;
		ArrayAdapter<JSONObject> adapter;
	}
}
