/*
 * Stand-in for AChartEngine's DefaultRenderer: the chart's title, text sizes and the renderers of
 * its slices. It draws no legend, so the legend settings are taken and not used.
 */
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer implements Serializable {

	private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();
	private String mChartTitle = "";
	private float mChartTitleTextSize = 15;
	private float mLabelsTextSize = 10;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		mRenderers.add(renderer);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return mRenderers.get(index);
	}

	public int getSeriesRendererCount() {
		return mRenderers.size();
	}

	public void setChartTitle(String title) {
		mChartTitle = title;
	}

	public String getChartTitle() {
		return mChartTitle;
	}

	public void setChartTitleTextSize(float size) {
		mChartTitleTextSize = size;
	}

	public float getChartTitleTextSize() {
		return mChartTitleTextSize;
	}

	public void setLabelsTextSize(float size) {
		mLabelsTextSize = size;
	}

	public float getLabelsTextSize() {
		return mLabelsTextSize;
	}

	public void setLegendTextSize(float size) {
	}

	public void setFitLegend(boolean fit) {
	}
}
