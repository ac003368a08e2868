/*
 * Base class for properties that push changes to one bound observer object through reflection.
 * bind stores the observer. Subclasses then call invokeMethod, which scans the observer's public
 * methods for Observer or ObserverList annotations. It invokes the methods whose updateName
 * matches case-insensitively, or all of them when the passed name is empty. callError records an
 * error name and data, then dispatches to ObserveError methods in the same way. bind must run
 * before any update or error, because each dispatch starts from mObserver's class.
 */
package framework.android.binding;

import framework.android.annotations.ObserveError;
import framework.android.annotations.Observer;
import framework.android.annotations.ObserverList;

import java.lang.reflect.Method;

public abstract class BindableProperty {
	protected String mErrorName;
	protected String mErrorData;
	protected Object mObserver;

	public void bind(Object referance) {
		mObserver = referance;
	}

	public void callError(String eName, String eData) {
		mErrorName = eName;
		mErrorData = eData;
		// The name and data are stored before dispatch so handlers can read errorName() and
		// errorData() from the property they receive.
		invokeError(eName, this);
	}

	public String errorName() {
		return mErrorName;
	}

	public String errorData() {
		return mErrorData;
	}

	protected void invokeError(String eName, BindableProperty eProp) {
		// getMethods returns public methods, inherited ones included, so only public annotated
		// handlers are found.
		Method[] mets = mObserver.getClass().getMethods();
		for (Method met : mets) {
			if (met.isAnnotationPresent(ObserveError.class)) {
				ObserveError anno = met.getAnnotation(ObserveError.class);
				try {
					// An empty errorName subscribes to every error.
					if (anno.errorName().isEmpty())
						met.invoke(mObserver, eProp);
					else if (anno.errorName().equalsIgnoreCase(eName))
						met.invoke(mObserver, eProp);
				} catch (Exception e) {
					// A failed invocation, such as a wrong parameter count, is printed and the
					// loop moves on to the next method.
					e.printStackTrace();
				}
			}
		}
	}

	protected <T> void invokeMethod(PropertyValue<T> prop, String updateName) {
		Method[] mets = mObserver.getClass().getMethods();
		for (Method met : mets) {
			if (met.isAnnotationPresent(Observer.class)) {
				Observer anno = met.getAnnotation(Observer.class);
				try {
					// An empty updateName notifies every Observer method regardless of its own
					// updateName. A method with isParam false is called without the property.
					Object[] args = anno.isParam() ? new Object[] { prop } : new Object[0];
					if(updateName.isEmpty())
						met.invoke(mObserver, args);
					else if (anno.updateName().equalsIgnoreCase(updateName))
						met.invoke(mObserver, args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Each matching ObserverList method gets the list property as its only argument, whatever the
	 * index.
	 */
	protected <T> void invokeMethod(PropertyList<T> lprop, int dataIndex, String updateName) {
		Method[] mets = mObserver.getClass().getMethods();
		for (Method met : mets) {
			if (met.isAnnotationPresent(ObserverList.class)) {
				ObserverList anno = met.getAnnotation(ObserverList.class);
				try {
					if(updateName.isEmpty())
						met.invoke(mObserver, lprop);
					else if (anno.updateName().equalsIgnoreCase(updateName))
						met.invoke(mObserver, lprop);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void main(String[] args) {

	}

}
