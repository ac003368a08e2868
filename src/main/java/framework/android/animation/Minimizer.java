package framework.android.animation;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import framework.android.Tools;

class Minimizer implements Runnable {

    private final View view;
    private final Activity act;

    Minimizer(View view, Activity activity) {
        this.view = view;
        this.act = activity;
    }

    @Override
    public void run() {
        // The steps work on their own params; the view's params change only on the UI thread.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.width = dm.widthPixels;
        layoutParams.height = dm.heightPixels;
        do {
            Tools.safeSleep(Animator.SLEEP_TIME);
            // Whichever side is proportionally larger shrinks by 281 px; when the two are equal,
            // both shrink.
            double pWidth = Animator.percentage(dm.widthPixels, layoutParams.width);
            double pHeight = Animator.percentage(dm.heightPixels, layoutParams.height);
            if (pWidth < pHeight) {
                layoutParams.height -= Animator.DIMENSION;
            } else if (pWidth > pHeight) {
                layoutParams.width -= Animator.DIMENSION;
            } else if (pWidth <= pHeight) {
                layoutParams.height -= Animator.DIMENSION;
                layoutParams.width -= Animator.DIMENSION;
            }
            // Each frame keeps the sizes it was posted with.
            act.runOnUiThread(new MinimizeFrame(this, view, layoutParams));
        } while (Animator.percentage(dm.widthPixels, layoutParams.width) > 0.1
                || Animator.percentage(dm.heightPixels, layoutParams.height) > 0.1);
        // Posted after the loop so the final 1x1 size replaces whatever the last step left.
        act.runOnUiThread(new MinimizeDone(this, view.getLayoutParams(), view));
    }

}
