package framework.android.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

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
		// Reads the left margin rather than the drawn position, so the value only matches the
		// view's place when it is laid out by margins in a RelativeLayout; other layout params
		// fail the cast.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
				.getLayoutParams();
		return layoutParams.leftMargin;
	}

	/**
	 * Gets view position value, the Y-axis only
	 * 
	 * @param v
	 *            the input view
	 * @return position Y-value in float
	 */
	public static float posY(View v) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v
				.getLayoutParams();
		// Like posX, this is the top margin of RelativeLayout params, not a screen coordinate.
		return layoutParams.topMargin;
	}
}
