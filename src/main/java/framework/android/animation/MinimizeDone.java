/*
 * Final UI-thread step of Minimizer: it writes 1 by 1 pixel into the params it was given and
 * applies them, so the view ends at a nonzero fixed size.
 */
package framework.android.animation;

import android.view.View;
import android.view.ViewGroup;

class MinimizeDone implements Runnable {
    final Minimizer outer;
    private final ViewGroup.LayoutParams layoutParams;
    private final View view;

    MinimizeDone(Minimizer outer, ViewGroup.LayoutParams layoutParams, View view) {
        this.outer = outer;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public void run() {
        layoutParams.height = 1;
        layoutParams.width = 1;
        view.setLayoutParams(layoutParams);
    }
}
