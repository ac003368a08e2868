/*
 * UI-thread step of Maximizer that copies one frame's width and height onto the view's current
 * params and reapplies them.
 */
package framework.android.animation;

import android.view.View;
import android.view.ViewGroup;

class MaximizeFrame implements Runnable {
    final Maximizer outer;
    private final View view;
    private final ViewGroup.LayoutParams layoutParams;

    MaximizeFrame(Maximizer outer, View view, ViewGroup.LayoutParams layoutParams) {
        this.outer = outer;
        this.view = view;
        // Copied because Maximizer keeps adding to its own params after posting, so each frame
        // keeps its own sizes.
        this.layoutParams = new ViewGroup.LayoutParams(layoutParams);
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = layoutParams.width;
        params.height = layoutParams.height;
        view.setLayoutParams(params);
    }
}
