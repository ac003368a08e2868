/*
 * AsyncTask that slides a sidebar out to the left while the content view's right margin grows by
 * the same steps. doInBackground moves both margins by DEFAULT_OFFSET every 81 ms and posts a
 * SlideBackFrame after each step, then sets the end margins. onPostExecute applies them and hides
 * the sidebar. The two fields are the views' own params objects, changed in place.
 */
package framework.android.animation;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import framework.android.Tools;

class SlideBackTask extends AsyncTask<Void, Void, Void> {
    RelativeLayout.LayoutParams lpSideBar;
    RelativeLayout.LayoutParams lpContent;
    private final View sidebar;
    private final View content;
    private final Activity act;

    SlideBackTask(View sidebar, View content, Activity activity) {
        this.sidebar = sidebar;
        this.content = content;
        this.act = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Both views need RelativeLayout params, or these casts throw.
        lpSideBar = (RelativeLayout.LayoutParams) sidebar.getLayoutParams();
        lpContent = (RelativeLayout.LayoutParams) content.getLayoutParams();
        int moved = lpSideBar.leftMargin;
        // The target is one sidebar width further left. E.g. margin 0 and width 300 gives -300;
        // steps go 0, -71 and on to -355, where the loop stops after passing it.
        int toMove = lpSideBar.leftMargin - sidebar.getWidth();
        int moveContent = lpContent.rightMargin;
        int toMoveContent = lpContent.rightMargin + content.getWidth();
        while (moved > toMove) {
            Tools.safeSleep(81L);
            moved -= Animator.DEFAULT_OFFSET;
            moveContent += Animator.DEFAULT_OFFSET;
            lpSideBar.setMargins(moved, lpSideBar.topMargin, lpSideBar.rightMargin,
                    lpSideBar.bottomMargin);
            lpContent.setMargins(lpContent.leftMargin, lpContent.topMargin, moveContent,
                    lpContent.bottomMargin);
            act.runOnUiThread(new SlideBackFrame(this, sidebar, content));
        }
        // Snaps the sidebar to the exact target and the content's right margin to 0, undoing the
        // last step's overshoot.
        lpSideBar.setMargins(toMove, lpSideBar.topMargin, lpSideBar.rightMargin,
                lpSideBar.bottomMargin);
        lpContent.setMargins(lpContent.leftMargin, lpContent.topMargin, 0, lpContent.bottomMargin);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        sidebar.setLayoutParams(lpSideBar);
        content.setLayoutParams(lpContent);
        sidebar.setVisibility(View.GONE);
    }
}
