/*
 * Adapter for the tween engine's TweenAccessor that reads and writes two floats per View. For Pos
 * these are the left and top margins of RelativeLayout params, and for Size the width and height.
 * getValues fills the array from the view. setValues writes the array back and asks the parent to
 * lay out again.
 */
package framework.android.animation;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import aurelienribon.tweenengine.TweenAccessor;

import framework.android.Tools;

/**
 * Accessor class for Views.
 */
public class ViewAccessor implements TweenAccessor<View>
{
// The view size is expressed by its width/height
public static final int Size = 1;
// The view position is based on margin
public static final int Pos = 0;
@Override
public int getValues(View target, int tweenType, float[] returnValues)
{
    switch (tweenType) {
    case Pos:
        // Pos needs RelativeLayout params, and here a failed cast is not caught.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) target.getLayoutParams();
        returnValues[0] = lp.leftMargin;
        returnValues[1] = lp.topMargin;
        break;
    case Size:
        // Reads the laid-out size, which is 0 before layout, while setValues writes the params
        // size.
        returnValues[0] = target.getWidth();
        returnValues[1] = target.getHeight();
        break;

    // Unknown types leave the array untouched, yet 2 is still returned.
    default:
        break;
    }

    // Both types write two values.
    return 2;
}

@Override
public void setValues(View target, int tweenType, float[] newValues)
{
    // A failed cast or a null parent is caught and logged, so that frame is skipped instead of
    // ending the tween.
    try {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) target.getLayoutParams();
        switch (tweenType) {
        case Pos:
            // The int cast truncates fractions, e.g. 12.9 becomes 12.
            lp.leftMargin = (int) newValues[0];
            lp.topMargin = (int) newValues[1];
            break;
        case Size:
            target.getLayoutParams().width = (int) newValues[0];
            target.getLayoutParams().height = (int) newValues[1];
            break;

        default:
            break;
        }
        target.getParent().requestLayout();
        // Pauses the calling thread 1 ms after each update.
        Tools.safeSleep(1L);
    } catch (Exception e) {
        Log.e("error", String.valueOf(e.getMessage()));
    }
}

}
