package framework.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import framework.android.Tools;
import framework.android.color.CinarColor;

/**
 * This class draws a line and title above it. The easiest way to draw a
 * header is write follows:
 * 
 * <pre>
 * <code>
 *  mHeaderView.update(&quot;Jokes!!&quot;, COLOR_RED, COLOR_WHITE, 31);
 * </code>
 * </pre>
 * 
 * Header view is easily can be added to a root view by instantiating a
 * new object.
 * 
 * <pre>
 * <code>
 * 	  root.addView(new HeaderView(getApplicationContext(), &quot;Header Title&quot;,
							CinarColor.toInt(CinarColor.HexCode.cinar_yellow),
							CinarColor.toInt(CinarColor.HexCode.cinar_brown)));
 * </code>
 * </pre>
 * 
 * 
 */
public class HeaderView extends View {
	private int mTextSize = 31;
	private float mX = 0, mY = 0;
	private String mTitle = "";
	private Paint mPaint = new Paint(), mPaintLine = new Paint();
	private int mTextColor = CinarColor.toInt(CinarColor.HexCode.cinar_yellow), mLineColor = CinarColor
			.toInt(CinarColor.HexCode.cinar_brown);

	/**
	 * The minimal constructor
	 * 
	 * @param context
	 *            the view context
	 */
	public HeaderView(Context context) {
		super(context);
	}

	/**
	 * The minimal constructor
	 * 
	 * @param context
	 *            the view context
	 */
	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The minimal constructor
	 * 
	 * @param context
	 *            the view context
	 */
	public HeaderView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}

	/**
	 * Constructor with initial headerTitle and colors.
	 * 
	 * @param context
	 *            the activity context
	 * @param headerTitle
	 *            the header string
	 * @param textColor
	 *            the header text color
	 * @param lineColor
	 *            the header line color
	 */
	public HeaderView(Context context, String headerTitle, int textColor,
			int lineColor) {
		super(context);
		mTitle = headerTitle;
		mTextColor = textColor;
		mLineColor = lineColor;
	}

	/**
	 * Updates header. Headers manage their own position so you can simply
	 * change them by update attributes. By developers most common usage:
	 * 
	 * <pre>
	 * <code>
	 *  mHeaderView.update(&quot;Jokes!!&quot;, COLOR_RED, COLOR_WHITE, 31);
	 * </code>
	 * </pre>
	 * 
	 * @param headerTitle
	 *            title
	 * @param textColor
	 *            header text color
	 * @param lineColor
	 *            header line color
	 * @param textSize
	 *            header text size
	 */
	public void update(String headerTitle, int textColor, int lineColor,
			int textSize) {
		mTitle = headerTitle;
		mTextColor = textColor;
		mLineColor = lineColor;
		mTextSize = textSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setColor(mTextColor);
		// Text size is converted from dp on every draw, so update takes effect on the next redraw.
		int size = Tools.dpi(getContext(), mTextSize);
		mPaint.setTextSize(size);

		mX = Tools.dpi(getContext(), 7);
		// Integer division: a height of 100 gives a baseline at 33 + 7 = 40 pixels.
		mY = this.getHeight() / 3 + 7;

		// draws header text
		canvas.drawText(mTitle, mX, mY, mPaint);

		// draws header bottom line
		mPaintLine.setColor(mLineColor);
		// Stroke width is centred on the bottom edge, so only its upper half falls inside the
		// view.
		mPaintLine.setStrokeWidth(Tools.dpi(getContext(), 3));

		// A line at y = getHeight() lies on the bottom edge.
		canvas.drawLine(0, this.getHeight(),
				this.getWidth(), this.getHeight(), mPaintLine);
	}

}
