/*
 * Connects MatterGuideActivity's annotated fields and its click method to views in the inflated
 * layout. The constructor looks up each id in source, checks its type, and assigns the result to
 * the target's fields. Lists are built in the same order as the ids in the activity's annotations.
 * The transaction view's clicks are routed to officeGuideOnClick through a debouncing listener.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MatterGuideActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup uses the "required" variant, which throws with the quoted field or method
   * description when an id is missing or has the wrong type. A layout without any one of these
   * views therefore fails at binding time.
   */
  public MatterGuideActivity_ViewBinding(final MatterGuideActivity target, View source) {
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'scrollView'", ObservableScrollView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.matterGuide_ratingBar, "field 'ratingBar'", RatingBar.class);
    LinearLayout proceduresflow = Utils.findRequiredViewAsType(source, R.id.matterGuide_Proceduresflow, "field 'proceduresflow'", LinearLayout.class);
    View view;
    // The same view is also entry 8 of textViewList, so it is both a bound text field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.matterGuide_transaction, "method 'officeGuideOnClick'");
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a fast double tap calls officeGuideOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.officeGuideOnClick(clickedView);
      }
    });
    // Index 0 is the in-page tab row and index 1 is the second row, the order the activity's
    // scroll listener and tab sync rely on.
    target.tabLayoutList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.matterGuide_tabLyout, "field 'tabLayoutList'", TabLayout.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_tabLyout2, "field 'tabLayoutList'", TabLayout.class));
    target.recyclerViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.essentialRecyclerView, "field 'recyclerViewList'", RecyclerView.class),Utils.findRequiredViewAsType(source, R.id.materialsRecyclerView, "field 'recyclerViewList'", RecyclerView.class),Utils.findRequiredViewAsType(source, R.id.faqRecyclerView, "field 'recyclerViewList'", RecyclerView.class),Utils.findRequiredViewAsType(source, R.id.chargeRecyclerView, "field 'recyclerViewList'", RecyclerView.class),Utils.findRequiredViewAsType(source, R.id.flowRecyclerView, "field 'recyclerViewList'", RecyclerView.class));
    // The 17 entries run from matterGuide_title at index 0 to matterGuide_notProcedures at index
    // 16, matching the activity's annotation order.
    target.textViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.matterGuide_title, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_deadline, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_present, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_isSubscribe, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_payment, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_expressage, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_isCharge, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_matterSite, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_transaction, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_materials, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_procedures, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_notFAQ, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.charge_tab_notIssue, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_FAQ, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_chargingSituation, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_notMaterials, "field 'textViewList'", TextView.class),Utils.findRequiredViewAsType(source, R.id.matterGuide_notProcedures, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
  }
}
