/*
 * Binds QueryFragment's views from the inflated layout root. Each required view is looked up by id
 * and cast into the fragment's public fields. The search bar, the three matter cards and the
 * history entry get click listeners built from this binding and the fragment. unbind clears the
 * target reference and nulls the ten view fields.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.view.ObservableScrollView;

import app.service.core.listener.MatterCard1ClickListener;
import app.service.core.listener.MatterCard2ClickListener;
import app.service.core.listener.MatterCard3ClickListener;
import app.service.core.listener.OfficeHistoryClickListener;
import app.service.core.listener.SearchBarClickListener;

/**
 * QueryFragment的View绑定
 */
public class QueryFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind, which sets it to null.
     */
    private QueryFragment target;

    public QueryFragment_ViewBinding(QueryFragment queryFragment, View v) {
        this.target = queryFragment;

        // The search bar is both a field and a click target, so it is found once as a plain View,
        // then cast, then given a listener. The description string names both uses and appears in
        // the exception thrown when the id is missing.
        View view = Utils.findRequiredView(v, R.id.querySearchBar, "field 'searchBar' and method 'queryClick'");
        queryFragment.searchBar = Utils.castView(view, R.id.querySearchBar, "field 'searchBar'", TextView.class);
        view.setOnClickListener(new SearchBarClickListener(this, queryFragment));
        // Each required lookup throws if the id is absent from the layout or the view has a
        // different type.
        queryFragment.scrollView = Utils.findRequiredViewAsType(v, R.id.queryScrollView, "field 'scrollView'", ObservableScrollView.class);
        queryFragment.hotRecyclerView = Utils.findRequiredViewAsType(v, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
        queryFragment.searchBarBg = Utils.findRequiredViewAsType(v, R.id.querySearchBarBg, "field 'searchBarBg'", RelativeLayout.class);
        queryFragment.recordRecyclerView = Utils.findRequiredViewAsType(v, R.id.recordRecyclerView, "field 'recordRecyclerView'", RecyclerView.class);
        queryFragment.superviseRecyclerView = Utils.findRequiredViewAsType(v, R.id.superviseRecyclerView, "field 'superviseRecyclerView'", RecyclerView.class);
        queryFragment.notAvailable = Utils.findRequiredViewAsType(v, R.id.queryNotAvailable, "field 'notAvailable'", TextView.class);
        queryFragment.personageCount = Utils.findRequiredViewAsType(v, R.id.personageMatterCount, "field 'personageCount'", TextView.class);
        queryFragment.legalCount = Utils.findRequiredViewAsType(v, R.id.legalMatterCount, "field 'legalCount'", TextView.class);
        queryFragment.departmentCount = Utils.findRequiredViewAsType(v, R.id.departmentMatterCount, "field 'departmentCount'", TextView.class);

        // These four views are only click targets, so they get listeners but are not kept in
        // fields.
        Utils.findRequiredView(v, R.id.cardViewMatter1, "method 'queryClick'")
                .setOnClickListener(new MatterCard1ClickListener(this, queryFragment));

        Utils.findRequiredView(v, R.id.cardViewMatter2, "method 'queryClick'")
                .setOnClickListener(new MatterCard2ClickListener(this, queryFragment));

        Utils.findRequiredView(v, R.id.cardViewMatter3, "method 'queryClick'")
                .setOnClickListener(new MatterCard3ClickListener(this, queryFragment));

        Utils.findRequiredView(v, R.id.officeHistory, "method 'queryClick'")
                .setOnClickListener(new OfficeHistoryClickListener(this, queryFragment));
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared. unbind must run at most
        // once, because a second call finds target null and fails on the first field assignment.
        QueryFragment target = this.target;
        this.target = null;
        // Only the fragment's field references are cleared; the listeners set in the constructor
        // remain on the views.
        target.searchBar = null;
        target.scrollView = null;
        target.hotRecyclerView = null;
        target.searchBarBg = null;
        target.recordRecyclerView = null;
        target.superviseRecyclerView = null;
        target.notAvailable = null;
        target.personageCount = null;
        target.legalCount = null;
        target.departmentCount = null;
    }
}
