/*
 * Draws ruled note-paper lines behind an editable text field. Each onDraw call paints the paper
 * colour, resets the first line's position, draws horizontal lines down to the bottom of the
 * visible area and then lets the EditText draw its text on top. init sets the colours and spacing,
 * and fullLine or halfLine choose whether lines stop short of the right edge.
 */
package framework.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import framework.android.Tools;

/**
 * An editable {@link EditText} that draws note paper lines behind its text.
 */
public class NoteView extends EditText {

	private static final float LINE_OFFSET = 9f;

	private Rect mRect = new Rect();
	private Paint mPaint = new Paint();
	private Canvas mCanvas;

	private float mY, mX, mROffset, /* line right offset */mLineSpacing;
	private int mColor, mPaperColor;

	public NoteView(Context context) {
		super(context);
		mROffset = Tools.pxToSp(getContext(), 21f);
	}

	public NoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mROffset = Tools.pxToSp(getContext(), 21f);
	}

	public NoteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mROffset = Tools.pxToSp(getContext(), 21f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		setBackgroundResource(android.R.color.transparent);
		setBackgroundColor(mPaperColor);
		setGravity(Gravity.TOP | Gravity.LEFT);
		this.mCanvas = canvas;
		getLocalVisibleRect(mRect);

		// Both are reset on every draw because drawLines advances mY, so without this the next
		// frame would start below the view and draw no lines.
		mX = Tools.pxToSp(getContext(), 21f);
		mY = Tools.pxToSp(getContext(), 37f);

		// The default spacing holds until init sets one.
		if (mLineSpacing == 0) {
			mLineSpacing = Tools.pxToSp(getContext(), 28f)
					+ Tools.pxToSp(getContext(), LINE_OFFSET);
		}
		// Lines come before super.onDraw so the typed text is painted over them rather than under
		// them.
		drawLines();
		super.onDraw(canvas);
	}

	private void drawLines() {
		mPaint.setStrokeWidth(3f);
		mPaint.setColor(mColor);

		// Example with made-up numbers: if mY starts at 40, the spacing is 30 and the visible
		// bottom is 120, lines are drawn at 40, 70 and 100.
		while (mY < mRect.bottom) {
			mCanvas.drawLine(mX, mY, mRect.right - mROffset, mY, mPaint);
			mY += mLineSpacing;
		}
	}

	@SuppressWarnings("unused")
	private void write(String string) {
		mY += Math.abs(mPaint.ascent()) + Math.abs(mPaint.descent());
		int breakPos = mPaint.breakText(string, true, this.getWidth(), null);

		if (string.length() > breakPos) {
			int tmpH = 0, tmpE = breakPos;
			while (tmpE < string.length()) {
				String line = string.substring(tmpH, tmpE);
				mCanvas.drawText(line, mX, mY, mPaint);

				mY += Math.abs(mPaint.ascent()) + Math.abs(mPaint.descent());
				// break while statement
				if (tmpE >= string.length() - 1)
					break;

				tmpH = tmpE;
				if (tmpE * 2 >= string.length() - 1)
					tmpE = string.length() - 1;
				else
					tmpE *= 2;
			}
		} else
			mCanvas.drawText(string, mX, mY, mPaint);
	}

	/**
	 * Lines then reach the visible right edge; halfLine restores the constructor's inset.
	 */
	public void fullLine() {
		mROffset = 0f;
	}

	public void halfLine() {
		mROffset = Tools.pxToSp(getContext(), 21f);
	}

	/**
	 * Initialize with paper and line colors
	 * 
	 * @param paperColor
	 *            paper background color
	 * @param textColor
	 *            line stroke color
	 * @param sp
	 *            extra line spacing
	 */
	public void init(int paperColor, int textColor, float sp) {
		this.mPaperColor = paperColor;
		this.mColor = textColor;
		// Only LINE_OFFSET is converted and sp is added as given; a sum of zero makes onDraw fall
		// back to the default spacing.
		this.mLineSpacing = Tools.pxToSp(getContext(), LINE_OFFSET) + sp;
	}
}
