/*
 * Binds SettingActivity to its layout. The constructor resolves five required views, stores three
 * of them in the target's fields, and sends clicks from all five to settingOnClick through
 * debouncing listeners. settingOnClick switches on these same ids, so an id bound here with no
 * matching case there falls to its default branch and does nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.QMUICommonItemView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {

    /**
     * The local view is reused for every lookup, so each listener must be attached right after its
     * own findRequiredView and cast.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.settingClearCache, "field 'clearCache' and method 'settingOnClick'");
        target.clearCache = Utils.castView(view, R.id.settingClearCache, "field 'clearCache'", QMUICommonItemView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingCheckUpdate, "field 'checkUpdate' and method 'settingOnClick'");
        target.checkUpdate = Utils.castView(view, R.id.settingCheckUpdate, "field 'checkUpdate'", QMUICommonItemView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingLogOut, "field 'logOut' and method 'settingOnClick'");
        target.logOut = Utils.castView(view, R.id.settingLogOut, "field 'logOut'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingOnClick(v);
            }
        });
        // The about-us and feedback rows have no field in SettingActivity, so only their click
        // listeners are set.
        view = Utils.findRequiredView(source, R.id.settingAboutUs, "method 'settingOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingFeedback, "method 'settingOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingOnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
