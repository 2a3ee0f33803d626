/*
 * Binds the views of HomeFragment's inflated layout to its public fields and routes clicks from
 * five of them to homeOnClick. Each lookup is a required one, so a missing id or a view of another
 * type makes ButterKnife throw while the binding is built, before any field is used. Views that
 * have both a field and a click handler are looked up once: the same View is cast into the field
 * and given the listener. The two booth lists are filled last, in booth order 1 to 4.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.MySmartRefreshLayout;
import com.galvilor.ServiceOfHunanGov.widget.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.widget.VerticalTextView;
import com.galvilor.ServiceOfHunanGov.widget.WeatherHeader;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Created with the fragment and the root view of its layout; all work happens in the constructor.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The source view must already hold the inflated layout, because every id below is resolved
     * against it.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.banner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'banner'", Banner.class);
        target.collectRecyclerView = Utils.findRequiredViewAsType(source, R.id.collectRecyclerView, "field 'collectRecyclerView'", RecyclerView.class);
        target.verticalTextview = Utils.findRequiredViewAsType(source, R.id.verticalTextView, "field 'verticalTextview'", VerticalTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.checkPayDoViewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.checkPayDoTabLayout, "field 'tabLayout'", TabLayout.class);
        target.convenienceRecyclerView = Utils.findRequiredViewAsType(source, R.id.convenienceRecyclerView, "field 'convenienceRecyclerView'", RecyclerView.class);
        target.weatherRecyclerView = Utils.findRequiredViewAsType(source, R.id.weatherRecyclerView, "field 'weatherRecyclerView'", RecyclerView.class);
        // The error text names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        View view = Utils.findRequiredView(source, R.id.homeSite, "field 'homeSite' and method 'homeOnClick'");
        target.homeSite = Utils.castView(view, R.id.homeSite, "field 'homeSite'", TextView.class);
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has been handled, so a quick double tap calls homeOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // homeOnClick gets the clicked view and can tell the five sources apart by their
                // id.
                target.homeOnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeMore, "field 'homeMore' and method 'homeOnClick'");
        target.homeMore = Utils.castView(view, R.id.homeMore, "field 'homeMore'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.homeOnClick(clickedView);
            }
        });
        target.homeSearchBar = Utils.findRequiredViewAsType(source, R.id.homeSearchBar, "field 'homeSearchBar'", CardView.class);
        target.weatherHeader = Utils.findRequiredViewAsType(source, R.id.weatherHeader, "field 'weatherHeader'", WeatherHeader.class);
        target.homeSearchBarBg = Utils.findRequiredViewAsType(source, R.id.homeSearchBarBg, "field 'homeSearchBarBg'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.homeScrollView, "field 'scrollView'", ObservableScrollView.class);
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homeSmartRefreshLayout, "field 'smartRefreshLayout'", MySmartRefreshLayout.class);
        // homeSearchContent has no field on the fragment; it is looked up only to receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.homeSearchContent, "method 'homeOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.homeOnClick(clickedView);
            }
        });
        // newsMore, like homeSearchContent, is bound for clicks only.
        view = Utils.findRequiredView(source, R.id.newsMore, "method 'homeOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.homeOnClick(clickedView);
            }
        });
        // booth2ImageView gets a click handler here and is also placed in boothImageList below;
        // both refer to the same View instance.
        view = Utils.findRequiredView(source, R.id.booth2ImageView, "method 'homeOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.homeOnClick(clickedView);
            }
        });
        // listFilteringNull drops null entries, but a required lookup throws instead of returning
        // null, so the list always holds four layouts: index 0 is homeBooth1 and index 3 is
        // homeBooth4.
        target.homeBoothList = Utils.listFilteringNull(new LinearLayout[]{Utils.findRequiredViewAsType(source, R.id.homeBooth1, "field 'homeBoothList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.homeBooth2, "field 'homeBoothList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.homeBooth3, "field 'homeBoothList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.homeBooth4, "field 'homeBoothList'", LinearLayout.class)});
        // Built the same way as homeBoothList, so index i of boothImageList is the image inside
        // booth layout i + 1, for example index 1 is booth2ImageView.
        target.boothImageList = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.booth1ImageView, "field 'boothImageList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.booth2ImageView, "field 'boothImageList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.booth3ImageView, "field 'boothImageList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.booth4ImageView, "field 'boothImageList'", ImageView.class)});
    }

    @Override
    public void unbind() {
        // Nothing is released.
    }
}
