/*
 * Exercises the Animation and Animator helpers under Robolectric and checks the layout params they
 * leave on views. Animation tweens advance in one of two ways: a background handler started by
 * startAnimationHandler, or hand-stepped getTweenManager().update calls once that handler is
 * stopped. Animator steps run in the background and take effect only when the main looper is
 * idled. Each test therefore alternates real sleeps with idling the main looper, and stop() ends
 * the handler after every test so no thread outlives it.
 */
package framework.android.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import aurelienribon.tweenengine.equations.Linear;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

	/**
	 * JUnit builds a fresh instance per test, so each test gets its own set-up activity as the
	 * context for its views.
	 */
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Attaches RelativeLayout params of the given size, so the animations have margins and sizes
	 * to change.
	 */
	private View view(RelativeLayout parent, int width, int height) {
		View v = new View(act);
		parent.addView(v, new RelativeLayout.LayoutParams(width, height));
		return v;
	}

	/**
	 * The cast holds only for views added through view(); another parent's params would fail here.
	 */
	private RelativeLayout.LayoutParams lp(View v) {
		return (RelativeLayout.LayoutParams) v.getLayoutParams();
	}

	// Runs the main looper until the background work has reached the expected state
	private static void await(Object expected, Callable<Object> actual) throws Exception {
		// Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each round so
		// posted changes land, and stops early once the values match.
		for (int i = 0; i < 200 && !expected.equals(actual.call()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// If the loop ran out, this assert reports the last value seen.
		assertEquals(expected, actual.call());
	}

	@After
	public void stop() {
		// Running in @After also stops the handler when a test fails midway.
		Animation.stopAnimationHandler();
	}

	@Test
	public void tweensRunWhileTheHandlerRuns() throws Exception {
		RelativeLayout parent = new RelativeLayout(act);
		act.setContentView(parent);
		final View moved = view(parent, 40, 40);
		final View resized = view(parent, 40, 40);
		final View shrunk = view(parent, 40, 40);
		final View restored = view(parent, 60, 30);
		lp(restored).leftMargin = 50;
		// Idling once lays the views out before the tweens read their start values.
		shadowOf(Looper.getMainLooper()).idle();

		// All four tweens are queued before the handler starts, and the handler then plays them
		// together.
		Animation.move(moved, 1f, 100, 50, Linear.INOUT);
		Animation.resize(resized, 1f, 80, 60);
		Animation.minimize(shrunk, 1f);
		Animation.minimizeAndRestore(restored, 1f);
		Animation.startAnimationHandler(act);
		await("100,50", () -> lp(moved).leftMargin + "," + lp(moved).topMargin);
		await("80x60", () -> lp(resized).width + "x" + lp(resized).height);
		await("0x0", () -> lp(shrunk).width + "x" + lp(shrunk).height);
		// restored ends at its old 60x30 size, but its left margin ends at 0, not the 50 it
		// started with.
		await("0:60x30", () -> lp(restored).leftMargin + ":" + lp(restored).width + "x" + lp(restored).height);

		// With the handler stopped, the loop below drives shake alone: 20 steps of 0.05 s cover
		// one second.
		Animation.stopAnimationHandler();
		Animation.shake(moved);
		int left = 100, right = 100;
		// left and right start at the resting margin 100 and track the lowest and highest margins
		// seen.
		for (int i = 0; i < 20; i++) {
			Animation.getTweenManager().update(.05f);
			left = Math.min(left, lp(moved).leftMargin);
			right = Math.max(right, lp(moved).leftMargin);
		}
		// Expects shake to swing 7 px each way around 100 and then settle back where move left the
		// view.
		assertEquals("93-107 100,50", left + "-" + right + " " + lp(moved).leftMargin + "," + lp(moved).topMargin);

		Animation.expand(moved, 1f);
		Animation.jump(moved);
		// With no handler running, a single 10 s update runs expand and jump to their end; the
		// manager then holds no tweens and the view is 40x40 again.
		Animation.stopAnimationHandler();
		Animation.getTweenManager().update(10f);
		assertEquals(0, Animation.getTweenManager().size());
		assertEquals("40x40", lp(moved).width + "x" + lp(moved).height);
	}

	@Test
	public void stopRightAfterTwoStartsEndsTheHandler() throws Exception {
		RelativeLayout parent = new RelativeLayout(act);
		act.setContentView(parent);
		View v = view(parent, 40, 40);
		// Two starts followed by one stop must leave no handler, so the move queued after them
		// never plays and the margin stays 0 through 300 ms of idling.
		Animation.startAnimationHandler(act);
		Animation.startAnimationHandler(act);
		Animation.stopAnimationHandler();
		// a pass already under way ends within one sleep
		Thread.sleep(60);
		shadowOf(Looper.getMainLooper()).idle();
		Animation.move(v, 1f, 100, 50, Linear.INOUT);
		for (int i = 0; i < 10; i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, lp(v).leftMargin);
	}

	@Test
	public void startRightAfterStopLeavesOneHandler() throws Exception {
		// A stop followed at once by a start must not leave the old thread running beside the new
		// one.
		Animation.startAnimationHandler(act);
		Thread.sleep(30);
		Animation.stopAnimationHandler();
		Animation.startAnimationHandler(act);
		// the old thread wakes within one sleep and must end
		Thread.sleep(150);
		// A thread counts as a handler when any frame on its stack belongs to a nested class of
		// Animation.
		long handlers = Thread.getAllStackTraces().keySet().stream().filter(t -> Arrays.stream(t.getStackTrace())
				.anyMatch(f -> f.getClassName().startsWith(Animation.class.getName() + "$"))).count();
		assertEquals(1, handlers);
	}

	@Test
	public void hideShrinksTheViewWithoutHoldingTheUiThread() throws Exception {
		RelativeLayout parent = new RelativeLayout(act);
		act.setContentView(parent);
		final View v = view(parent, 20, 30);
		shadowOf(Looper.getMainLooper()).idle();
		// hide shrinks the view off the UI thread; getWidth and getHeight change only once the
		// main looper runs the posted layout passes, which await drives.
		Animation.hide(act, v);
		await("1x11", () -> v.getWidth() + "x" + v.getHeight());
		Thread.sleep(30); // the shrinking thread ends
	}

	@Test
	public void stepAnimations() throws Exception {
		RelativeLayout parent = new RelativeLayout(act);
		act.setContentView(parent);
		final View box = view(parent, 100, 100);
		final View slider = view(parent, 50, 50);
		final View sidebar = view(parent, 150, 300);
		final View content = view(parent, ViewGroup.LayoutParams.MATCH_PARENT, 300);
		lp(sidebar).leftMargin = -150;
		shadowOf(Looper.getMainLooper()).idle();

		// The Animator calls take the activity and finish in the background, so each await waits
		// for the final params; maximize ends at -1x-1, the value of MATCH_PARENT in both params.
		Animator.minimize(act, box);
		await("1x1", () -> lp(box).width + "x" + lp(box).height);
		Animator.maximize(act, box);
		await("-1x-1", () -> lp(box).width + "x" + lp(box).height);

		// slideTo moves the slider down through its top margin; slideFrom brings the margin back
		// to 0 and leaves it centred in the parent.
		Animator.slideTo(act, slider, Animator.Direction.down);
		await(121, () -> lp(slider).topMargin);
		Animator.slideFrom(act, slider, Animator.Direction.down);
		await(0, () -> lp(slider).topMargin);
		assertEquals(RelativeLayout.TRUE, lp(slider).getRule(RelativeLayout.CENTER_IN_PARENT));

		// slide opens the sidebar from margin -150 to 0 and pushes the content aside with a -150
		// right margin; slideBack undoes both and then sets the sidebar GONE.
		Animator.slide(act, sidebar, content);
		await("0,-150", () -> lp(sidebar).leftMargin + "," + lp(content).rightMargin);
		shadowOf(Looper.getMainLooper()).idle();
		Animator.slideBack(act, sidebar, content);
		await(View.GONE, () -> sidebar.getVisibility());
		assertEquals("-150,0", lp(sidebar).leftMargin + "," + lp(content).rightMargin);
	}
}
