/*
 * Assigns the message activity's list view and refresh layout from the given root view by id, with
 * a type check on each. unbind does nothing, so both fields keep their views afterwards.
 */
package com.galvilor.ServiceOfHunanGov.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
    public MessageActivity_ViewBinding(MessageActivity target, View source) {

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.messageRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.messageSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
