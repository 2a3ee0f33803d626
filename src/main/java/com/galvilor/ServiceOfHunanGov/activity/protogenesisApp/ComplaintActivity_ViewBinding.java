/*
 * Binds the ComplaintActivity layout in ButterKnife style. Each view is looked up by id and stored
 * in the matching public field, and click listeners go on IHaveAComplaint and complaintReturn, the
 * two ids ComplaintActivity.onClick switches on. Every lookup is required, so a layout missing any
 * id, or holding a view of the wrong type, fails in this constructor.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import app.core.main.ui.listener.ComplaintReturnClickListener;
import app.core.main.ui.listener.IHaveAComplaintClickListener;

public class ComplaintActivity_ViewBinding implements Unbinder {
    public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
        target.complaintNullBg = Utils.findRequiredViewAsType(source, R.id.complaintNullBg, "field 'complaintNullBg'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.complaintTitleBar, "field 'titleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.complaintRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.complaintRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // Each listener is given both this binding and the target activity.
        Utils.findRequiredView(source, R.id.IHaveAComplaint, "method 'onClick'").setOnClickListener(new IHaveAComplaintClickListener(this, target));
        Utils.findRequiredView(source, R.id.complaintReturn, "method 'onClick'").setOnClickListener(new ComplaintReturnClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
