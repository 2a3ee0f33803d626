/*
 * Finds the skip button, tab layout and view pager by id in the inflated layout, checks each one's
 * type, and assigns them to MainActivity's bound fields. unbind is empty, so the fields keep their
 * views after unbinding.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.mBtnSkip = Utils.findRequiredViewAsType(source, R.id.mainSkip, "field 'mBtnSkip'", QMUIRoundButton.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mainTabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
