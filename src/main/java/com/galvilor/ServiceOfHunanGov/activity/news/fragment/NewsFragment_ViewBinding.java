/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to their views in the inflated
 * layout by id. The Butter Knife lookups throw if a view is missing or of the wrong type. unbind
 * does nothing, so both fields keep their references.
 */
package com.galvilor.ServiceOfHunanGov.activity.news.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newsSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
