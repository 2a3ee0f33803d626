/*
 * Binds MatterRecordActivity's RecyclerView and refresh layout by id into its public fields. A
 * missing or mistyped view makes the lookup throw with the quoted field name.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatterRecordActivity_ViewBinding implements Unbinder {

    public MatterRecordActivity_ViewBinding(MatterRecordActivity target, View source) {

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.matterRecordRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.matterRecordSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
    }

}
