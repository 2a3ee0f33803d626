/*
 * Binds RegisterNaturalPersonFragment to its inflated layout. The constructor finds each view by
 * id inside source, stores it in the fragment's public fields, and attaches click listeners that
 * forward to register1Click. It wires eight ids, the same ones listed in the fragment's @OnClick,
 * and register1Click tells them apart by view id. The fields stay null until this constructor has
 * run, and the fragment's initView dereferences them.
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

public class RegisterNaturalPersonFragment_ViewBinding implements Unbinder {

    /**
     * Every lookup is required: a missing id or a view of the wrong type raises an error whose
     * text is the description string, naming the field or method that needed the view.
     */
    public RegisterNaturalPersonFragment_ViewBinding(final RegisterNaturalPersonFragment target, View source) {

        target.etName = (EditText) Utils.findRequiredViewAsType(source, R.id.register_et_name, "field 'etName'", EditText.class);
        target.emptyName = (ImageButton) Utils.findRequiredViewAsType(source, R.id.register_empty_name, "field 'emptyName'", ImageButton.class);
        target.etIdNumber = (EditText) Utils.findRequiredViewAsType(source, R.id.register_et_idNumber, "field 'etIdNumber'", EditText.class);
        // A view that is both a field and a click target is found once and then cast, so the same
        // instance gets the field assignment and the listener.
        View emptyIdNumberView = Utils.findRequiredView(source, R.id.register_empty_idNumber, "field 'emptyIdNumber' and method 'register1Click'");
        target.emptyIdNumber = (ImageButton) Utils.castView(emptyIdNumberView, R.id.register_empty_idNumber, "field 'emptyIdNumber'", ImageButton.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs register1Click once.
        emptyIdNumberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.register1Click(view);
            }
        });
        target.etPhone = (EditText) Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'etPhone'", EditText.class);
        View emptyPhoneView = Utils.findRequiredView(source, R.id.register_empty_phone, "field 'emptyPhone' and method 'register1Click'");
        target.emptyPhone = (ImageButton) Utils.castView(emptyPhoneView, R.id.register_empty_phone, "field 'emptyPhone'", ImageButton.class);
        emptyPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.register1Click(view);
            }
        });
        // Views with no click entry in the fragment are only assigned here; their clear behaviour
        // is set up in the fragment's initView.
        target.etCode = (EditText) Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'etCode'", EditText.class);
        target.emptyCode = (ImageButton) Utils.findRequiredViewAsType(source, R.id.register_empty_code, "field 'emptyCode'", ImageButton.class);
        target.etPwd = (EditText) Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'etPwd'", EditText.class);
        target.emptyPwd = (ImageButton) Utils.findRequiredViewAsType(source, R.id.register_empty_pwd, "field 'emptyPwd'", ImageButton.class);
        target.checkPwd = (CheckBox) Utils.findRequiredViewAsType(source, R.id.register_check_pwd, "field 'checkPwd'", CheckBox.class);
        target.etAffirmPwd = (EditText) Utils.findRequiredViewAsType(source, R.id.register_et_affirmPwd, "field 'etAffirmPwd'", EditText.class);
        target.emptyAffirmPwd = (ImageButton) Utils.findRequiredViewAsType(source, R.id.register_empty_affirmPwd, "field 'emptyAffirmPwd'", ImageButton.class);
        target.checkAffirmPwd = (CheckBox) Utils.findRequiredViewAsType(source, R.id.register_check_affirmPwd, "field 'checkAffirmPwd'", CheckBox.class);
        View getCodeView = Utils.findRequiredView(source, R.id.registerCardViewCode, "field 'getCode' and method 'register1Click'");
        target.getCode = (CountDownButton) Utils.castView(getCodeView, R.id.registerCardViewCode, "field 'getCode'", CountDownButton.class);
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.register1Click(view);
            }
        });
        target.radioGroup = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.registerRadioGroup, "field 'radioGroup'", RadioGroup.class);
        target.certificateType = (TextView) Utils.findRequiredViewAsType(source, R.id.certificateType, "field 'certificateType'", TextView.class);

        target.registerStartDate = (TextView) Utils.findRequiredViewAsType(source, R.id.registerStartDate, "field 'registerStartDate'", TextView.class);
        target.registerEntDate = (TextView) Utils.findRequiredViewAsType(source, R.id.registerEntDate, "field 'registerEntDate'", TextView.class);
        target.registerCountries = (TextView) Utils.findRequiredViewAsType(source, R.id.registerCountries, "field 'registerCountries'", TextView.class);
        // Rows bound only for clicks are not stored in any field; where the fragment needs them,
        // it reaches them through rootView.findViewById.
        View certificateTypeRl = Utils.findRequiredView(source, R.id.certificateTypeRl, "method 'register1Click'");
        certificateTypeRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.register1Click(view);
            }
        });

        // The register button's click starts validation and, if every check passes, the
        // registration request.
        View personRegist = Utils.findRequiredView(source, R.id.naturalPersonRegister, "method 'register1Click'");
        personRegist.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.register1Click(view);
            }
        });

        Utils.findRequiredView(source, R.id.idCardStartTime, "method 'register1Click'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.register1Click(view);
            }
        });

        Utils.findRequiredView(source, R.id.registerCountriesRl, "method 'register1Click'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.register1Click(view);
            }
        });

        Utils.findRequiredView(source, R.id.registerUserAgreement, "method 'register1Click'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.register1Click(view);
            }
        });

    }

    /**
     * Does nothing: the fields keep their views and the listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
