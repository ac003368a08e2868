/*
 * Final UI-thread step of Maximizer: it sets MATCH_PARENT for both width and height in the params
 * it was given and applies them, replacing the pixel sizes left by the last frame.
 */
package framework.android.animation;

import android.view.View;
import android.view.ViewGroup;

class MaximizeDone implements Runnable {
    final Maximizer outer;
    private final ViewGroup.LayoutParams layoutParams;
    private final View view;

    MaximizeDone(Maximizer outer, ViewGroup.LayoutParams layoutParams, View view) {
        this.outer = outer;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public void run() {
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }
}
