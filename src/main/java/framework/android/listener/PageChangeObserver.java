/*
 * Routes page selections from any number of ViewPagers to one shared PageSelectedListener, passing
 * along which pager changed. addPageViewer sets a listener on each pager that forwards only
 * onPageSelected and ignores scroll events, and it replaces any page-change listener the pager had
 * before.
 */
package framework.android.listener;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Class allows to observe multiple ViewPagers on the single listener
 */
public class PageChangeObserver {

	private List<ViewPager> mPagers;
	private PageSelectedListener mListener;
	
	public PageChangeObserver(final PageSelectedListener listener) {
		mPagers = new ArrayList<ViewPager>();
		mListener = listener;
	}

	public void addPageViewer(final ViewPager pager){
		// A null pager, or a null listener given to the constructor, means the pager is neither
		// hooked nor kept.
		if(pager != null && mListener != null) {
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int page) {
					mListener.onPageSelected(page, pager);
				}
				
				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
				}
				
				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
			mPagers.add(pager);
		}
	}
	
	/**
	 * Notifies when page selection was changed at some controller
	 */
	public interface PageSelectedListener {

		void onPageSelected(int page, ViewPager pager);
	}
}
