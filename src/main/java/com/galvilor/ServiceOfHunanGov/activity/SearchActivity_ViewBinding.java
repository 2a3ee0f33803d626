/*
 * Binds the search layout into SearchActivity's fields and routes three clickable views,
 * emptySearch, searchCancel and searchEmptyHistory, to seaechClick through debouncing listeners.
 * It keeps the target so that unbind can null the six view fields afterwards.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import d.a.d_2;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
     * cleared.
     */
    private SearchActivity target;

    public SearchActivity_ViewBinding(final SearchActivity target, View view) {
        this.target = target;
        target.etSearch = d_2.b(view, R.id.searchEt, "field 'etSearch'", EditText.class);
        // emptySearch is both a field and a click source, so its view is obtained once and reused
        // for both.
        View view2 = d_2.a(view, R.id.emptySearch, "field 'emptySearch' and method 'seaechClick'");
        target.emptySearch = d_2.a(view2, R.id.emptySearch, "field 'emptySearch'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.seaechClick(p0);
            }
        });
        target.searchBarCardView = d_2.b(view, R.id.searchBarCardView, "field 'searchBarCardView'", CardView.class);
        target.recyclerView = d_2.b(view, R.id.searchRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchFlowLayout = d_2.b(view, R.id.searchHotFlowLayout, "field 'searchFlowLayout'", TagFlowLayout.class);
        d_2.a(view, R.id.searchCancel, "method 'seaechClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.seaechClick(p0);
                    }
                });
        d_2.a(view, R.id.searchEmptyHistory, "method 'seaechClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.seaechClick(p0);
                    }
                });
        // Index order matters: SearchActivity shows and hides get(0) and get(1), which are
        // searchHistoy and searchEmptyHistory. searchEmptyHistory is also the clear-history click
        // source bound above.
        target.textViewList = d_2.a(new TextView[]{d_2.b(view, R.id.searchHistoy, "field 'textViewList'", TextView.class)
                , d_2.b(view, R.id.searchEmptyHistory, "field 'textViewList'", TextView.class)
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws IllegalStateException. Only fields are nulled; the click
        // listeners set in the constructor stay on their views and still hold the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etSearch = null;
        target.emptySearch = null;
        target.searchBarCardView = null;
        target.recyclerView = null;
        target.searchFlowLayout = null;
        target.textViewList = null;
    }
}
