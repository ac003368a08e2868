package framework.android.view;

import android.content.Context;
import android.view.View;

/**
 * The view that simplify and extend operations of {@link View} class. This view
 * designed for taking advantage of mini tools like taking {@link View} size,
 * position and shifting class instances.
 * 
 * <pre>
 * <code>
 *  // an example to get view x position
 *  TextView textView;
 *  ...
 *  CinarView.posX(textView);
 * </code>
 * </pre>
 * 
 * @see CinarView#pos(View)
 * @see CinarView#posX(View)
 * @see CinarView#posY(View)
 * 
 */
public class CinarView extends View {

	/**
	 * View constructor calling.
	 * 
	 * @param context
	 */
	public CinarView(Context context) {
		super(context);
	}

	/**
	 * Gets view position is screen based
	 * 
	 * @param v
	 *            input
	 * @return the point of view
	 */
	public static int[] pos(View v) {
		// getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels, so the
		// array must hold at least two slots.
		int[] position = new int[2];
		v.getLocationOnScreen(position);
		return position;
	}

	/**
	 * Gets view position value, the X-axis only
	 * 
	 * @param v
	 *            the input view
	 * @return position X-value in float
	 */
	public static float posX(View v) {
		// The view's place in its parent, whatever layout holds it; a DragView gives its last drag
		// position.
		return v.getX();
	}

	/**
	 * Gets view position value, the Y-axis only
	 * 
	 * @param v
	 *            the input view
	 * @return position Y-value in float
	 */
	public static float posY(View v) {
		// Like posX, this is the place in the parent, not a screen coordinate.
		return v.getY();
	}
}
