/*
 * Calls one listener method chosen by the screen density of the given resources, passing the view
 * and data through unchanged. A null listener does nothing. The five callbacks match the low,
 * medium, high, extra-high and extra-extra-high density constants.
 */
package framework.android.callable;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class DensityManager<T> {
	public void execute(Resources res, DensityListener<T> listener, View v, T data) {
		if (listener != null) {
			int densityDpi = res.getDisplayMetrics().densityDpi;
			// Densities other than the five listed call nothing.
			if (densityDpi == DisplayMetrics.DENSITY_XXHIGH)
				listener.onXXHdoi(v, data);
			else if (densityDpi == DisplayMetrics.DENSITY_XHIGH)
				listener.onXHdoi(v, data);
			else if (densityDpi == DisplayMetrics.DENSITY_HIGH)
				listener.onHdoi(v, data);
			else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM)
				listener.onMdoi(v, data);
			else if (densityDpi == DisplayMetrics.DENSITY_LOW)
				listener.onLdoi(v, data);
		}
	}

	/**
	 * Implementations get exactly one of these calls per execute, and none at other densities.
	 */
	public interface DensityListener<T> {
		void onHdoi(View v, T data);

		void onLdoi(View v, T data);

		void onMdoi(View v, T data);

		void onXHdoi(View v, T data);

		void onXXHdoi(View v, T data);
	}
}
