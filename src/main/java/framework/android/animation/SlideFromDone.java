/*
 * Final UI-thread step of SlideFromTask: it adds the CENTER_IN_PARENT rule to the params it was
 * given and applies them to the view after the margin steps end.
 */
package framework.android.animation;

import android.view.View;
import android.widget.RelativeLayout;

class SlideFromDone implements Runnable {
    final SlideFromTask outer;
    private final RelativeLayout.LayoutParams layoutParams;
    private final View view;

    SlideFromDone(SlideFromTask outer, RelativeLayout.LayoutParams layoutParams, View view) {
        this.outer = outer;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public void run() {
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(layoutParams);
    }
}
