/*
 * Runnable, run on its own thread by Animator.slideTo, that raises one margin of a RelativeLayout
 * child by Tools.dpi(act, 121) in 11 px steps every 11 ms. It posts a SlideToFrame after each
 * step. The direction picks the margin as in SlideFromTask. There is no final step, so the view
 * keeps the last step's margins.
 */
package framework.android.animation;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import framework.android.Tools;

class SlideToTask implements Runnable {

    private final View view;
    private final Animator.Direction direction;
    private final Activity act;

    SlideToTask(View view, Animator.Direction direction, Activity activity) {
        this.view = view;
        this.direction = direction;
        this.act = activity;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        int toMove = 0;
        int moved = 0;
        int r = layoutParams.rightMargin;
        int b = layoutParams.bottomMargin;
        int l = layoutParams.leftMargin;
        int t = layoutParams.topMargin;
        switch (direction) {
        case rigth:
            moved = l;
            toMove = l + Tools.dpi(act, 121);
            break;
        case up:
            moved = b;
            toMove = b + Tools.dpi(act, 121);
            break;
        case down:
            moved = t;
            toMove = t + Tools.dpi(act, 121);
            break;
        case left:
            moved = r;
            toMove = r + Tools.dpi(act, 121);
            break;
        }
        // Clears CENTER_IN_PARENT, the rule SlideFromDone adds, before the margins change.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        // The step comes before the sleep here. The last step can pass the target by up to 10 px:
        // e.g. from 0 toward 100, the steps reach 99, then 110.
        while (moved < toMove) {
            moved += 11;
            Tools.safeSleep(11L);
            switch (direction) {
            case rigth:
                l = moved;
                break;
            case up:
                b = moved;
                break;
            case down:
                t = moved;
                break;
            case left:
                r = moved;
                break;
            }
            layoutParams.setMargins(l, t, r, b);
            act.runOnUiThread(new SlideToFrame(this, view, layoutParams));
        }
    }

}
