package framework.android.animation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Sine;

import framework.android.Tools;

/**
 * Static helper that drives every tween through one shared TweenManager. Tweens advance only while
 * the thread started by startAnimationHandler is running.
 */
public class Animation
{
	private static final Object _lock = new Object();
	static volatile boolean _isAnimationRunning = false;
	// The thread that startAnimationHandler started last; stop clears it, and an older thread
	// ends at its next pass, even when a start follows the stop at once.
	static volatile Thread _animationThread;

	final static TweenManager _tweenManager = new TweenManager();

	static
	{
		Tween.registerAccessor(View.class, new ViewAccessor());
	}

	public static void hide()
	{

	}

	public static void hide(final Activity act, final View v)
	{
		final ViewGroup.LayoutParams lp = v.getLayoutParams();

		new Thread(new Runnable()
		{
			public void run()
			{

				// Each pass, off the UI thread, has the UI thread shrink width and height by one
				// pixel and lay the view out again, about every 11 ms, until either side drops to 1.
				while (lp.height > 1 && lp.width > 1)
				{
					Tools.safeSleep(11);
					act.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// Steps posted while the UI thread was busy stop at 1 as well.
							if (lp.height > 1 && lp.width > 1)
							{
								lp.height--;
								lp.width--;
								v.setLayoutParams(lp);
							}
						}
					});
				}
			}
		}).start();
	}

	static public void startAnimationHandler(final Activity act)
	{
		boolean isRun = true;
		synchronized (_lock)
		{
			// The flag is read and set under the lock before the thread starts, so a second start
			// runs no second thread and a stop right after a start ends it.
			isRun = _isAnimationRunning;
			_isAnimationRunning = true;
		}

		if (isRun == false)
		{
			_animationThread = new Thread(new Runnable()
			{
				private long lastMillis = -1;

				@Override
				public void run()
				{
					while (_isAnimationRunning && _animationThread == Thread.currentThread())
					{
						// The first pass only records the start time, so the first update never
						// gets a delta measured from -1.
						if (lastMillis > 0)
						{
							long currentMillis = System.currentTimeMillis();
							// elapsed time in tenths of a second
							final float delta = (currentMillis - lastMillis) / 100f;

							// Tweens change view properties, so update runs on the UI thread. With
							// the 51 ms sleep, delta is about 0.51, so a tween time of 1f lasts
							// about 100 ms.
							act.runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									getTweenManager().update(delta);
								}
							});

							lastMillis = currentMillis;
						}
						else
						{
							lastMillis = System.currentTimeMillis();
						}

						Tools.safeSleep(51);
					}
				}

			});
			_animationThread.start();
		}
	}

	static public void stopAnimationHandler()
	{
		synchronized (_lock)
		{
			_isAnimationRunning = false;
			_animationThread = null;
			// Clearing the flag ends the loop after its current sleep. killAll drops pending
			// tweens, so a restart begins with none.
			_tweenManager.killAll();
		}
	}

	public static void expand(View v, float time)
	{
		Tween.to(v, ViewAccessor.Size, time).target(1000f, 1000f).ease(Bounce.OUT).start(_tweenManager);
	}

	public static void minimize(final View v, final float time)
	{
		Tween.to(v, ViewAccessor.Size, time).target(0f, 0f).ease(Bounce.OUT).start(_tweenManager);
	}

	public static void minimizeAndRestore(final View v, final float time)
	{
		// Size is read before any tween changes it, so the view can grow back to it.
		final int w = v.getWidth();
		final int h = v.getHeight();
		Tween.to(v, ViewAccessor.Size, time).target(0f, 0f).ease(Sine.IN).start(_tweenManager);
		// The last two tweens are delayed by time, so the view first shrinks to zero, then regrows
		// while moving to 0,0.
		Tween.to(v, ViewAccessor.Size, time).delay(time).target(w, h).ease(Sine.OUT).start(_tweenManager);
		Tween.to(v, ViewAccessor.Pos, time).delay(time).target(0, 0).ease(Sine.OUT).start(_tweenManager);
	}

	public static void resize(View v, float time, int w, int h)
	{
		Tween.to(v, ViewAccessor.Size, time).target(w, h).ease(Sine.OUT).start(_tweenManager);
	}

	public static void move(View v, float time, float x, float y, TweenEquation tween)
	{
		Tween.to(v, ViewAccessor.Pos, time).target(x, y).ease(tween).start(_tweenManager);
	}

	public static void shake(View v)
	{
		// Left, right and back to where the view stands.
		Timeline.createSequence().push(Tween.to(v, ViewAccessor.Pos, .2f).targetRelative(-7, 0))
				.push(Tween.to(v, ViewAccessor.Pos, .3f).targetRelative(14, 0))
				.push(Tween.to(v, ViewAccessor.Pos, .2f).targetRelative(-7, 0).ease(Bounce.OUT)).start(_tweenManager);
	}

	public static void jump(View v)
	{
		int width = v.getWidth();
		int height = v.getHeight();
		// repeatYoyo plays the shrink back once after 0.1, which returns the view to its starting
		// size.
		Tween.to(v, ViewAccessor.Size, .1f).target(width - 7, height - 7).ease(Bounce.OUT).repeatYoyo(1, .1f).start(_tweenManager);
	}

	public static TweenManager getTweenManager()
	{return _tweenManager;}
}
