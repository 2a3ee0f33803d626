/*
 * Binds the OCR screen's views: the constructor stores the title bar on the activity and attaches
 * click listeners to the return, grade 3 and grade 4 buttons.
 */
package com.galvilor.ServiceOfHunanGov.activity.certification;

import android.view.View;
import android.widget.RelativeLayout;

import app.common.core.activity.OcrGrade3Listener;
import app.common.core.activity.OcrGrade4Listener;
import app.common.core.activity.OcrReturnListener;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.Utils;

public class OcrActivity_ViewBinding implements Unbinder {
  /**
   * Each button has its own listener class, but all three report to ocrOnClick, which dispatches
   * on the view id.
   */
  public OcrActivity_ViewBinding(final OcrActivity target, View source) {
    // titleBar is the field loadData passes to setTranslucentStatusBar; the description string is
    // what Butter Knife reports if the view is absent from the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.ocrTitleBar, "field 'titleBar'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.ocrReturn, "method 'ocrOnClick'");
    view.setOnClickListener(new OcrReturnListener(this, target));
    View grade3View = Utils.findRequiredView(source, R.id.ocrGrade3, "method 'ocrOnClick'");
    grade3View.setOnClickListener(new OcrGrade3Listener(this, target));
    View grade4View = Utils.findRequiredView(source, R.id.ocrGrade4, "method 'ocrOnClick'");
    grade4View.setOnClickListener(new OcrGrade4Listener(this, target));
  }

  /**
   * Nothing is cleared here, so titleBar and the three listeners stay attached after unbinding.
   */
  @Override
  public void unbind() {
  }
}
