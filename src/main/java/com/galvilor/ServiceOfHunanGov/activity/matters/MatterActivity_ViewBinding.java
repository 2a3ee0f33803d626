package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.b.b;
import f.b.d_2;

public class MatterActivity_ViewBinding implements Unbinder {
    public MatterActivity_ViewBinding(MatterActivity target, View source) {
        target.recyclerView = d_2.b(source, R.id.matterRecyclerView, "field \'recyclerView\'", RecyclerView.class);
        target.smartRefreshLayout = d_2.b(source, R.id.matterSmartRefreshLayout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
        target.mattype = d_2.b(source, R.id.matterType, "field \'mattype\'", TextView.class);
        target.matterCity = d_2.b(source, R.id.matterCity, "field \'matterCity\'", TextView.class);
        // Both click targets share matterClick, which tells them apart by view id.
        d_2.a(source, R.id.matterLlType, "method \'matterClick\'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View view) {
                        target.matterClick(view);
                    }
                });
        d_2.a(source, R.id.matterSearch, "method \'matterClick\'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View view) {
                        target.matterClick(view);
                    }
                });
    }
}
