/*
 * UI-thread step of Minimizer that writes one frame's shrinking width and height onto the view's
 * current params and reapplies them.
 */
package framework.android.animation;

import android.view.View;
import android.view.ViewGroup;

class MinimizeFrame implements Runnable {
    final Minimizer outer;
    private final View view;
    private final ViewGroup.LayoutParams layoutParams;

    MinimizeFrame(Minimizer outer, View view, ViewGroup.LayoutParams layoutParams) {
        this.outer = outer;
        this.view = view;
        // A private copy, since Minimizer goes on subtracting from its params after posting this
        // frame.
        this.layoutParams = new ViewGroup.LayoutParams(layoutParams);
    }

    @Override
    public void run() {
        // A step past zero would read as MATCH_PARENT or WRAP_CONTENT, so it stops at 0.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.max(0, layoutParams.width);
        params.height = Math.max(0, layoutParams.height);
        view.setLayoutParams(params);
    }
}
