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

import f.b.b;
import f.b.d_2;

/**
 * Binds HomeFragment's view fields from the inflated layout and routes clicks on several views to
 * homeOnClick. Each id used here must exist in the fragment's layout with the listed view type.
 * The description strings name the HomeFragment field or method that each lookup serves.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.banner = d_2.b(source, R.id.homeBanner, "field 'banner'", Banner.class);
        target.collectRecyclerView = d_2.b(source, R.id.collectRecyclerView, "field 'collectRecyclerView'", RecyclerView.class);
        target.verticalTextview = d_2.b(source, R.id.verticalTextView, "field 'verticalTextview'", VerticalTextView.class);
        target.viewPager = d_2.b(source, R.id.checkPayDoViewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = d_2.b(source, R.id.checkPayDoTabLayout, "field 'tabLayout'", TabLayout.class);
        target.convenienceRecyclerView = d_2.b(source, R.id.convenienceRecyclerView, "field 'convenienceRecyclerView'", RecyclerView.class);
        target.weatherRecyclerView = d_2.b(source, R.id.weatherRecyclerView, "field 'weatherRecyclerView'", RecyclerView.class);
        // homeSite is looked up once as a plain View, so the same instance is both stored in the
        // field and given the click listener.
        View view = d_2.a(source, R.id.homeSite, "field 'homeSite' and method 'homeOnClick'");
        target.homeSite = d_2.a(view, R.id.homeSite, "field 'homeSite'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.homeOnClick(clickedView);
            }
        });
        view = d_2.a(source, R.id.homeMore, "field 'homeMore' and method 'homeOnClick'");
        target.homeMore = d_2.a(view, R.id.homeMore, "field 'homeMore'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.homeOnClick(clickedView);
            }
        });
        target.homeSearchBar = d_2.b(source, R.id.homeSearchBar, "field 'homeSearchBar'", CardView.class);
        target.weatherHeader = d_2.b(source, R.id.weatherHeader, "field 'weatherHeader'", WeatherHeader.class);
        target.homeSearchBarBg = d_2.b(source, R.id.homeSearchBarBg, "field 'homeSearchBarBg'", RelativeLayout.class);
        target.scrollView = d_2.b(source, R.id.homeScrollView, "field 'scrollView'", ObservableScrollView.class);
        target.newsRecyclerView = d_2.b(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = d_2.b(source, R.id.homeSmartRefreshLayout, "field 'smartRefreshLayout'", MySmartRefreshLayout.class);
        // homeSearchContent, newsMore and booth2ImageView are click-only here; no field is set
        // from these lookups, and each passes the clicked view to homeOnClick.
        view = d_2.a(source, R.id.homeSearchContent, "method 'homeOnClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.homeOnClick(clickedView);
            }
        });
        view = d_2.a(source, R.id.newsMore, "method 'homeOnClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.homeOnClick(clickedView);
            }
        });
        // booth2ImageView is also stored in boothImageList below. It is the only booth image that
        // gets a click listener.
        view = d_2.a(source, R.id.booth2ImageView, "method 'homeOnClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.homeOnClick(clickedView);
            }
        });
        // Element order is homeBooth1 to homeBooth4, so index i holds booth i+1.
        target.homeBoothList = d_2.a(new LinearLayout[]{d_2.b(source, R.id.homeBooth1, "field 'homeBoothList'", LinearLayout.class), d_2.b(source, R.id.homeBooth2, "field 'homeBoothList'", LinearLayout.class), d_2.b(source, R.id.homeBooth3, "field 'homeBoothList'", LinearLayout.class), d_2.b(source, R.id.homeBooth4, "field 'homeBoothList'", LinearLayout.class)});
        // Same order as homeBoothList, so boothImageList index i belongs to homeBoothList index i.
        target.boothImageList = d_2.a(new ImageView[]{d_2.b(source, R.id.booth1ImageView, "field 'boothImageList'", ImageView.class), d_2.b(source, R.id.booth2ImageView, "field 'boothImageList'", ImageView.class), d_2.b(source, R.id.booth3ImageView, "field 'boothImageList'", ImageView.class), d_2.b(source, R.id.booth4ImageView, "field 'boothImageList'", ImageView.class)});
    }

    /**
     * Fields and listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
        // Nothing is released.
    }
}
