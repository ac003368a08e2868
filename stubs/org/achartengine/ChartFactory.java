/*
 * Stand-in for the AChartEngine chart library, which no registry serves. It draws no chart: the
 * intent opens GraphicalActivity, which lists the chart's title and slices.
 */
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {

	public static final String SERIES = "series";
	public static final String RENDERER = "renderer";
	public static final String TITLE = "title";

	public static Intent getPieChartIntent(Context context, CategorySeries dataset,
			DefaultRenderer renderer, String activityTitle) {
		// Mismatched counts pass here; the library throws.
		Intent intent = new Intent(context, GraphicalActivity.class);
		intent.putExtra(SERIES, dataset);
		intent.putExtra(RENDERER, renderer);
		intent.putExtra(TITLE, activityTitle);
		return intent;
	}
}
