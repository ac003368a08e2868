/*
 * Stand-in for AChartEngine's CategorySeries: the labelled values of a pie chart.
 */
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategorySeries implements Serializable {

	private final List<String> mCategories = new ArrayList<String>();
	private final List<Double> mValues = new ArrayList<Double>();

	/**
	 * The series' title is not shown on a pie chart.
	 */
	public CategorySeries(String title) {
	}

	public void add(String category, double value) {
		mCategories.add(category);
		mValues.add(value);
	}

	public int getItemCount() {
		return mValues.size();
	}

	public String getCategory(int index) {
		return mCategories.get(index);
	}

	public double getValue(int index) {
		return mValues.get(index);
	}
}
