/*
 * Reacts only to page selection in the guide ViewPager. Landing on the last image page while the
 * activity's firstLaunch flag is set clears the flag, shows the skip button and posts empty
 * message 0 to the activity's handler with no delay.
 */
package app.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;

public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	public final MainActivity activity;

	public GuidePageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// do nothing.
	}

	@Override
	public void onPageSelected(int position) {
		if (position == activity.imageViews.size() - 1) {
			// Clearing the flag makes this run only once, even if the last page is selected again
			// later.
			if (activity.firstLaunch) {
				activity.firstLaunch = false;
				activity.mBtnSkip.setVisibility(View.VISIBLE);
				activity.handler.sendEmptyMessageDelayed(0, 0);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// do nothing.
	}
}
