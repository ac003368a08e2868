/*
 * Stand-in for the AChartEngine chart activity. No chart renderer is rebuilt: the screen shows
 * the chart's title and, for each slice, its label and value in that slice's colour.
 */
package org.achartengine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

import java.text.DecimalFormat;

public class GraphicalActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This stub reads the series and the renderer as two separate extras, where AChartEngine's
		// activity reads one serialized chart and draws it in a GraphicalView.
		CategorySeries series = (CategorySeries) getIntent().getSerializableExtra(ChartFactory.SERIES);
		DefaultRenderer renderer = (DefaultRenderer) getIntent().getSerializableExtra(ChartFactory.RENDERER);
		setTitle(getIntent().getStringExtra(ChartFactory.TITLE));

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.DKGRAY);
		layout.addView(text(renderer.getChartTitle(), Color.WHITE, renderer.getChartTitleTextSize()));
		DecimalFormat number = new DecimalFormat("#.##");
		for (int i = 0; i < series.getItemCount(); i++) {
			int color = renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount()).getColor();
			layout.addView(text(series.getCategory(i) + ": " + number.format(series.getValue(i)), color,
					renderer.getLabelsTextSize()));
		}
		setContentView(layout);
	}

	private TextView text(String text, int color, float size) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setTextColor(color);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		view.setPadding(16, 8, 16, 8);
		return view;
	}
}
