/*
 * Holds one value and notifies Observer methods on the bound observer when a different reference
 * is set. Setting null always notifies, and a null updateName skips the change entirely.
 */
package framework.android.binding;

public class PropertyValue<T> extends BindableProperty {

	protected String mPropName;
	protected T mProp;

	public PropertyValue(String propName) {
		super();
		this.mPropName = propName;
	}

	public void update(T prop) {
		if (prop == null || prop != this.mProp) {
			this.mProp = prop;
			invokeMethod(this , "");
		}
	}
	
	public void update(T prop, String updateName) {
		if ((prop == null || prop != this.mProp)&&updateName!=null) {
			this.mProp = prop;
			invokeMethod(this, updateName);
		}
	}

	public T get() {
		return mProp;
	}

	public String name() {
		return this.mPropName;
	}

	public static void main(String[] args) {

	}
}
