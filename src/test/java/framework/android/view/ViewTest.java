/*
 * Tests the custom views under Robolectric and checks what they draw through Recorder, a Canvas
 * subclass that logs drawText and drawLine calls and renders nothing. The tests cover CountView's
 * counting and digit cells, DragView's bounded dragging, hover colour and drop callback, CountBox
 * merging counters by title, and HeaderView and NoteView drawing. Each view is given bounds with
 * layout before draw, since the drawn positions depend on its size.
 */
package framework.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import framework.android.animation.Animation;
import framework.android.counter.CountBox;
import framework.android.counter.IntCounter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewTest {

	/**
	 * Every test gets a new, fully set-up activity, which provides the context and display
	 * metrics.
	 */
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

	// Records what a view draws
	static class Recorder extends Canvas {
		final List<String> texts = new ArrayList<String>();
		final List<Float> textXs = new ArrayList<Float>();
		final List<Integer> textColors = new ArrayList<Integer>();
		final List<float[]> lines = new ArrayList<float[]>();
		final List<Integer> lineColors = new ArrayList<Integer>();

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			textXs.add(x);
			textColors.add(paint.getColor());
		}

		@Override
		public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
			// The fifth value holds the stroke width, so tests can check line thickness.
			lines.add(new float[] { startX, startY, stopX, stopY, paint.getStrokeWidth() });
			lineColors.add(paint.getColor());
		}
	}

	private static boolean touch(View v, int action, float x, float y) {
		// Uses down time 0 and meta state 0; the coordinates are taken relative to the view that
		// receives the event.
		MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		return v.dispatchTouchEvent(e);
	}

	@Test
	public void countViewCountsAndDrawsDigitCells() {
		CountView counter = new CountView(act);
		counter.increment();
		counter.increment(44);
		counter.decrement();
		counter.decrement(2);
		// 1 + 44 - 1 - 2 = 42.
		assertEquals(42, counter.count());
		counter.updateCounter(1);
		counter.decrement();
		counter.decrement();
		// Starting from 1, two decrements stop at 0: CountView's count does not go below zero.
		assertEquals(0, counter.count());
		// 512 has three decimal digits.
		assertEquals(3, counter.places(512));

		counter.layout(0, 0, 400, 60);
		// The flag is cleared first, so the check proves that updateCounter itself invalidates the
		// view.
		shadowOf(counter).clearWasInvalidated();
		counter.updateCounter(42);
		assertTrue(shadowOf(counter).wasInvalidated());
		Recorder canvas = new Recorder();
		counter.draw(canvas);
		// For 42 in a 400-pixel-wide view, five cells are drawn with the digits least significant
		// first, padded with zeros, and 20 lines, four per cell.
		assertEquals("[2, 4, 0, 0, 0]", canvas.texts.toString());
		assertEquals(20, canvas.lines.size());

		// the background set through initBrush, and digits placed by density like their cells
		counter.initBrush(Color.BLACK, Color.BLACK, Color.YELLOW);
		act.getResources().getDisplayMetrics().density = 2f;
		canvas = new Recorder();
		counter.draw(canvas);
		assertEquals(Color.YELLOW, ((ColorDrawable) counter.getBackground()).getColor());
		// 400 - 2 * 37 + 37 = 363 pixels for the first digit at density 2.
		assertEquals(400 - 2 * 37 + 37, canvas.textXs.get(0), 0);
	}

	@Test
	public void dragFollowsMovesInBoundsHoversAndDrops() {
		RelativeLayout field = new RelativeLayout(act);
		View target = new View(act);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 50);
		lp.leftMargin = 200;
		lp.topMargin = 200;
		field.addView(target, lp);
		final View[] dropped = new View[2];
		// The point 300, 300 is the drag bound; a move beyond it is ignored, as the move to 500
		// below shows.
		DragView drag = new DragView(act, android.R.color.white, new Point(300, 300), new DragView.OnDropListener() {
			public void onDropped(View dragged, View droppable) {
				dropped[0] = dragged;
				dropped[1] = droppable;
			}
		});
		field.addView(drag, new RelativeLayout.LayoutParams(20, 20));
		View elsewhere = new View(act);
		field.addView(elsewhere, new RelativeLayout.LayoutParams(10, 10));
		drag.addDroppable(target);
		drag.addDroppable(elsewhere);
		drag.setOnHoverId(android.R.color.black);
		act.setContentView(field);
		// Idling runs the pending layout pass, so the views have positions before any touch.
		shadowOf(Looper.getMainLooper()).idle();

		// A move's coordinates become the view's new position: after a move to 120, 80 the view
		// sits there.
		touch(drag, MotionEvent.ACTION_DOWN, 0, 0);
		touch(drag, MotionEvent.ACTION_MOVE, 120, 80);
		assertEquals(120f, drag.getX(), 0);
		assertEquals(80f, CinarView.posY(drag), 0);
		assertFalse(drag.getDragListener().isDropped());
		touch(drag, MotionEvent.ACTION_MOVE, 500, 10); // outside the bounds
		assertEquals(120f, CinarView.posX(drag), 0);

		touch(drag, MotionEvent.ACTION_MOVE, 90, 130); // onto the target at 210, 210
		// While over a droppable, isDropped is true and the background switches to the hover
		// colour.
		assertTrue(drag.getDragListener().isDropped());
		assertEquals(Color.BLACK, ((ColorDrawable) drag.getBackground()).getColor());
		touch(drag, MotionEvent.ACTION_UP, 0, 0);
		assertSame(drag, dropped[0]);
		assertSame(target, dropped[1]);
		dropped[1] = null;
		touch(drag, MotionEvent.ACTION_DOWN, 0, 0);
		touch(drag, MotionEvent.ACTION_UP, 0, 0); // a tap without a move drops nothing
		assertEquals(null, dropped[1]);
		// Advancing the tween manager by 10 finishes the animation, leaving the drag view's left
		// margin at 210.
		Animation.getTweenManager().update(10f);
		assertEquals(210, ((RelativeLayout.LayoutParams) drag.getLayoutParams()).leftMargin);
		Animation.stopAnimationHandler();

		View plain = new View(act);
		field.addView(plain, new RelativeLayout.LayoutParams(10, 10));
		// Supplier.draggable attaches a DragListener to a plain view, and the listener's x and y
		// follow the move.
		DragView.DragListener listener = Supplier.draggable(plain, new Point(100, 100));
		touch(plain, MotionEvent.ACTION_MOVE, 30, 40);
		assertEquals(30f, listener.getX(), 0);
		assertEquals(40f, listener.getY(), 0);
		LinearLayout row = new LinearLayout(act);
		row.addView(new View(act), new LinearLayout.LayoutParams(30, 10));
		View second = new View(act);
		row.addView(second, new LinearLayout.LayoutParams(10, 10));
		field.addView(row);
		shadowOf(Looper.getMainLooper()).idle();
		// posX gives the position inside the parent: the second child comes after a sibling 30
		// pixels wide.
		assertEquals(30f, CinarView.posX(second), 0);

		// without a hover id the view keeps its own background
		DragView bare = new DragView(act, android.R.color.white, new Point(300, 300), null);
		field.addView(bare, new RelativeLayout.LayoutParams(20, 20));
		bare.addDroppable(target);
		touch(bare, MotionEvent.ACTION_MOVE, 5, 5);
		assertEquals(Color.WHITE, ((ColorDrawable) bare.getBackground()).getColor());
	}

	@Test
	public void countersByTitleWithTheirJson() throws Exception {
		CountBox box = new CountBox(act);
		IntCounter first = new IntCounter(act, android.R.color.white, new Point(10, 10), null, "tea");
		// A counter whose title was already checked is merged into the first one: two "tea"
		// counters and one "milk" counter leave two stats, with "tea" counted twice.
		box.check(first);
		box.check(new IntCounter(act, android.R.color.white, new Point(10, 10), null, "tea"));
		box.check(new IntCounter(act, android.R.color.white, new Point(10, 10), null, "milk"));
		assertEquals(2, box.stats().size());
		assertEquals(2, first.count());
		assertEquals("{\"title\":\"tea\",\"count\":2}", first.toJSON().toString());
		first.decrement();
		first.decrement();
		first.decrement();
		// Unlike CountView, IntCounter goes below zero: 2 - 3 = -1.
		assertEquals(-1, first.count());
		first.reset();
		assertEquals(0, first.toJSON().getInt("count"));
	}

	@Test
	public void headerTitleWithLineAndLinedNotePaper() {
		HeaderView header = new HeaderView(act, "Notes", Color.RED, Color.BLUE);
		header.layout(0, 0, 300, 120);
		Recorder canvas = new Recorder();
		header.draw(canvas);
		assertEquals("[Notes]", canvas.texts.toString());
		assertEquals(Color.RED, (int) canvas.textColors.get(0));
		assertEquals(Color.BLUE, (int) canvas.lineColors.get(0));
		// The header line is drawn at y 120, the view's bottom edge, with a stroke width of 3.
		assertEquals(120f, canvas.lines.get(0)[1], 0);
		assertEquals(3f, canvas.lines.get(0)[4], 0);
		header.update("Jokes", Color.GREEN, Color.BLACK, 20);
		canvas = new Recorder();
		header.draw(canvas);
		assertEquals("[Jokes]", canvas.texts.toString());

		NoteView note = new NoteView(act);
		note.init(Color.YELLOW, Color.GRAY, 5f);
		note.layout(0, 0, 300, 200);
		canvas = new Recorder();
		note.draw(canvas);
		assertEquals(Color.YELLOW, ((ColorDrawable) note.getBackground()).getColor());
		// On a 200-pixel-high note, 12 lines are drawn; they end at x 279 before fullLine and
		// reach the full width of 300 after it.
		assertEquals(12, canvas.lines.size());
		assertEquals(Color.GRAY, (int) canvas.lineColors.get(0));
		assertEquals(279f, canvas.lines.get(0)[2], 0);
		note.fullLine();
		canvas = new Recorder();
		note.draw(canvas);
		assertEquals(300f, canvas.lines.get(0)[2], 0);
	}
}
