/*
 * Pages a ViewPager through pre-built RecyclerViews, one per list entry, with a tab title per
 * position from the parallel titles array. Each RecyclerView is its own page key: instantiateItem
 * attaches and returns it, isViewFromObject compares by identity, and destroyItem removes the
 * object it is handed back.
 */
package app.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class RecyclerPagerAdapter extends PagerAdapter {
    public List<RecyclerView> pages;
    public String[] titles;

    public RecyclerPagerAdapter(List<RecyclerView> pages, String[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView view = pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page position, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
