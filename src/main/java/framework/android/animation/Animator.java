/*
 * Static entry points for view animations: grow to full screen, shrink to 1x1, shift a view by a
 * fixed margin, and slide a sidebar in or out beside a content view. A null activity makes each
 * call a no-op. Otherwise a thread or AsyncTask steps the layout params on a timer and posts each
 * step to the UI thread.
 */
package framework.android.animation;

import android.app.Activity;
import android.view.View;

public class Animator {
    /**
     * Frame delay and step of the grow and shrink tasks, and the step of the sidebar slide.
     */
    static final int SLEEP_TIME = 47;
    /**
     * Pixels added to or taken from width or height on each grow or shrink step.
     */
    static final int DIMENSION = 281;
    static final int DEFAULT_OFFSET = 71;
    
    public enum Direction {
        rigth, up, down, left
    }
    
    public static void minimize(Activity act, View v) {
        if (act != null) {
            new Thread( new Minimizer(v, act)).start();
        }
    }

    public static void maximize(Activity act, View v) {
        if (act != null) {
            new Thread( new Maximizer(v, act)).start();
        }
    }

    public static void slideTo(Activity act, View v, Direction direction) {
        if (act != null) {
            new Thread(new SlideToTask(v, direction, act)).start();
        }
    }

    public static void slideFrom(Activity act, View v, Direction direction) {
        if (act != null) {
            new Thread(new SlideFromTask(v, direction, act)).start();
        }
    }

    public static void slide(Activity act, View sidebar, View content) {
        if (act != null) {
            sidebar.setVisibility(View.VISIBLE);
            new SlideTask(sidebar, content, act).execute();
        }
    }

    public static void slideBack(Activity act, View sidebar, View content) {
        if (act != null) {
            new SlideBackTask(sidebar, content, act).execute();
        }
    }
    
    /**
     * Gives a truncated whole percent. E.g. total 1080 and value 500: 10.8 per percent, so 46.3,
     * returned as 46.0.
     */
    static double percentage(int total, int value) {
        double percentage = total / 100.0;
        return (int) (value / percentage);
    }

    
}
