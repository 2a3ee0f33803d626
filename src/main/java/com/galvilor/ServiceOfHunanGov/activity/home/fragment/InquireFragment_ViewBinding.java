/*
 * Binds ten views of InquireFragment's layout to its public fields and sends clicks from five of
 * them to queryClick through debouncing listeners. The five click sources are the ids listed in
 * the fragment's @OnClick annotation, so the switch in queryClick sees exactly these ids. Every
 * lookup is a required one and throws if the view is missing or of another type.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.ObservableScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * All work happens in the constructor; there is nothing to undo later.
 */
public class InquireFragment_ViewBinding implements Unbinder {
    /**
     * target is final because each anonymous listener below captures it.
     */
    public InquireFragment_ViewBinding(final InquireFragment target, View source) {
        // querySearchBar is looked up once and serves as both the searchBar field and a click
        // source.
        View view = Utils.findRequiredView(source, R.id.querySearchBar, "field 'searchBar' and method 'queryClick'");
        target.searchBar = Utils.castView(view, R.id.querySearchBar, "field 'searchBar'", TextView.class);
        // The debouncing listener drops a repeat tap that arrives before the previous debounced
        // click is handled, so one tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.queryClick(clickedView);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.queryScrollView, "field 'scrollView'", ObservableScrollView.class);
        target.searchBarBg = Utils.findRequiredViewAsType(source, R.id.querySearchBarBg, "field 'searchBarBg'", RelativeLayout.class);
        target.notAvailable = Utils.findRequiredViewAsType(source, R.id.queryNotAvailable, "field 'notAvailable'", TextView.class);
        target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
        target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recordRecyclerView, "field 'recordRecyclerView'", RecyclerView.class);
        target.superviseRecyclerView = Utils.findRequiredViewAsType(source, R.id.superviseRecyclerView, "field 'superviseRecyclerView'", RecyclerView.class);
        target.legalCount = Utils.findRequiredViewAsType(source, R.id.legalMatterCount, "field 'legalCount'", TextView.class);
        target.personageCount = Utils.findRequiredViewAsType(source, R.id.personageMatterCount, "field 'personageCount'", TextView.class);
        target.departmentCount = Utils.findRequiredViewAsType(source, R.id.departmentMatterCount, "field 'departmentCount'", TextView.class);
        // The three matter cards have no fields; they are looked up only to receive click
        // listeners.
        view = Utils.findRequiredView(source, R.id.cardViewMatter1, "method 'queryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.queryClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewMatter2, "method 'queryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.queryClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewMatter3, "method 'queryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.queryClick(clickedView);
            }
        });
        // officeHistory is also click-only; queryClick chooses between history and login from the
        // fragment's loggedIn flag.
        view = Utils.findRequiredView(source, R.id.officeHistory, "method 'queryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.queryClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing is released.
    }
}
