/*
 * Makes any existing view draggable, using its current size as its minimum, and returns the
 * listener so the caller can add droppables and a drop callback.
 */
package framework.android.view;

import android.graphics.Point;
import android.view.View;

/**
 * 
 * Supplies the required view classes.
 * 
 * 
 */
public class Supplier {

	public static DragView.DragListener draggable(View v, Point bounds) {

		v.setMinimumWidth(v.getWidth());
		v.setMinimumHeight(v.getHeight());

		DragView.DragListener dl = new DragView.DragListener(v, bounds);
		v.setOnTouchListener(dl);
		return dl;
	}
}
