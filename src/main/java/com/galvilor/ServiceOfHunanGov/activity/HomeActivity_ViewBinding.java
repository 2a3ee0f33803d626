/*
 * Assigns HomeActivity's radioGroup from source. The target is not kept and unbind clears nothing,
 * so the field stays set.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import d.a.d_2;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        target.radioGroup = d_2.b(source, R.id.naviRadioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
    }
}
