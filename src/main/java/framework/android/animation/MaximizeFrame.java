package framework.android.animation;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies one grow step on the UI thread.
 */
class MaximizeFrame implements Runnable {
    final Maximizer outer;
    private final View view;
    private final ViewGroup.LayoutParams layoutParams;

    MaximizeFrame(Maximizer outer, View view, ViewGroup.LayoutParams layoutParams) {
        this.outer = outer;
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        view.setLayoutParams(layoutParams);
    }
}
