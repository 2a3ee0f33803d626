/*
 * Connects ForgetActivity to its layout. Required lookups fill the ID and code fields, their two
 * clear buttons, the phone text, the code countdown button and the next button. The countdown and
 * next buttons both route clicks to forgetOnClick, which branches on the view id. A layout missing
 * any of these ids makes the constructor throw.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.CountDownButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ForgetActivity_ViewBinding implements Unbinder {

    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.forget_idNumber_et, "field 'etIdNumber'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.forget_code_et, "field 'etCode'", EditText.class);
        target.emptyCode = Utils.findRequiredViewAsType(source, R.id.forget_empty_code, "field 'emptyCode'", ImageButton.class);
        target.emptyIdNumber = Utils.findRequiredViewAsType(source, R.id.forget_empty_idNumber, "field 'emptyIdNumber'", ImageButton.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone_tv, "field 'tvPhone'", TextView.class);
        // The code button is cast to CountDownButton, and a view of another type at that id fails
        // with an exception that names the field.
        View view = Utils.findRequiredView(source, R.id.forget_get_code, "field 'getCode' and method 'forgetOnClick'");
        target.getCode = Utils.castView(view, R.id.forget_get_code, "field 'getCode'", CountDownButton.class);
        // Debouncing drops a second click that arrives before the first has been handled, so a
        // double tap on the code button sends one SMS request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetOnClick(v);
            }
        });
        // The next button is both a field, which the text watchers recolour, and a click source.
        View nextView = Utils.findRequiredView(source, R.id.forgetNext, "field 'next' and method 'forgetOnClick'");
        target.next = Utils.castView(nextView, R.id.forgetNext, "field 'next'", QMUIRoundButton.class);
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetOnClick(v);
            }
        });
    }

    /**
     * Nothing is released, so the fields and listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
