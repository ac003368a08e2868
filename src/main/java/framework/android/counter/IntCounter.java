/*
 * Draggable view that holds a titled integer count starting at zero and exports it as JSON keyed
 * by the IBox.Key names.
 */
package framework.android.counter;

import android.content.Context;
import android.graphics.Point;

import framework.android.view.DragView;

import org.json.JSONException;
import org.json.JSONObject;

public class IntCounter extends DragView implements ICounter
{
	private int _count;
	private String _title;
	/**
	 * The same object is reused by every toJSON call, so each call returns it with refreshed
	 * values.
	 */
	private JSONObject _json;
	
	public IntCounter(Context context, int layout, Point size, OnDropListener listener, String title)
	{
		super(context, layout, size, listener);
		_count=0;
		_title="";
		_json=new JSONObject();
		
		_title=title;
	}
	
	@Override
	public int count()
	{
		return _count;
	}
	
	@Override
	public void reset()
	{
		_count=0;
	}
	
	@Override
	public String title()
	{
		return _title;
	}
	
	@Override
	public void increment()
	{
		_count++;
	}
	
	@Override
	public void decrement()
	{
		// There is no lower bound, so the count can go negative.
		_count--;
	}
	
	@Override
	public JSONObject toJSON()
	{
		String keyTitle=IBox.Key.title.name();
		String keyCount=IBox.Key.count.name();
		
		try
		{
			_json.putOpt(keyTitle, _title);
			_json.putOpt(keyCount, _count);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
		
		return _json;
	}
	
}
