/*
 * Tests how PropertyValue and PropertyList deliver updates and errors to methods annotated on a
 * bound object. An update's name picks the @Observer or @ObserverList method whose updateName
 * matches, and a value equal to the current one is not delivered. An error's name is matched
 * against @ObserveError's errorName, and an @ObserveError without a name receives errors of any
 * name.
 */
package framework.android.binding;

import static org.junit.Assert.assertEquals;

import framework.android.annotations.ObserveError;
import framework.android.annotations.Observer;
import framework.android.annotations.ObserverList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class PropertyTest {

	public static class Screen {
		final List<String> calls = new ArrayList<String>();

		/**
		 * isParam true: the method receives the property and reads the new value with get().
		 */
		@Observer(updateName = "title", isParam = true)
		public void title(PropertyValue<String> p) {
			calls.add("title " + p.get());
		}

		@Observer(updateName = "count", isParam = true)
		public void count(PropertyValue<String> p) {
			calls.add("count " + p.get());
		}

		@ObserverList(updateName = "rows")
		public void rows(PropertyList<String> l) {
			calls.add("rows " + l.getList());
		}

		@ObserveError(errorName = "network")
		public void failed(BindableProperty p) {
			calls.add("error " + p.errorData());
		}
	}

	public static class Catcher {
		final List<String> calls = new ArrayList<String>();

		/**
		 * isParam false: the method is called with no arguments.
		 */
		@Observer(updateName = "refresh", isParam = false)
		public void refresh() {
			calls.add("refresh");
		}

		@ObserveError
		public void any(BindableProperty p) {
			calls.add("error " + p.errorData());
		}
	}

	@Test
	public void observerWithoutParameterAndCatchAllErrorHandler() {
		Catcher catcher = new Catcher();
		PropertyValue<String> value = new PropertyValue<String>("value");
		value.bind(catcher);
		value.update("now", "refresh");
		// Both the empty name and "disk" reach the catch-all handler.
		value.callError("", "lost");
		value.callError("disk", "full");
		assertEquals(Arrays.asList("refresh", "error lost", "error full"), catcher.calls);
	}

	@Test
	public void updatesReachObserversByName() {
		Screen screen = new Screen();
		PropertyValue<String> value = new PropertyValue<String>("value");
		value.bind(screen);
		value.update("Kaza", "title");
		value.update("Kaza", "title"); // unchanged: no notification
		// "COUNT" still reaches the count observer, so names match regardless of case.
		value.update("7", "COUNT");
		// A null name reaches no observer, unlike the one-argument update below.
		value.update("8", null);
		value.update("9"); // no name: every observer
		value.callError("network", "timeout");
		// Screen has no handler for "disk" and no catch-all, so nothing is recorded.
		value.callError("disk", "full");

		PropertyList<String> list = new PropertyList<String>("rows", new ArrayList<String>(Arrays.asList("a")));
		list.bind(screen);
		// Each change to the list notifies the rows observer with the whole list.
		list.addItem("b", "rows");
		list.updateItem("c", 0, "rows");
		// The list stays [c, b] and no notification is recorded.
		list.updateItem("d", 5, "rows"); // out of range
		// Replacing the list without a name still reaches the rows observer.
		list.update(new ArrayList<String>(Arrays.asList("e")));

		// The update without a name reaches both observers, in the order reflection lists them
		assertEquals(new HashSet<String>(Arrays.asList("title 9", "count 9")),
				new HashSet<String>(screen.calls.subList(2, 4)));
		// Removing the two unordered entries leaves the rest, whose order is fixed.
		screen.calls.subList(2, 4).clear();
		assertEquals(Arrays.asList("title Kaza", "count 7", "error timeout", "rows [a, b]", "rows [c, b]",
				"rows [e]"), screen.calls);
	}
}
