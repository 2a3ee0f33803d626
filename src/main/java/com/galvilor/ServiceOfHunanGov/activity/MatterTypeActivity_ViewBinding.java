/*
 * Fills MatterTypeActivity's title bar, the city and category tag flow layouts, and the
 * two-element textViewList from the inflated view, and sends clicks on the return button to a
 * MatterTypeClickListener. The list is built from an array, so its order is officeCity then
 * officePresentType. unbind is empty and releases nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import d.a.d_2;

import app.common.core.callback.MatterTypeClickListener;

public class MatterTypeActivity_ViewBinding implements Unbinder {
  public MatterTypeActivity_ViewBinding(final MatterTypeActivity target, View source) {
    target.titleBar = d_2.b(source, R.id.matterTypeTitleBar, "field 'titleBar'", RelativeLayout.class);

    target.cityFlowLayout = d_2.b(source, R.id.CityFlowLayout, "field 'cityFlowLayout'", TagFlowLayout.class);

    target.typeFlowLayout = d_2.b(source, R.id.TypeFlowLayout, "field 'typeFlowLayout'", TagFlowLayout.class);

    d_2.a(source, R.id.matterTypeReturn, "method 'OfficeTypeOnClick'").setOnClickListener(new MatterTypeClickListener(this, target));

    target.textViewList=d_2.a(new TextView[]{d_2.b(source, R.id.officeCity, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.officePresentType, "field 'textViewList'", TextView.class)});
  }

  @Override
  public void unbind() {
  }
}
