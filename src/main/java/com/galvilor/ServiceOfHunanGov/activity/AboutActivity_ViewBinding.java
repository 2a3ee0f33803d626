/*
 * Connects AboutActivity to its layout. The constructor assigns three view fields from d_2 lookups
 * by id and attaches listeners to the QR image and return views. It keeps those two views so
 * unbind can detach the listeners again.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.service.common.activity.AboutQrCodeClickListener;
import app.service.common.activity.AboutReturnClickListener;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import d.a.d_2;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewAboutQrCode;

  private View viewAboutReturn;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;
    View view;
    // The QR view is looked up once and used three ways: as the activity's field, as a click
    // source, and as the view kept here for unbind.
    view = d_2.a(source, R.id.aboutQrCode, "field 'aboutQrCode' and method 'aboutClick'");
    target.aboutQrCode = d_2.a(view, R.id.aboutQrCode, "field 'aboutQrCode'", ImageView.class);
    viewAboutQrCode = view;
    view.setOnClickListener(new AboutQrCodeClickListener(this, target));
    target.aboutVersion = d_2.b(source, R.id.aboutVersion, "field 'aboutVersion'", TextView.class);
    target.titleBar = d_2.b(source, R.id.aboutTitleBar, "field 'titleBar'", RelativeLayout.class);
    view = d_2.a(source, R.id.aboutReturn, "method 'aboutClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new AboutReturnClickListener(this, target));
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutQrCode = null;
    target.aboutVersion = null;
    target.titleBar = null;

    // Removes the listeners set in the constructor, then drops the kept views.
    viewAboutQrCode.setOnClickListener(null);
    viewAboutQrCode = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
