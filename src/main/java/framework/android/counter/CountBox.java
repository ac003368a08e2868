/*
 * Clickable view that tallies counters by title and hands back its live list of them through
 * stats.
 */
package framework.android.counter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CountBox extends View implements IBox
{
	private List<ICounter> _counters;
	
	public CountBox(Context context)
	{
		super(context);
		setClickable(true);
		_counters=new ArrayList<ICounter>();
	}
	
	/**
	 * A title already held bumps the stored counter and leaves c unused; otherwise c is counted
	 * once and kept.
	 */
	public void check(ICounter c)
	{
		for(ICounter counter:_counters)
		{
			if(counter.title().equals(c.title()))
			{
				counter.increment();
				return;
			}
		}
		c.increment();
		_counters.add(c);
	}
	
	@Override
	public List<ICounter> stats()
	{
		return _counters;
	}
	
	@Override
	public void onClick(View v)
	{
		
	}
	
}
