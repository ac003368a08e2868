/*
 * Runnable, run on its own thread by Animator.slideFrom, that lowers one margin of a
 * RelativeLayout child by Tools.dpi(act, 121) in 11 px steps every 11 ms. The direction picks the
 * margin: rigth uses left, up uses bottom, down uses top, left uses right. It posts a
 * SlideFromFrame after each step and a SlideFromDone at the end.
 */
package framework.android.animation;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import framework.android.Tools;

class SlideFromTask implements Runnable {

    private final View view;
    private final Animator.Direction direction;
    private final Activity act;

    SlideFromTask(View view, Animator.Direction direction, Activity activity) {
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
        // All four margins are read once so that setMargins can rewrite the three unchanged ones
        // with their start values.
        int r = layoutParams.rightMargin;
        int b = layoutParams.bottomMargin;
        int l = layoutParams.leftMargin;
        int t = layoutParams.topMargin;
        switch (direction) {
        case rigth:
            moved = l;
            toMove = l - Tools.dpi(act, 121);
            break;
        case up:
            moved = b;
            toMove = b - Tools.dpi(act, 121);
            break;
        case down:
            moved = t;
            toMove = t - Tools.dpi(act, 121);
            break;
        case left:
            moved = r;
            toMove = r - Tools.dpi(act, 121);
            break;
        }
        // E.g. start 0 and a 242 px distance take 22 steps and end exactly at -242. For a distance
        // that is not a multiple of 11, the last step passes the target by up to 10 px.
        while (moved > toMove) {
            Tools.safeSleep(11L);
            moved -= 11;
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
            act.runOnUiThread(new SlideFromFrame(this, view, layoutParams));
        }
        act.runOnUiThread(new SlideFromDone(this, layoutParams, view));
    }
}
