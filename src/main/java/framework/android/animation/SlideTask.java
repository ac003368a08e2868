/*
 * AsyncTask that slides a sidebar in from a negative left margin to 0 while lowering the content
 * view's right margin by the same steps. doInBackground moves both by DEFAULT_OFFSET every 81 ms
 * and posts a SlideFrame after each step, then sets exact end margins. onPostExecute applies them.
 */
package framework.android.animation;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import framework.android.Tools;

class SlideTask extends AsyncTask<Void, Void, Void> {
    RelativeLayout.LayoutParams lpSideBar;
    RelativeLayout.LayoutParams lpContent;
    private final View sidebar;
    private final View content;
    private final Activity act;

    SlideTask(View sidebar, View content, Activity activity) {
        this.sidebar = sidebar;
        this.content = content;
        this.act = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        lpSideBar = (RelativeLayout.LayoutParams) sidebar.getLayoutParams();
        lpContent = (RelativeLayout.LayoutParams) content.getLayoutParams();
        int moved = lpSideBar.leftMargin;
        int toMove = 0;
        int moveContent = lpContent.rightMargin;
        // moved is negative, so the content's end margin is its start plus that value, e.g. start
        // 0 and sidebar at -300 gives -300.
        int toMoveContent = lpContent.rightMargin + moved;
        // Runs only while the sidebar starts left of 0. E.g. -300 steps through -229, -158, -87
        // and -16 to 55, and the end values below then replace the overshoot.
        while (moved < toMove) {
            Tools.safeSleep(81L);
            moved += Animator.DEFAULT_OFFSET;
            moveContent -= Animator.DEFAULT_OFFSET;
            lpSideBar.setMargins(moved, lpSideBar.topMargin, lpSideBar.rightMargin,
                    lpSideBar.bottomMargin);
            lpContent.setMargins(lpContent.leftMargin, lpContent.topMargin, moveContent,
                    lpContent.bottomMargin);
            act.runOnUiThread(new SlideFrame(this, sidebar, content));
        }
        lpSideBar.setMargins(toMove, lpSideBar.topMargin, lpSideBar.rightMargin,
                lpSideBar.bottomMargin);
        lpContent.setMargins(lpContent.leftMargin, lpContent.topMargin, toMoveContent,
                lpContent.bottomMargin);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        sidebar.setLayoutParams(lpSideBar);
        content.setLayoutParams(lpContent);
    }
}
