/*
 * Checks that one PageChangeObserver, given two ViewPagers through addPageViewer, sends each page
 * selection to a single PageSelectedListener along with the pager it came from. Both pagers use a
 * three-page adapter, so setCurrentItem has valid positions 0 to 2.
 */
package framework.android.listener;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageChangeObserverTest {

	/**
	 * The adapter returns each page view itself as the item key, so isViewFromObject can compare
	 * by identity.
	 */
	private static ViewPager pager(Activity act) {
		ViewPager pager = new ViewPager(act);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() { return 3; }
			public boolean isViewFromObject(View view, Object object) { return view == object; }
			public Object instantiateItem(ViewGroup container, int position) {
				View page = new View(container.getContext());
				container.addView(page);
				return page;
			}
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		return pager;
	}

	@Test
	public void selectionsOfSeveralPagersReachOneListener() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		final ViewPager first = pager(act), second = pager(act);
		final List<String> calls = new ArrayList<String>();
		PageChangeObserver observer = new PageChangeObserver(new PageChangeObserver.PageSelectedListener() {
			public void onPageSelected(int page, ViewPager pager) {
				calls.add(page + (pager == first ? " first" : " second"));
			}
		});
		observer.addPageViewer(first);
		observer.addPageViewer(second);
		first.setCurrentItem(2);
		second.setCurrentItem(1);
		// Nothing is idled before this check, so the listener must be called synchronously and in
		// the order the selections were made.
		assertEquals("[2 first, 1 second]", calls.toString());
	}
}
