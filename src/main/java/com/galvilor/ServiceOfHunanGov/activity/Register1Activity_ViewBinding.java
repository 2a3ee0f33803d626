/*
 * Looks up the views of the first registration screen inside a root view, stores them in fields of
 * a Register1Activity, and attaches one click listener to each tappable view. Each listener
 * receives both this binding and the activity. All the work happens in the constructor in a single
 * pass. The ButterKnife lookups used here throw if an ID is missing or the view has the wrong
 * type, so the layout must contain every ID referenced below. The four lists at the end get their
 * index positions from the order of their array literals.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

import common.app.core.listener.CertificateTypeClickListener;
import common.app.core.listener.CheckAffirmPwdClickListener;
import common.app.core.listener.RegisterClickListener;
import common.app.core.listener.IdCardStartTimeClickListener;
import common.app.core.listener.CountriesClickListener;
import common.app.core.listener.UserAgreementClickListener;
import common.app.core.listener.GetCodeClickListener;
import common.app.core.listener.ReturnClickListener;
import common.app.core.listener.EmptyNameClickListener;
import common.app.core.listener.EmptyIdCardClickListener;
import common.app.core.listener.EmptyPhoneClickListener;
import common.app.core.listener.EmptyCodeClickListener;
import common.app.core.listener.EmptyPwdClickListener;
import common.app.core.listener.EmptyAffirmPwdClickListener;
import common.app.core.listener.CheckPwdClickListener;

public class Register1Activity_ViewBinding implements Unbinder {
  /**
   * target must be the activity whose layout sits under source. The fields are written directly
   * onto it, so they must be visible to this class and not private.
   */
  public Register1Activity_ViewBinding(final Register1Activity target, View source) {
    View view;
    // The code card is both stored as getCode and given a listener. castView checks that it is a
    // CardView, so a different view type at this ID fails here during binding rather than later.
    view = Utils.findRequiredView(source, R.id.registerCardViewCode, "field 'getCode' and method 'register1Click'");
    target.getCode = Utils.castView(view, R.id.registerCardViewCode, "field 'getCode'", CardView.class);
    view.setOnClickListener(new GetCodeClickListener(this, target));
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.registerTitleBar, "field 'titleBar'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.register1RadioGroup, "field 'radioGroup'", RadioGroup.class);
    // From here on, most lookups only attach a listener. The shared local view is overwritten each
    // time, so each setOnClickListener must come straight after its own lookup.
    view = Utils.findRequiredView(source, R.id.registerReturn, "method 'register1Click'");
    view.setOnClickListener(new ReturnClickListener(this, target));
    // The six register_empty_* views get listeners here and are looked up again further down as
    // ImageButtons for emptyEtIBList. Both lookups find the same view objects.
    view = Utils.findRequiredView(source, R.id.register_empty_name, "method 'register1Click'");
    view.setOnClickListener(new EmptyNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register_empty_idCard, "method 'register1Click'");
    view.setOnClickListener(new EmptyIdCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register_empty_phone, "method 'register1Click'");
    view.setOnClickListener(new EmptyPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register_empty_code, "method 'register1Click'");
    view.setOnClickListener(new EmptyCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register_empty_pwd, "method 'register1Click'");
    view.setOnClickListener(new EmptyPwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register_empty_affirmPwd, "method 'register1Click'");
    view.setOnClickListener(new EmptyAffirmPwdClickListener(this, target));
    // The two eye buttons get listeners here and are looked up again below for checkPassWrod. Both
    // lookups return the same ImageButton objects, so the listener and the list entry refer to one
    // view.
    view = Utils.findRequiredView(source, R.id.register_check_pwd, "method 'register1Click'");
    view.setOnClickListener(new CheckPwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.certificateTypeRl, "method 'register1Click'");
    view.setOnClickListener(new CertificateTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register_check_affirmPwd, "method 'register1Click'");
    view.setOnClickListener(new CheckAffirmPwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.register, "method 'register1Click'");
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.idCardStartTime, "method 'register1Click'");
    view.setOnClickListener(new IdCardStartTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.registerCountriesRl, "method 'register1Click'");
    view.setOnClickListener(new CountriesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.registerUserAgreement, "method 'register1Click'");
    view.setOnClickListener(new UserAgreementClickListener(this, target));
    // Index 0 is the register_check_pwd button and index 1 is register_check_affirmPwd, following
    // the order in the array.
    target.checkPassWrod = Utils.listFilteringNull(new ImageButton[] {
        Utils.findRequiredViewAsType(source, R.id.register_check_pwd, "field 'checkPassWrod'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.register_check_affirmPwd, "field 'checkPassWrod'", ImageButton.class)}
        );
    // The list order sets the indices: 0 register_et_name, 1 register_et_idCard, 2
    // register_et_phone, 3 register_et_code, 4 register_et_pwd, 5 register_et_affirmPwd.
    target.editTextList = Utils.listFilteringNull(new EditText[] {
        Utils.findRequiredViewAsType(source, R.id.register_et_name, "field 'editTextList'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.register_et_idCard, "field 'editTextList'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'editTextList'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'editTextList'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'editTextList'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.register_et_affirmPwd, "field 'editTextList'", EditText.class)}
        );
    // Same six IDs as the register_empty_* click targets above, with suffixes in the same order as
    // editTextList. The same index therefore picks the entries with matching suffixes, for example
    // index 4 pairs register_empty_pwd with register_et_pwd.
    target.emptyEtIBList = Utils.listFilteringNull(new ImageButton[] {
        Utils.findRequiredViewAsType(source, R.id.register_empty_name, "field 'emptyEtIBList'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.register_empty_idCard, "field 'emptyEtIBList'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.register_empty_phone, "field 'emptyEtIBList'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.register_empty_code, "field 'emptyEtIBList'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.register_empty_pwd, "field 'emptyEtIBList'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.register_empty_affirmPwd, "field 'emptyEtIBList'", ImageButton.class)}
        );
    // Five entries at indices 0 to 4, in the order listed. registergetCode at index 4 has a
    // separate ID from the registerCardViewCode card bound at the top.
    target.textViewList = Utils.listFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.register_certificateType, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.registerStartDate, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.registerDateClosed, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.registerCountries, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.registergetCode, "field 'textViewList'", TextView.class)}
        );
  }

  /**
   * Nothing is released here, so the target's fields and click listeners stay as the constructor
   * set them.
   */
  @Override
  public void unbind() {
  }
}
