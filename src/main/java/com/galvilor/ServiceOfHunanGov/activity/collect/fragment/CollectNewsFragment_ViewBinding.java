package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.b.d_2;

/**
 * 功能：收藏-新闻-绑定控件
 */
public class CollectNewsFragment_ViewBinding implements Unbinder {

    public CollectNewsFragment_ViewBinding(CollectNewsFragment aFragment, View view) {
        aFragment.collectNewsNull = d_2.b(view, R.id.collectNewsNull, "field 'collectNewsNull'", ImageView.class);
        aFragment.recyclerView = d_2.b(view, R.id.collectNewsRecyclerView, "field 'recyclerView'", RecyclerView.class);
        aFragment.smartRefreshLayout = d_2.b(view, R.id.collectNewsSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }
}
