/*
 * Click listener that lists its counters; Key names the JSON fields that counters write.
 */
package framework.android.counter;

import android.view.View;

import java.util.List;

public interface IBox extends View.OnClickListener
{
	
	enum Key
	{
		title,
		count
	}
	
	List<ICounter> stats();
	
}
