/*
 * Stand-in for AChartEngine's SimpleSeriesRenderer: the colour of one slice.
 */
package org.achartengine.renderer;

import java.io.Serializable;

public class SimpleSeriesRenderer implements Serializable {

	private int mColor;

	public void setColor(int color) {
		mColor = color;
	}

	public int getColor() {
		return mColor;
	}
}
