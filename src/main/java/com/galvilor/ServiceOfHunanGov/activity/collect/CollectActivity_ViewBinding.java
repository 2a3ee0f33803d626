/*
 * Connects CollectActivity's fields and its click handler to views found by id in the activity's
 * view. Each lookup uses Butter Knife's Utils, which throws if the id is absent or the view is not
 * the field's declared type, so the layout and the field types must agree. The three tabs and the
 * return control each get a debouncing listener that forwards to collectClick.
 */
package com.galvilor.ServiceOfHunanGov.activity.collect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CollectActivity_ViewBinding implements Unbinder {
    public CollectActivity_ViewBinding(final CollectActivity target, View source) {
        // The description string is used in the exception message when the view is missing from
        // the layout.
        View view = Utils.findRequiredView(source, R.id.collectApply, "field 'collectApply' and method 'collectClick'");
        target.collectApply = Utils.castView(view, R.id.collectApply, "field 'collectApply'", QMUIRoundButton.class);
        // DebouncingOnClickListener drops repeated clicks that arrive before the first has been
        // handled. A fast double tap therefore reaches collectClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.collectClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.collectMatter, "field 'collectMatter' and method 'collectClick'");
        // The cast here is to TextView, not QMUIRoundButton, so the layout's collectMatter view
        // must be a TextView.
        target.collectMatter = Utils.castView(view, R.id.collectMatter, "field 'collectMatter'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.collectClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.collectNews, "field 'collectNews' and method 'collectClick'");
        target.collectNews = Utils.castView(view, R.id.collectNews, "field 'collectNews'", QMUIRoundButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.collectClick(clicked);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.collectTitleBar, "field 'titleBar'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.collectViewPager, "field 'viewPager'", ViewPager.class);
        // collectReturn has no field; only its click listener is attached.
        Utils.findRequiredView(source, R.id.collectReturn, "method 'collectClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.collectClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
