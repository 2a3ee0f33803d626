/*
 * Assigns CheckPayDoFragment's viewPager and tabLayout from the layout ids checkPayDoViewPager and
 * checkPayDoTabLayout using d_2.b. unbind nulls both fields.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import d.a.d_2;

public class CheckPayDoFragment_ViewBinding implements Unbinder {

    private CheckPayDoFragment target;

    public CheckPayDoFragment_ViewBinding(CheckPayDoFragment target, View source) {
        this.target = target;
        target.viewPager = d_2.b(source, R.id.checkPayDoViewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = d_2.b(source, R.id.checkPayDoTabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        CheckPayDoFragment target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes any repeated unbind return silently.
        this.target = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
