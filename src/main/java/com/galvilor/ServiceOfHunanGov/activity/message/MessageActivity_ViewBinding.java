package com.galvilor.ServiceOfHunanGov.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.b.d_2;

public class MessageActivity_ViewBinding implements Unbinder {
    public MessageActivity_ViewBinding(MessageActivity target, View source) {

        target.recyclerView = d_2.b(source, R.id.messageRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = d_2.b(source, R.id.messageSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }
}
