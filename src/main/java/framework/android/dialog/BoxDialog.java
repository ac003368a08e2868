/*
 * Dialog fragment that lists counters, one row each, with the title above the count. The items
 * come from the constructor or from the two-argument showDialog. onViewCreated binds them to an
 * ArrayAdapter over the list in the platform layout inflated by onCreateView, so the list must be
 * in place before show. Rows are inflated with the inflater saved in onCreateView.
 */
package framework.android.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.AQuery;

import framework.android.counter.ICounter;

import java.util.ArrayList;
import java.util.List;

public class BoxDialog extends DialogFragment
{
	private ViewHolder _holder=new ViewHolder();
	private AQuery _aq;
	private Activity _act;
	private LayoutInflater _inflater;
	private List<ICounter> _items;
	
	public BoxDialog(Activity act, List<ICounter> items)
	{
		super();
		_items=items;
		_act=act;
	}
	
	/**
	 * The system rebuilds the dialog through this one. The counters are live objects that are not
	 * saved, so the rebuilt dialog lists none.
	 */
	public BoxDialog()
	{
		this(null, new ArrayList<ICounter>());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The style is set in onCreate because it only takes effect if it is applied before the
		// dialog is built.
		setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		_inflater=inflater;
		// The layout holds the ListView with id android.R.id.list that onViewCreated looks up.
		return inflater.inflate(android.R.layout.list_content, container);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		_aq=new AQuery(getView());
		_holder.list=_aq.id(android.R.id.list).getListView();
		// Binds whatever _items holds at this moment, which is why the two-argument showDialog
		// assigns it before calling show.
		_holder.list.setAdapter(new ArrayAdapter<ICounter>(getActivity(), android.R.layout.simple_expandable_list_item_2, _items)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View row=null;
				// Reuses the recycled row when the list offers one and inflates a new row only
				// when there is none.
				if(convertView==null)
				{
					row=_inflater.inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
				}
				else
				{
					row=convertView;
				}
				TextView tvTitle=(TextView)row.findViewById(android.R.id.text1);
				ICounter counter=getItem(position);
				tvTitle.setText(counter.title());
				TextView etCount=(TextView)row.findViewById(android.R.id.text2);
				// The count goes through String.valueOf because an int passed to setText would be
				// read as a string resource id.
				etCount.setText(String.valueOf(counter.count()));
				return row;
			}
		});
		this.getDialog().setTitle("Title");
	}
	
	public void showDialog(FragmentActivity act)
	{
		FragmentManager fManager=act.getSupportFragmentManager();
		show(fManager, "dialog");
	}
	
	/**
	 * Shows the given items in place of the list passed to the constructor.
	 */
	public void showDialog(FragmentActivity act, List<ICounter> items)
	{
		_items=items;
		FragmentManager fManager=act.getSupportFragmentManager();
		show(fManager, "dialog");
	}
	
	public class ViewHolder
	{
		ListView list;
	}
}
