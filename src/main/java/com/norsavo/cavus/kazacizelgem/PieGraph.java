/*
 * Builds an Android intent that opens a pie chart of owed prayers against paid ones. The two
 * counts are turned into two labelled slices, each given its own colour, and the chart gets its
 * title and text sizes before the intent is returned.
 */
package com.norsavo.cavus.kazacizelgem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.norsavo.cavus.kazanamazim.MainActivity;
import com.norsavo.cavus.kazanamazim.R;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class PieGraph extends MainActivity {

	public Intent getIntentAll(Context context, int qadhall, int payed) {

		CategorySeries myPie = new CategorySeries("Pie Graph");
		myPie.add(context.getString(R.string.graph_qadha) + qadhall + ")",
				qadhall);
		myPie.add(context.getString(R.string.graph_payed) + payed + ")",
				payed);

		// Renderers are matched to the series by position, so red goes to the owed slice and green
		// to the paid slice.
		int[] colors = new int[] { Color.RED, Color.GREEN };

		DefaultRenderer mRenderer = new DefaultRenderer();

		for (int color : colors) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(color);
			mRenderer.addSeriesRenderer(r);
		}

		mRenderer.setChartTitle(context.getString(R.string.graph_gra));
		mRenderer.setChartTitleTextSize(48f);
		mRenderer.setLabelsTextSize(36f);
		mRenderer.setLegendTextSize(24);
		mRenderer.setFitLegend(true);

		return ChartFactory.getPieChartIntent(context, myPie,
				mRenderer, "Kaza Cizelgem");

	}

}
