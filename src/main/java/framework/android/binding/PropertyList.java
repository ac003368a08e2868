/*
 * Wraps a list as a bindable property that notifies ObserverList methods on the bound observer
 * when the list is replaced or an item is set or appended. Changes are detected by reference, so
 * an equal but distinct object still notifies.
 */
package framework.android.binding;

import java.util.Collections;
import java.util.List;

public class PropertyList<T> extends BindableProperty {

	protected String mPropName;
	protected List<T> mList;

	public PropertyList(String propName, List<T> list) {
		super();
		this.mList = list;
		this.mPropName = propName;
	}

	/**
	 * Passing the current list reference does nothing; a new reference notifies every ObserverList
	 * method, because the name is empty.
	 */
	public void update(List<T> list) {
		if (list != this.mList) {
			this.mList = list;
			invokeMethod(this, -1, "");
		}
	}

	public void updateItem(T item, int dataIndex, String updateName) {
		// Indexes outside 0 to size-1 are ignored, and setting the identical item sends no
		// notification.
		if (dataIndex >= 0 && this.mList.size() > dataIndex) {
			if (this.mList.get(dataIndex) != item) {
				this.mList.set(dataIndex, item);
				invokeMethod(this, dataIndex, updateName);
			}
		}
	}

	public void addItem(T item, String updateName) {
		if (this.mList != item) {
			this.mList.add(item);
			invokeMethod(this, this.mList.size(), updateName);
		}
	}

	public List<T> getList() {
		// Returns a read-only view, so edits must go through the update methods that notify
		// observers.
		return Collections.unmodifiableList(mList);
	}

	public T getItem(int index) {
		return this.mList.get(index);
	}

	public String name() {
		return this.mPropName;
	}

	public static void main(String[] args) {

	}
}
