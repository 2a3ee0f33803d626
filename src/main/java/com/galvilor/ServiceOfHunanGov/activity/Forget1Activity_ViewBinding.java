/*
 * Wires Forget1Activity's views: five controls get click listeners that each receive this binding
 * and the target, and four two-item lists are filled for the activity to reach by index. Lookups
 * are required, so a missing id fails at bind time with the quoted description, and unbind clears
 * nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

import app.main.core.listener.Forget1ReturnClickListener;
import app.main.core.listener.ForgetEmptyCodeClickListener;
import app.main.core.listener.ForgetEmptyIdCardClickListener;
import app.main.core.listener.ForgetGetCodeClickListener;
import app.main.core.listener.ForgetNextClickListener;

public class Forget1Activity_ViewBinding implements Unbinder {
  public Forget1Activity_ViewBinding(final Forget1Activity target, View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.forget1TitleBar, "field 'titleBar'", RelativeLayout.class);
    Utils.findRequiredView(source, R.id.forget1_retun, "method 'forget1OnClick'").setOnClickListener(new Forget1ReturnClickListener(this, target));
    Utils.findRequiredView(source, R.id.forgetGetCodeCardView, "method 'forget1OnClick'").setOnClickListener(new ForgetGetCodeClickListener(this, target));
    Utils.findRequiredView(source, R.id.forget_empty_idCard, "method 'forget1OnClick'").setOnClickListener(new ForgetEmptyIdCardClickListener(this, target));
    Utils.findRequiredView(source, R.id.forget_empty_code, "method 'forget1OnClick'").setOnClickListener(new ForgetEmptyCodeClickListener(this, target));
    Utils.findRequiredView(source, R.id.forgetNextCardView, "method 'forget1OnClick'").setOnClickListener(new ForgetNextClickListener(this, target));
    // Argument order sets list indexes: the ID card input is 0 and the code input 1. Required
    // lookups never return null, so listFilteringNull keeps both and each list has exactly two
    // items.
    target.editTextList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.forget_et_idCard, "field 'editTextList'", EditText.class), Utils.findRequiredViewAsType(source, R.id.forget_et_code, "field 'editTextList'", EditText.class));
    // The clear buttons are looked up a second time here, so each both carries a click listener
    // and sits in imageButtonList at the index of its field.
    target.imageButtonList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.forget_empty_idCard, "field 'imageButtonList'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.forget_empty_code, "field 'imageButtonList'", ImageButton.class));
    // Index 0 is the phone label and 1 the get-code label, which ResendTimer rewrites on each
    // tick.
    target.textViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.forget_tv_phone, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.forgetGetCodeTextView, "field 'textViewList'", TextView.class));
    // The get-code card is index 0, the card ResendTimer disables, and Next is index 1; both also
    // carry click listeners from the lookups above.
    target.cardViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.forgetGetCodeCardView, "field 'cardViewList'", CardView.class), Utils.findRequiredViewAsType(source, R.id.forgetNextCardView, "field 'cardViewList'", CardView.class));
  }

  @Override
  public void unbind() {
  }
}
