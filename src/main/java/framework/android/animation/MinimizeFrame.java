package framework.android.animation;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies one shrink step on the UI thread.
 */
class MinimizeFrame implements Runnable {
    final Minimizer outer;
    private final View view;
    private final ViewGroup.LayoutParams layoutParams;

    MinimizeFrame(Minimizer outer, View view, ViewGroup.LayoutParams layoutParams) {
        this.outer = outer;
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        view.setLayoutParams(layoutParams);
    }
}
