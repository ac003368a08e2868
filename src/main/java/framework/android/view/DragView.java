package framework.android.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import aurelienribon.tweenengine.equations.Sine;

import framework.android.Tools;
import framework.android.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link DragView} is used for easily create short time dragging object for
 * predefined {@link View}. Sample usage in an Activity:
 * 
 * <pre>
 * <code>
 * 		DragView dragView = new DragView(getApplicationContext(), R.drawable.default_drawable_id, new Point(field.getWidth(), field.getHeight()), new DragView.OnDropListener() {
 * 					public void onDropped(View dragged, View hovered) {
 * 						if (hovered.equals(field)) {
 * 							dragged.setVisibility(View.GONE);
 * 							...
 * 						}
 * 					}
 * 				});
 * 		
 * 		layout.addView(dragView);
 * 		dragView.addDroppable(field);
 * 		dragView.setOnHoverId(R.drawable.hover_drawable_id);
 * </code>
 * </pre>
 * 
 */
public class DragView extends CinarView {

	private List<View> _droppables = new ArrayList<View>();
	private RelativeLayout.LayoutParams _layoutParams;
	private DragListener _dragListener;
	private int _layoutId = -1;

	/**
	 * The minimal view must be implement for most of times.
	 * 
	 * @param context
	 *            the view context
	 * @param layoutId
	 *            the background resource id
	 * @param bounds
	 *            the view bounds point
	 * @param dropListener
	 *            the drag listener
	 */
	public DragView(Context context, int layoutId, Point bounds,
			OnDropListener dropListener) {
		super(context);
		_layoutId = layoutId;
		// Margin-based positioning in the drag listener needs RelativeLayout params on this view.
		_layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(_layoutParams);
		setBackgroundResource(layoutId);
		// Called before layout, when width and height are still zero.
		setMinimumWidth(getWidth());
		setMinimumHeight(getHeight());

		_dragListener = new DragListener(this, bounds);
		// The listener shares this list, so views added later through addDroppable are seen by it
		// without another call.
		_dragListener.setDroppables(_droppables);
		_dragListener.setDropListener(dropListener);
		setOnTouchListener(_dragListener);
		setClickable(true);
		// Until setOnHoverId is called, hovering and leaving keep the constructor's background.
		setOnHoverId(layoutId);
	}

	/**
	 * Set hover id
	 * 
	 * @param layoutId
	 *            hover id
	 */
	public void setOnHoverId(int layoutId) {
		// The constructor's background id is reused as the default drawable restored when the view
		// leaves a droppable.
		_dragListener.setOnHoverId(_layoutId, layoutId);
	}

	/**
	 * Update view bounds if you have to do it for some reason.
	 * 
	 * @param bounds
	 *            the bounds to replace with earlier one
	 */
	public void updateBounds(Point bounds) {
		_dragListener.newBounds(bounds);
	}

	@Override
	public float getX() {
		// Returns the last accepted drag position, not the framework position.
		return _dragListener.getX();
	}

	@Override
	public float getY() {
		return _dragListener.getY();
	}

	/**
	 * Add view to a predefine surface view. For best practices you use
	 * functions like View containsXX points and etc. in order to define which
	 * view was dropped/hovered.
	 * 
	 * @param droppable
	 *            the droppable view
	 */
	public void addDroppable(View droppable) {
		if (droppable != null)
			_droppables.add(droppable);
	}

	/**
	 * Get drag listener in order to be able to change multiple attibute of
	 * {@link DragView} class after created.
	 * 
	 * @return the drag listener.
	 */
	public DragListener getDragListener() {
		return _dragListener;
	}

	/**
	 * Callback interface for listening when view dropped.
	 * 
	 * 
	 */
	public interface OnDropListener {

		/**
		 * Called when a draggable item is dropped on a droppable view.
		 * 
		 * @param dragged
		 *            the dragged view
		 * @param droppable
		 *            the dropped view
		 * 
		 */
		public void onDropped(View dragged, View droppable);
	}

	/**
	 * The drag listener itself. Listener detect all events on touch and change
	 * your position, layout.
	 * 
	 * 
	 */
	public static class DragListener implements View.OnTouchListener {

		private OnDropListener dropListener;
		private int _hoverDrawable, _defaultDrawable;
		private List<View> _droppables;
		private View _view, _dropView = null;
		private Point _bounds;
		private float _x, _y;
		private boolean _isDrop = false;
		private Rect _rect = new Rect();
		private int[] _pos = new int[2];

		/**
		 * Minimum constructor for calling view and its bound
		 * 
		 * @param v
		 *            the view
		 * @param bounds
		 *            the view bounds point
		 */
		public DragListener(View v, Point bounds) {
			if (v != null && bounds != null) {
				_view = v;
				_bounds = bounds;
			}
		}

		/**
		 * Get view
		 * 
		 * @return the view
		 */
		public View getView() {
			return _view;
		}

		/**
		 * Get last dragged X position
		 * 
		 * @return the X value
		 */
		public float getX() {
			return _x;
		}

		/**
		 * Get last dragged Y position
		 * 
		 * @return the Y value
		 */
		public float getY() {
			return _y;
		}

		/**
		 * Sets droppable views. For best practices you use functions like View
		 * containsXX points and etc. in order to define which view was dropped
		 * or hovered.
		 * 
		 * @param droppables
		 *            the droppable views
		 */
		public void setDroppables(List<View> droppables) {
			if (droppables != null)
				_droppables = droppables;
		}

		/**
		 * Set drop listener with implementation of
		 * {@link DragView.OnDropListener} interface.
		 * 
		 * @param dropListener
		 *            the listener
		 */
		public void setDropListener(OnDropListener dropListener) {
			this.dropListener = dropListener;
		}

		/**
		 * @param defaultId
		 *            the default attribute id of {@link DragListener} view
		 * @param hoverId
		 *            the hover attribute id of {@link DragView} view, this will
		 *            change view on hover over a {@link View}
		 */
		public void setOnHoverId(int defaultId, int hoverId) {
			try {
				_defaultDrawable = defaultId;
				_hoverDrawable = hoverId;
			} catch (Exception ex) {
				Log.e("error", ex.getMessage());
			}
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Each touch event blocks the UI thread briefly before handling.
			Tools.safeSleep(11);
			RelativeLayout.LayoutParams owner = (RelativeLayout.LayoutParams) view
					.getLayoutParams();
			// Event coordinates are relative to the view, so adding the margins gives the position
			// inside the parent.
			float xPosition = event.getX() + owner.leftMargin;
			float yPosition = event.getY() + owner.topMargin;

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				Log.i("action", "down");
				// Returning false on down means the touch is not claimed here; the view is
				// clickable, so later events still reach it.
				return false;
			case MotionEvent.ACTION_MOVE:

				// A move outside bounds is consumed without moving the view.
				if (!inBounds(_bounds, xPosition, yPosition))
					return true;

				owner.leftMargin = (int) xPosition;
				owner.topMargin = (int) yPosition;
				
				_x = xPosition;
				_y= yPosition;

				Log.i("action", "move -> x: " + _x + ", y: " + _y);

				if (_droppables != null) {
					// The first droppable hit decides.
					for (View droppable : _droppables) {
						if (intersects(view, droppable)) {
							Log.i("action", "on droppable");
							_isDrop = true;
							_dropView = droppable;
							view.setBackgroundResource(_hoverDrawable);
							break;
						} else {
							_isDrop = false;
							view.setBackgroundResource(_defaultDrawable);
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:

				if (!inBounds(_bounds, xPosition, yPosition))
					return true;

				Animation.move(view, 0.7f, xPosition, yPosition, Sine.OUT);

				if (_isDrop) {
					view.setBackgroundResource(_defaultDrawable);
					// The drop listener must be set before a drop, or this call fails. A drop is
					// reported once; a later tap without a move reports none.
					_isDrop = false;
					dropListener.onDropped(view, _dropView);
				}

				Log.i("action", "up");
				return false;
			case MotionEvent.ACTION_CANCEL:
				Log.i("action", "cancel");
				break;
			}
			// Margins were changed in place, so the parent has to lay out again for the move to
			// show.
			view.getParent().requestLayout();
			return true;
		}

		/**
		 * Gets the state of drop. The drop state equals to true when
		 * {@link DragView} on hovered a {@link View} object.
		 * 
		 * @return drop state
		 */
		public boolean isDropped() {
			return _isDrop;
		}

		/**
		 * Intersect check of input views.
		 * 
		 * @param draggable
		 *            the draggable view
		 * 
		 * @param droppable
		 *            the drop view, considering as SurfaceView on which
		 *            draggable view going on
		 * 
		 * @return the intersection result
		 */
		public boolean intersects(View draggable, View droppable) {
			droppable.getLocationOnScreen(_pos);
			_pos.toString();
			// The droppable rectangle is in screen coordinates, and _x and _y are relative to the
			// parent, so the parent's place on screen is added to them.
			int[] parentPos = new int[2];
			((View) draggable.getParent()).getLocationOnScreen(parentPos);
			_rect.left = _pos[0];
			_rect.bottom = _pos[1] + droppable.getHeight();
			_rect.top = _pos[1];
			_rect.right = _pos[0] + droppable.getWidth();

			int xPos = (int) _x + parentPos[0];
			int yPos = (int) _y + parentPos[1];

			// Rect.intersect also shrinks _rect to the overlap; that is fine because _rect is
			// rebuilt on every call.
			return _rect.intersect(xPos, yPos, xPos + draggable.getWidth(), yPos
					+ draggable.getHeight());
		}

		/**
		 * Replace earlier bounds with the new one.
		 * 
		 * @param newBounds
		 *            the new position
		 */
		public void newBounds(Point newBounds) {
			_bounds = newBounds;
		}

		/**
		 * Calculate is view position is inbound or not
		 * 
		 * @param bounds
		 *            the bounds position
		 * @param xp
		 *            the x position of view
		 * @param yp
		 *            the y position of view
		 * @return the inbound result
		 */
		private boolean inBounds(Point bounds, float xp, float yp) {
			// Bounds are inclusive from zero to the given point on both axes.
			if (xp > bounds.x)
				return false;
			if (xp < 0)
				return false;
			if (yp > bounds.y)
				return false;
			if (yp < 0)
				return false;
			return true;
		}
	}
}
