/*
 * Background loop that grows a view from 0x0 toward full screen. Every SLEEP_TIME ms it adds
 * DIMENSION pixels to whichever side is behind as a screen percentage, or to both when they are
 * equal. It posts a MaximizeFrame after each step and a MaximizeDone at the end.
 */
package framework.android.animation;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import framework.android.Tools;

class Maximizer implements Runnable {

    private final View view;
    private final Activity act;

    Maximizer(View view, Activity activity) {
        this.view = view;
        this.act = activity;
    }

    @Override
    public void run() {
        // The steps work on their own params; the view's params change only on the UI thread.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.width = 0;
        layoutParams.height = 0;
        // percentage yields whole numbers, so the loop runs until both sides reach 100 percent.
        do {
            Tools.safeSleep(Animator.SLEEP_TIME);
            double pWidth = Animator.percentage(dm.widthPixels, layoutParams.width);
            double pHeight = Animator.percentage(dm.heightPixels, layoutParams.height);
            // E.g. on 1080x1920, 0,0 is even, so both become 281. Then it is 26 against 14
            // percent, so only height grows, to 562.
            if (pWidth > pHeight) {
                layoutParams.height += Animator.DIMENSION;
            } else if (pWidth < pHeight) {
                layoutParams.width += Animator.DIMENSION;
            } else if (pWidth >= pHeight) {
                layoutParams.height += Animator.DIMENSION;
                layoutParams.width += Animator.DIMENSION;
            }
            act.runOnUiThread(new MaximizeFrame(this, view, layoutParams));
        } while (Animator.percentage(dm.widthPixels, layoutParams.width) < 99.9
                || Animator.percentage(dm.heightPixels, layoutParams.height) < 99.9);
        act.runOnUiThread(new MaximizeDone(this, view.getLayoutParams(), view));
    }
}
