/*
 * Binds MatterMyActivity's refresh layout and RecyclerView by id into its public fields. Each
 * lookup throws, quoting the field name, if its view is missing or of another type.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatterMyActivity_ViewBinding implements Unbinder {

    public MatterMyActivity_ViewBinding(MatterMyActivity target, View source) {

        // Both views must be bound before loadData, which calls methods on each of them.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.myMatterSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.myMatterRecyclerView, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }

}
