package framework.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A simple {@link CountView} that shows as count. The default counter starts
 * from 0.
 * <br>------------------------------------<br>
 * More details:
 * <ul>
 * <li>CountView is extended {@link TextView}.</li> 
 * <li>You can change last integer digits to any desirable value</li>
 * <li>At each increment counter is incremented by 1, this behavior can be reproduced by calling increment function with increment steps</li>
 * <li>You can initialize with your paint properties, such as stroke, text colors</li>
 * </ul>
 */
public class CountView extends TextView {

	private TextPaint mTextPaint = new TextPaint();
	private Canvas mCanvas;

	private int mValue = 0;
	private int mStrokeColor = Color.BLACK;
	private int mTextColor = Color.BLACK;
	private int mBgColor = Color.WHITE;
	private int mStep = 1;
	private int mDigits = 5;

	private float mDensity;
	private float mTextSize = 41;
	private float mTextWidth = 37;

	public CountView(Context context) {
		super(context);
	}

	public CountView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		// The canvas is kept in a field so drawRect can draw text through it; it is only valid
		// during this draw pass.
		mCanvas = canvas;
		setBackgroundColor(mBgColor);
		// Density is read on every draw, and every size below is scaled by it, so dp-style sizes
		// come out in pixels.
		mDensity = getResources().getDisplayMetrics().density;
		super.onDraw(canvas);

		drawRect(canvas);

		setSingleLine(true);
		setMaxLines(1);
	}

	private void drawRect(Canvas canvas) {
		Paint paintStroke = new Paint();
		paintStroke.setColor(mStrokeColor);
		paintStroke.setStrokeWidth(2f * mDensity);

		mTextPaint.setTextSize(mTextSize * mDensity);
		mTextPaint.setColor(mTextColor);

		float y = 0;
		int count = mValue;

		// Digits are peeled from the lowest place upward and laid out from the right edge, so k=1
		// is the rightmost cell. With mValue 42 and five digits the cells read 0 0 0 4 2; higher
		// digits beyond mDigits are not shown.
		for (int k = 1; k <= mDigits; k++) {
			int mod = count % 10;
			count = count / 10;

			// Each cell is mTextWidth * density wide; at density 2 and width 37 the k=1 cell
			// starts 74 pixels left of the right edge.
			float x = getWidth() - (k * mDensity * mTextWidth);
			float newX = x;
			float height = getHeight();

			mCanvas.drawText(
					String.valueOf(mod),
					x + (mDensity * mTextWidth / 2f),
					getHeight() + (mDensity * mTextWidth / 1.47f) - (height / 2),
					mTextPaint);

			// newX becomes the right edge of the current cell, and the four lines below draw its
			// top, bottom, left and right borders.
			newX = newX + (mDensity * mTextWidth);

			canvas.drawLine(newX - (mDensity * mTextWidth), y, newX, y,
					paintStroke);
			canvas.drawLine(newX - (mDensity * mTextWidth), height, newX,
					height, paintStroke);
			canvas.drawLine(newX - (mDensity * mTextWidth), y, newX
					- (mDensity * mTextWidth), height, paintStroke);
			canvas.drawLine(newX, y, newX, height, paintStroke);
		}
	}

	/**
	 * Get digit numbers equivalent of input.
	 * 
	 * @param input
	 *            the value
	 * @return digit representation
	 */
	public int places(int input) {
		// Zero and single-digit inputs give 1; negative inputs also give 1 because the loop only
		// runs while the quotient is positive.
		int place = 1;
		int res = input / 10;

		while (res > 0) {
			res = res / 10;
			place++;
		}
		return place;
	}

	/**
	 * Cancel and re-set your counter.
	 * 
	 * @param newCount
	 *            the new count value.
	 */
	public void updateCounter(int newCount) {
		mValue = newCount;
		invalidate();
	}

	/**
	 * Increment counter by default steps. Step value is 1.
	 */
	public void increment() {
		mValue = mValue + mStep;
		invalidate();
	}

	/**
	 * Increment counter by input variable.
	 * 
	 * @param count
	 *            the value increment
	 */
	public void increment(int count) {
		mValue = mValue + count;
		invalidate();
	}

	/**
	 * Decrement counter. Decremention steps equals {@link CountView#increment()}
	 * steps.
	 */
	public void decrement() {
		// Steps by 1 regardless of mStep, and never below zero from a positive start.
		if (mValue > 0) {
			mValue = mValue - 1;
			invalidate();
		}
	}

	/**
	 * Decrement counter by input value.
	 * 
	 * @param count
	 *            the value decrement
	 */
	public void decrement(int count) {
		// The counter stops at zero, so 3 minus 5 gives 0.
		if (mValue > 0) {
			mValue = Math.max(0, mValue - count);
			invalidate();
		}
	}

	/**
	 * Get current counter value.
	 * 
	 * @return the counter value
	 */
	public int count() {
		return mValue;
	}

	/**
	 * Initialize required colors before viewing layout. If you don't change
	 * attribute {@link CountView} has default color set:
	 * <ul>
	 * <li>mStrokeColor = Black</li>
	 * <li>mTextColor = Black</li>
	 * <li>mBgColor = White</li>
	 * </ul>
	 * 
	 * @param strokeColor
	 *            the stroke color of rectangle
	 * @param textColor
	 *            the text color of digits
	 * @param bgColor
	 *            the background color
	 */
	public void initBrush(int strokeColor, int textColor, int bgColor) {
		mStrokeColor = strokeColor;
		mTextColor = textColor;
		mBgColor = bgColor;
	}

	/**
	 * Initialize the total numeric digits of counter need. For example if you
	 * want to show count up to 99999 then you must write <code>
	 * <br>
	 * CountView.initDigits(5);
	 * </code> default value is 5
	 * 
	 * @param digits
	 *            the total digits
	 */
	public void initDigits(int digits) {
		mDigits = digits;
	}

	/**
	 * Initialize the size of drawing digits and cell. The cell width is
	 * 1.1 times the text size.
	 * 
	 * @param size
	 *            the size of text
	 */
	public void initSize(float size) {
		mTextSize = size;
		// With size 41 the cell width becomes 45.1; sizes are scaled by density when drawn.
		mTextWidth = mTextSize * 1.1f;
	}
}
