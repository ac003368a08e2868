/*
 * UI-thread step of SlideToTask that reapplies the params object it was given. The task keeps
 * changing that same object, so the frame shows the margins set when it runs.
 */
package framework.android.animation;

import android.view.View;
import android.widget.RelativeLayout;

class SlideToFrame implements Runnable {
    final SlideToTask outer;
    private final View view;
    private final RelativeLayout.LayoutParams layoutParams;

    SlideToFrame(SlideToTask outer, View view, RelativeLayout.LayoutParams layoutParams) {
        this.outer = outer;
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        view.setLayoutParams(layoutParams);
    }
}
