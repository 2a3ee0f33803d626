/*
 * Connects RegisterLegalPersonFragment's public view fields to views in the inflated layout and
 * routes clicks to register2Click. The constructor looks up each id in source, checks its type,
 * and assigns it to the matching field. For nine ids it also installs a click listener that
 * forwards the view to register2Click, which then switches on the view id. Three of those ids are
 * also fields, while six exist only as click targets.
 */
package com.galvilor.ServiceOfHunanGov.activity.account.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.CountDownButton;

public class RegisterLegalPersonFragment_ViewBinding implements Unbinder {
  /**
   * Every lookup is required, so the layout must contain each id listed here or construction
   * fails.
   */
  public RegisterLegalPersonFragment_ViewBinding(final RegisterLegalPersonFragment target, View source) {
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.register2GetCode, "field 'getCode' and method 'register2Click'");
    // castView checks that the found view is a CountDownButton before assigning it to getCode.
    target.getCode = Utils.castView(view, R.id.register2GetCode, "field 'getCode'", CountDownButton.class);
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run register2Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register2Click(p0);
      }
    });
    // Fields with no click binding need only a typed lookup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup2RadioGroup, "field 'radioGroup'", RadioGroup.class);
    target.check_pwd = Utils.findRequiredViewAsType(source, R.id.check_pwd, "field 'check_pwd'", CheckBox.class);
    target.check_affirmPwd = Utils.findRequiredViewAsType(source, R.id.check_affirmPwd, "field 'check_affirmPwd'", CheckBox.class);
    target.et_enterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterpriseName, "field 'et_enterpriseName'", EditText.class);
    target.et_certificateNum = Utils.findRequiredViewAsType(source, R.id.et_certificateNum, "field 'et_certificateNum'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_affirmPwd = Utils.findRequiredViewAsType(source, R.id.et_affirmPwd, "field 'et_affirmPwd'", EditText.class);
    target.et_legalName = Utils.findRequiredViewAsType(source, R.id.et_legalName, "field 'et_legalName'", EditText.class);
    target.et_ID_number = Utils.findRequiredViewAsType(source, R.id.et_ID_number, "field 'et_ID_number'", EditText.class);
    target.empty_enterpriseName = Utils.findRequiredViewAsType(source, R.id.empty_enterpriseName, "field 'empty_enterpriseName'", ImageButton.class);
    target.empty_certificateNum = Utils.findRequiredViewAsType(source, R.id.empty_certificateNum, "field 'empty_certificateNum'", ImageButton.class);
    // empty_phone is bound both as a field and as a click target; its click clears the phone field
    // inside register2Click.
    view = Utils.findRequiredView(source, R.id.empty_phone, "field 'empty_phone' and method 'register2Click'");
    target.empty_phone = Utils.castView(view, R.id.empty_phone, "field 'empty_phone'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register2Click(p0);
      }
    });
    // These clear buttons get no click binding here; initView wires them through setActionType.
    target.empty_code = Utils.findRequiredViewAsType(source, R.id.empty_code, "field 'empty_code'", ImageButton.class);
    target.empty_pwd = Utils.findRequiredViewAsType(source, R.id.empty_pwd, "field 'empty_pwd'", ImageButton.class);
    target.empty_affirmPwd = Utils.findRequiredViewAsType(source, R.id.empty_affirmPwd, "field 'empty_affirmPwd'", ImageButton.class);
    target.empty_legalName = Utils.findRequiredViewAsType(source, R.id.empty_legalName, "field 'empty_legalName'", ImageButton.class);
    // Same dual binding as empty_phone, for the ID-number clear button.
    view = Utils.findRequiredView(source, R.id.empty_ID_number, "field 'empty_ID_number' and method 'register2Click'");
    target.empty_ID_number = Utils.castView(view, R.id.empty_ID_number, "field 'empty_ID_number'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register2Click(p0);
      }
    });
    target.tv_LegalType = Utils.findRequiredViewAsType(source, R.id.tv_LegalType, "field 'tv_LegalType'", TextView.class);
    target.tv_documentType = Utils.findRequiredViewAsType(source, R.id.tv_documentType, "field 'tv_documentType'", TextView.class);
    target.tv_countries = Utils.findRequiredViewAsType(source, R.id.tv_countries, "field 'tv_countries'", TextView.class);
    target.tv_idCardStartDate = Utils.findRequiredViewAsType(source, R.id.tv_idCardStartDate, "field 'tv_idCardStartDate'", TextView.class);
    target.tv_idCardEndDate = Utils.findRequiredViewAsType(source, R.id.tv_idCardEndDate, "field 'tv_idCardEndDate'", TextView.class);
    // The ids from here to the end have no field, only a forwarding listener.
    view = Utils.findRequiredView(source, R.id.registerLegalType, "method 'register2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerDocumentType, "method 'register2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register2UserAgreement, "method 'register2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardStartDate, "method 'register2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CountriesRl, "method 'register2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register2Click(p0);
      }
    });
    // The register button, whose click runs the validation and submit branch.
    view = Utils.findRequiredView(source, R.id.legalPersonRegister, "method 'register2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register2Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
