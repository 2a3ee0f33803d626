/*
 * Fills a GestureActivity's view fields from its layout: the constructor finds the pattern
 * indicator, the pattern locker and the tip label under the given root view and assigns them.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;

import butterknife.internal.Utils;

public class GestureActivity_ViewBinding implements Unbinder {
  public GestureActivity_ViewBinding(GestureActivity target, View source) {
    // Each lookup throws, quoting the field name, if the id is missing or the view has another
    // type.
    target.patternIndicatorView = Utils.findRequiredViewAsType(source, R.id.pattern_indicator_view, "field 'patternIndicatorView'", PatternIndicatorView.class);
    target.patternLockerView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockerView'", PatternLockerView.class);
    target.gesture_tip = Utils.findRequiredViewAsType(source, R.id.gesture_tip, "field 'gesture_tip'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
