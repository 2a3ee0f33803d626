/*
 * Fills MatterGuideActivity's public view fields from the views with the matching ids under
 * source, and sends clicks on matterGuide_more, guideReturn and matterGuide_transaction to three
 * listener classes. Each listener receives both this binding and the target. The list fields are
 * built from fixed arrays, so the index order the activity relies on is set here. unbind does
 * nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.view.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.view.StarRatingBar;
import com.google.android.material.tabs.TabLayout;

import d.a.d_2;

import f.c.a.a.GuideMoreClickListener;
import f.c.a.a.GuideReturnClickListener;
import f.c.a.a.GuideTransactionClickListener;

/**
 * Holds no fields of its own; all results are written into the target.
 */
public class MatterGuideActivity_ViewBinding implements Unbinder {
  public MatterGuideActivity_ViewBinding(MatterGuideActivity target, View source) {
    target.relativeLayout = d_2.b(source, R.id.guideTitleBar, "field 'relativeLayout'", RelativeLayout.class);
    View view;
    // matterGuide_more is both stored as a field and given a click listener, so it is fetched once
    // and reused.
    view = d_2.a(source, R.id.matterGuide_more, "field 'matterGuide_more' and method 'officeGuideOnClick'");
    target.matterGuide_more = d_2.a(view, R.id.matterGuide_more, "field 'matterGuide_more'", ImageButton.class);
    view.setOnClickListener(new GuideMoreClickListener(this, target));
    target.scrollView = d_2.b(source, R.id.observableScrollView, "field 'scrollView'", ObservableScrollView.class);
    target.ratingBar = d_2.b(source, R.id.matterGuide_ratingBar, "field 'ratingBar'", StarRatingBar.class);
    LinearLayout proceduresflow = d_2.b(source, R.id.matterGuide_Proceduresflow, "field 'proceduresflow'", LinearLayout.class);
    view = d_2.a(source, R.id.guideReturn, "method 'officeGuideOnClick'");
    view.setOnClickListener(new GuideReturnClickListener(this, target));
    // The same matterGuide_transaction view is also entry 8 of textViewList below, so it is both a
    // click target and one of the text views.
    view = d_2.a(source, R.id.matterGuide_transaction, "method 'officeGuideOnClick'");
    view.setOnClickListener(new GuideTransactionClickListener(this, target));
    // get(0) is matterGuide_tabLyout and get(1) is matterGuide_tabLyout2, which is the order
    // initView uses.
    target.tabLayoutList = d_2.a(new TabLayout[]{
        d_2.b(source, R.id.matterGuide_tabLyout, "field 'tabLayoutList'", TabLayout.class),
        d_2.b(source, R.id.matterGuide_tabLyout2, "field 'tabLayoutList'", TabLayout.class)});
    // Order: 0 essential, 1 materials, 2 FAQ, 3 charge, 4 flow. This differs from the tab order,
    // where flow is tab 2, so a tab index cannot be used here directly.
    target.recyclerViewList = d_2.a(new RecyclerView[]{
        d_2.b(source, R.id.essentialRecyclerView, "field 'recyclerViewList'", RecyclerView.class),
        d_2.b(source, R.id.materialsRecyclerView, "field 'recyclerViewList'", RecyclerView.class),
        d_2.b(source, R.id.faqRecyclerView, "field 'recyclerViewList'", RecyclerView.class),
        d_2.b(source, R.id.chargeRecyclerView, "field 'recyclerViewList'", RecyclerView.class),
        d_2.b(source, R.id.flowRecyclerView, "field 'recyclerViewList'", RecyclerView.class)});
    // Seventeen views in a fixed order, for example 0 is the title, 8 is the transaction view and
    // 16 is notProcedures; code that indexes this list depends on that order.
    target.textViewList = d_2.a(new TextView[]{
        d_2.b(source, R.id.matterGuide_title, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_deadline, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_present, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_isSubscribe, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_payment, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_expressage, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_isCharge, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_matterSite, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_transaction, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_materials, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_procedures, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_notFAQ, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.charge_tab_notIssue, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_FAQ, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_chargingSituation, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_notMaterials, "field 'textViewList'", TextView.class),
        d_2.b(source, R.id.matterGuide_notProcedures, "field 'textViewList'", TextView.class)});
  }

  /**
   * Leaves every field set on the target, because nothing is cleared here.
   */
  public void unbind() {
  }
}
