/*
 * Binds HomeFragment's view fields to views in the inflated layout, attaches click listeners, and
 * undoes both in unbind. The constructor looks up each view by id in source and writes it into the
 * target's public fields, so initView, which dereferences those fields, needs this binding to have
 * run first. Five views get listener objects built with this binding and the target. The binding
 * keeps those five views so unbind can clear their listeners. unbind nulls the target's fields and
 * the kept views, and returns at once if it is called again.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.view.MySmartRefreshLayout;
import com.galvilor.ServiceOfHunanGov.view.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.view.VerticalTextview;
import com.galvilor.ServiceOfHunanGov.view.WeatherHeader;
import com.youth.banner.Banner;

import d.a.Utils;

import f.c.a.g.ConvenienceClickListener;
import f.c.a.g.HomeMoreClickListener;
import f.c.a.g.HomeSiteClickListener;
import f.c.a.g.NewsMoreClickListener;
import f.c.a.g.SearchClickListener;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View viewHomeSite;
    private View viewHomeMore;
    private View viewConvenience;
    private View viewHomeSearchContent;
    private View viewNewsMore;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        View view;
        // homeSite is both a field and a click source, so it goes through findRequiredView and
        // castView instead of a single typed lookup.
        view = Utils.findRequiredView(source, R.id.homeSite, "field \'homeSite\' and method \'homeOnClick\'");
        target.homeSite = Utils.castView(view, R.id.homeSite, "field \'homeSite\'", TextView.class);
        viewHomeSite = view;
        view.setOnClickListener(new HomeSiteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.homeMore, "field \'homeMore\' and method \'homeOnClick\'");
        target.homeMore = Utils.castView(view, R.id.homeMore, "field \'homeMore\'", ImageView.class);
        viewHomeMore = view;
        view.setOnClickListener(new HomeMoreClickListener(this, target));
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field \'homeBanner\'", Banner.class);
        target.homeSearchBar = Utils.findRequiredViewAsType(source, R.id.homeSearchBar, "field \'homeSearchBar\'", CardView.class);
        target.weatherHeader = Utils.findRequiredViewAsType(source, R.id.weatherHeader, "field \'weatherHeader\'", WeatherHeader.class);
        target.homeSearchBarBg = Utils.findRequiredViewAsType(source, R.id.homeSearchBarBg, "field \'homeSearchBarBg\'", RelativeLayout.class);
        // Field names and ids differ here: scrollView is bound to R.id.homeScrollView, and further
        // down smartRefreshLayout is bound to R.id.homeSmartRefreshLayout. Renaming either id
        // means changing these lines.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.homeScrollView, "field \'scrollView\'", ObservableScrollView.class);
        view = Utils.findRequiredView(source, R.id.convenienceView, "field \'convenienceView\' and method \'homeOnClick\'");
        target.convenienceView = Utils.castView(view, R.id.convenienceView, "field \'convenienceView\'", ImageView.class);
        viewConvenience = view;
        view.setOnClickListener(new ConvenienceClickListener(this, target));
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field \'newsRecyclerView\'", RecyclerView.class);
        target.verticalTextview = Utils.findRequiredViewAsType(source, R.id.verticalTextview, "field \'verticalTextview\'", VerticalTextview.class);
        target.collectRecyclerView = Utils.findRequiredViewAsType(source, R.id.collectRecyclerView, "field \'collectRecyclerView\'", RecyclerView.class);
        target.weatherRecyclerView = Utils.findRequiredViewAsType(source, R.id.weatherRecyclerView, "field \'weatherRecyclerView\'", RecyclerView.class);
        target.convenienceRecyclerView = Utils.findRequiredViewAsType(source, R.id.convenienceRecyclerView, "field \'convenienceRecyclerView\'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homeSmartRefreshLayout, "field \'smartRefreshLayout\'", MySmartRefreshLayout.class);
        // homeSearchContent and newsMore have no field on the fragment. They are looked up only to
        // receive a listener.
        view = Utils.findRequiredView(source, R.id.homeSearchContent, "method \'homeOnClick\'");
        viewHomeSearchContent = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.newsMore, "method \'homeOnClick\'");
        viewNewsMore = view;
        view.setOnClickListener(new NewsMoreClickListener(this, target));
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // target is cleared first, so a repeated unbind finds null and returns without touching
        // the views that were already nulled.
        if (target == null) {
            return;
        }
        this.target = null;
        target.homeSite = null;
        target.homeMore = null;
        target.homeBanner = null;
        target.homeSearchBar = null;
        target.weatherHeader = null;
        target.homeSearchBarBg = null;
        target.scrollView = null;
        target.convenienceView = null;
        target.newsRecyclerView = null;
        target.verticalTextview = null;
        target.collectRecyclerView = null;
        target.weatherRecyclerView = null;
        target.convenienceRecyclerView = null;
        target.smartRefreshLayout = null;
        // Removing the listeners drops the listener objects, which were constructed holding the
        // target fragment.
        viewHomeSite.setOnClickListener(null);
        viewHomeSite = null;
        viewHomeMore.setOnClickListener(null);
        viewHomeMore = null;
        viewConvenience.setOnClickListener(null);
        viewConvenience = null;
        viewHomeSearchContent.setOnClickListener(null);
        viewHomeSearchContent = null;
        viewNewsMore.setOnClickListener(null);
        viewNewsMore = null;
    }
}
