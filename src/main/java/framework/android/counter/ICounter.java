/*
 * Contract for a titled integer tally that can export itself as JSON.
 */
package framework.android.counter;

import org.json.JSONObject;

public interface ICounter
{
	
	int count();
	void increment();
	void decrement();
	void reset();
	String title();
	JSONObject toJSON();
	
}
