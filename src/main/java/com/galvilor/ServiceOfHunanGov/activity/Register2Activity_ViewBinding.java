/*
 * Binds the Register2Activity layout to its activity: each view returned by d_2 for a layout id is
 * stored in a field of the target. Eighteen clickable views get a ButterKnife
 * DebouncingOnClickListener, and every one of them forwards the clicked view to the single handler
 * register2Click. Four arrays group related widgets so the activity can reach them by index, and
 * the element order in each array is the only thing that fixes those indexes. All the work happens
 * once in the constructor.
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
import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.R;

import d.a.d_2;

public class Register2Activity_ViewBinding implements Unbinder {
    /**
     * Runs once, with view as the layout root. The target parameter is final because each
     * anonymous listener below captures it and calls back into the activity on every click.
     */
    public Register2Activity_ViewBinding(final Register2Activity target, View view) {
        // One description string covers both a field and a click handler here, so the view is
        // obtained once as view2 and then reused for the CardView-typed field and for the
        // listener.
        View view2 = d_2.a(view, R.id.register2GetCode, "field 'getCode' and method 'register2Click'");
        target.getCode = d_2.a(view2, R.id.register2GetCode, "field 'getCode'", CardView.class);
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the
        // first has been handled, so a quick double tap reaches register2Click only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.register2Click(p0);
            }
        });
        // titleBar and radioGroup are bound as fields only; no click handler is attached to them
        // here.
        target.titleBar = d_2.b(view, R.id.register2TitleBar, "field 'titleBar'", RelativeLayout.class);
        target.radioGroup = d_2.b(view, R.id.radioGroup2RadioGroup, "field 'radioGroup'", RadioGroup.class);

        // From here on, each block binds one id only for its click and forwards to the same
        // register2Click. A new clickable view needs another block like this one, or its clicks
        // never reach the handler.
        d_2.a(view, R.id.register2Return, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.registerLegalType, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.registerDocumentType, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        // The empty_* ids registered as click sources are the same ids collected below into
        // emptyEtIBList, so those ImageButtons are both clickable and reachable by index.
        d_2.a(view, R.id.empty_legalName, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.empty_ID_number, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.empty_certificateNum, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.empty_phone, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.empty_code, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.empty_pwd, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.empty_affirmPwd, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.empty_enterpriseName, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.register2UserAgreement, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        // check_pwd and check_affirmPwd also get listeners here, and both are gathered into
        // checkIBList below.
        d_2.a(view, R.id.check_pwd, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.check_affirmPwd, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.idCardStartDateRL, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        d_2.a(view, R.id.CountriesRl, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        // register2 is the last of the eighteen click sources bound in this constructor.
        d_2.a(view, R.id.register2, "method 'register2Click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.register2Click(p0);
                    }
                });
        // checkIBList holds two ImageButtons in a fixed order: index 0 is check_pwd and index 1 is
        // check_affirmPwd.
        target.checkIBList = d_2.a(new ImageButton[]{d_2.b(view, R.id.check_pwd, "field 'checkIBList'", ImageButton.class)
                , d_2.b(view, R.id.check_affirmPwd, "field 'checkIBList'", ImageButton.class)});
        // editTextList indexes 0 to 7 are enterpriseName, certificateNum, phone, code, pwd,
        // affirmPwd, legalName and ID_number, in that order. Only this array sets the order; for
        // example, index 4 is et_pwd.
        target.editTextList = d_2.a(new EditText[]{d_2.b(view, R.id.et_enterpriseName, "field 'editTextList'", EditText.class)
                , d_2.b(view, R.id.et_certificateNum, "field 'editTextList'", EditText.class)
                , d_2.b(view, R.id.et_phone, "field 'editTextList'", EditText.class)
                , d_2.b(view, R.id.et_code, "field 'editTextList'", EditText.class)
                , d_2.b(view, R.id.et_pwd, "field 'editTextList'", EditText.class)
                , d_2.b(view, R.id.et_affirmPwd, "field 'editTextList'", EditText.class)
                , d_2.b(view, R.id.et_legalName, "field 'editTextList'", EditText.class)
                , d_2.b(view, R.id.et_ID_number, "field 'editTextList'", EditText.class)
        });
        // emptyEtIBList lists the empty_* buttons in the same name sequence as editTextList, so
        // index i in one pairs with index i in the other; for example, index 4 is empty_pwd beside
        // et_pwd. Reordering one array without the other breaks that pairing.
        target.emptyEtIBList = d_2.a(new ImageButton[]{
                d_2.b(view, R.id.empty_enterpriseName, "field 'emptyEtIBList'", ImageButton.class)
                , d_2.b(view, R.id.empty_certificateNum, "field 'emptyEtIBList'", ImageButton.class)
                , d_2.b(view, R.id.empty_phone, "field 'emptyEtIBList'", ImageButton.class)
                , d_2.b(view, R.id.empty_code, "field 'emptyEtIBList'", ImageButton.class)
                , d_2.b(view, R.id.empty_pwd, "field 'emptyEtIBList'", ImageButton.class)
                , d_2.b(view, R.id.empty_affirmPwd, "field 'emptyEtIBList'", ImageButton.class)
                , d_2.b(view, R.id.empty_legalName, "field 'emptyEtIBList'", ImageButton.class)
                , d_2.b(view, R.id.empty_ID_number, "field 'emptyEtIBList'", ImageButton.class)
        });
        // textViewList has six entries: 0 tv_LegalType, 1 tv_documentType, 2 tv_countries, 3
        // tv_idCardStartDate, 4 tv_idCardEndDate and 5 tvGetCode.
        target.textViewList = d_2.a(new TextView[]{
                d_2.b(view, R.id.tv_LegalType, "field 'textViewList'", TextView.class)
                , d_2.b(view, R.id.tv_documentType, "field 'textViewList'", TextView.class)
                , d_2.b(view, R.id.tv_countries, "field 'textViewList'", TextView.class)
                , d_2.b(view, R.id.tv_idCardStartDate, "field 'textViewList'", TextView.class)
                , d_2.b(view, R.id.tv_idCardEndDate, "field 'textViewList'", TextView.class)
                , d_2.b(view, R.id.tvGetCode, "field 'textViewList'", TextView.class)
        });
    }

    /**
     * Because nothing is cleared, repeated calls are harmless, and the activity's fields keep
     * pointing at its views after unbind.
     */
    @Override
    public void unbind() {
        // This binding keeps no references of its own, so there is nothing to release here.
    }
}
