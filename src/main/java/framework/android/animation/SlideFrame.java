/*
 * UI-thread step of SlideTask that reapplies the task's shared sidebar and content params, reading
 * them when it runs, so it shows the margins current at that moment.
 */
package framework.android.animation;

import android.view.View;

class SlideFrame implements Runnable {
    final SlideTask outer;
    private final View sidebar;
    private final View content;

    SlideFrame(SlideTask outer, View sidebar, View content) {
        this.outer = outer;
        this.sidebar = sidebar;
        this.content = content;
    }

    @Override
    public void run() {
        sidebar.setLayoutParams(outer.lpSideBar);
        content.setLayoutParams(outer.lpContent);
    }
}
