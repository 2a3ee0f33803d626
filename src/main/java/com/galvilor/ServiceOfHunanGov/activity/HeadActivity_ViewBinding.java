/*
 * Stores HeadActivity's title bar and recycler view from source and attaches the return-button
 * listener. The target is kept so that unbind can clear those two fields.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import d.a.d_2;

import app.common.support.listener.HeadReturnClickListener;

public class HeadActivity_ViewBinding implements Unbinder {
    private HeadActivity target;

    public HeadActivity_ViewBinding(HeadActivity target, View source) {
        this.target = target;
        target.titleBar = d_2.b(source, R.id.headTitleBar, "field 'titleBar'", RelativeLayout.class);
        target.recyclerView = d_2.b(source, R.id.hedeRecyclerView, "field 'recyclerView'", RecyclerView.class);
        // The return view is not kept as a field; only its listener, holding this binding and the
        // target, is attached.
        d_2.a(source, R.id.headReturn, "method 'headClick'").setOnClickListener(new HeadReturnClickListener(this, target));
    }

    @Override
    public void unbind() {
        HeadActivity target = this.target;
        // A second unbind finds the target already null and returns, so repeated calls do nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.titleBar = null;
        target.recyclerView = null;
    }
}
