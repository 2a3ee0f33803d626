/*
 * Assigns the seven view fields of ScoreActivity from the inflated layout by id and routes clicks
 * on the praise and trample views to scoreOnClick. Each lookup throws if its view is missing or of
 * another type. unbind is empty, so the fields and listeners stay attached after it is called.
 */
package com.galvilor.ServiceOfHunanGov.activity.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ScoreActivity_ViewBinding implements Unbinder {
  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    target.scoreName = Utils.findRequiredViewAsType(source, R.id.scoreName, "field 'scoreName'", TextView.class);
    target.scoreIcon = Utils.findRequiredViewAsType(source, R.id.scoreIcon, "field 'scoreIcon'", ImageView.class);
    View view;
    // The raw view is fetched first so the same instance can be cast for the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.scorePraise, "field 'scorePraise' and method 'scoreOnClick'");
    target.scorePraise = Utils.castView(view, R.id.scorePraise, "field 'scorePraise'", TextView.class);
    // The debounced listener drops rapid repeat clicks before they reach scoreOnClick. It passes
    // the clicked view, so the switch can tell praise from trample by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreOnClick(p0);
      }
    });
    target.scoreNumber = Utils.findRequiredViewAsType(source, R.id.scoreNumber, "field 'scoreNumber'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.scoreTrample, "field 'scoreTrample' and method 'scoreOnClick'");
    target.scoreTrample = Utils.castView(view, R.id.scoreTrample, "field 'scoreTrample'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreOnClick(p0);
      }
    });
    target.scoreStarLevel = Utils.findRequiredViewAsType(source, R.id.scoreStarLevel, "field 'scoreStarLevel'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.scoreRatingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
  }
}
