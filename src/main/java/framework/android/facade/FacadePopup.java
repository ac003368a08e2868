/*
 * Shows and hides a FrameLayout of the activity as a popup, fading it in and out and swapping its
 * content. The one-argument constructor finds no frame, so changePopup must run before
 * changeContent, show or hide. The instance listens to both animations: hide only clears a flag,
 * and onAnimationEnd sets the frame to GONE once the fade-out ends. Errors in the constructors,
 * changePopup, changeContent and show are logged rather than thrown.
 */
package framework.android.facade;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public class FacadePopup implements Animation.AnimationListener
{
	private Activity mContext;
	private View mContent;
	private LayoutInflater mLayoutInflater;
	private FrameLayout mPopupView;
	private Animation mShowAnim, mHideAnim;
	private int mViewId=-1;
	/**
	 * The wanted visibility; onAnimationEnd reads it to decide whether to hide the frame.
	 */
	private boolean mIsVisible;
	
	public FacadePopup(Activity context)
	{
		// With a null activity every field stays unset.
		if(context==null)return;
		
		mContext=context;
		try
		{
			mLayoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mShowAnim=AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
			mHideAnim=AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
			mShowAnim.setAnimationListener(this);
			mHideAnim.setAnimationListener(this);
		}
		catch(Exception err)
		{
			onError(err);
		}
	}
	
	public FacadePopup(Activity context, int viewId)
	{
		if(context==null)return;
		
		mContext=context;
		mViewId=viewId;
		try
		{
			mPopupView=(FrameLayout)context.findViewById(mViewId);
			mLayoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mShowAnim=AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
			mHideAnim=AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
			mShowAnim.setAnimationListener(this);
			mHideAnim.setAnimationListener(this);
		}
		catch(Exception err)
		{
			onError(err);
		}
	}
	
	public View content()
	{
		return mContent;
	}
	
	private void onError(Exception err)
	{
		Log.e("error", "error in initializing FacadePopup "+err);
	}
	
	public void changePopup(int viewId)
	{
		try
		{
			mViewId=viewId;
			mPopupView=(FrameLayout)mContext.findViewById(mViewId);
		}
		catch(Exception err)
		{
			onError(err);
		}
	}
	
	public void changeContent(int layoutId)
	{
		try
		{
			mContent=mLayoutInflater.inflate(layoutId, null, false);
			// Replaces any earlier content, so the frame holds a single child that fills it.
			mPopupView.removeAllViews();
			mPopupView.addView(mContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		catch(Exception err)
		{
			onError(err);
			// On failure the content is cleared, so initialized reports false.
			mContent=null;
		}
	}
	
	public void changeContent(View content)
	{
		try
		{
			mContent=content;
			mPopupView.removeAllViews();
			mPopupView.addView(mContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		catch(Exception err)
		{
			onError(err);
			mContent=null;
		}
	}
	
	public void show()
	{
		try
		{
			// The frame is made visible before the fade-in starts so that the animation can be
			// seen.
			mPopupView.setVisibility(View.VISIBLE);
			mIsVisible=true;
			mPopupView.startAnimation(mShowAnim);
		}
		catch(Exception err)
		{
			onError(err);
		}
	}
	
	public void hide()
	{
		// The flag is cleared first; the frame stays visible during the fade and onAnimationEnd
		// hides it.
		mIsVisible=false;
		mPopupView.startAnimation(mHideAnim);
	}
	
	public boolean initialized()
	{
		return mContent!=null && mPopupView!=null;
	}
	
	public boolean isVisible()
	{
		// Still reports visible during a fade-out, until that animation ends.
		return mPopupView.getVisibility()==View.VISIBLE;
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		if(!mIsVisible) mPopupView.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		
	}
	
}
