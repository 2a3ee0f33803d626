/*
 * Binds the settings layout into SettingActivity's four view fields and gives five views a
 * debouncing listener that forwards to settingClick, matching the five ids that method switches
 * on. unbind is empty, so nothing is cleared after binding.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.R;

import d.a.d_2;

public class SettingActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * Field-only bindings come first; settingExitLogin follows because it is both the exitLogin
     * field and a click source.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View view) {
        target.versionTv = d_2.b(view, R.id.settingVersion, "field 'versionTv'", TextView.class);
        target.titleBar = d_2.b(view, R.id.settingTitleBar, "field 'titleBar'", RelativeLayout.class);
        target.cacheSize = d_2.b(view, R.id.settingCacheSize, "field 'cacheSize'", TextView.class);
        // The exit button's view is obtained once and reused for the Button-typed field and its
        // listener.
        View view2 = d_2.a(view, R.id.settingExitLogin, "field 'exitLogin' and method 'settingClick'");
        target.exitLogin = d_2.a(view2, R.id.settingExitLogin, "field 'exitLogin'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingClick(p0);
            }
        });

        // Each remaining id is bound only for clicks. A new case in settingClick needs its own
        // block here, or that view never reaches the handler.
        d_2.a(view, R.id.settingReturn, "method 'settingClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.settingClick(p0);
                    }
                });
        d_2.a(view, R.id.settingClearCache, "method 'settingClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.settingClick(p0);
                    }
                });
        d_2.a(view, R.id.settingCheckUpdate, "method 'settingClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.settingClick(p0);
                    }
                });
        d_2.a(view, R.id.settingAboutUs, "method 'settingClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.settingClick(p0);
                    }
                });
    }
}
