/*
 * Connects PromptDialog's views and clicks. The constructor looks up each id in the inflated view,
 * assigns the typed views to the target's public fields, and forwards both button clicks to
 * promptClick, which switches on the view id. The lookups are required ones, so a layout lacking
 * an id, or holding a view that is not a TextView, makes binding throw.
 */
package com.galvilor.ServiceOfHunanGov.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromptDialog_ViewBinding implements Unbinder {
    public PromptDialog_ViewBinding(final PromptDialog target, View source) {
        target.promptTitle = Utils.findRequiredViewAsType(source, R.id.promptTitle, "field 'promptTitle'", TextView.class);
        target.promptContent = Utils.findRequiredViewAsType(source, R.id.promptContent, "field 'promptContent'", TextView.class);
        // One lookup serves both the field and the click listener. The debouncing listener drops
        // clicks that arrive in quick succession, so a double tap calls promptClick once.
        View view = Utils.findRequiredView(source, R.id.promptCancel, "field 'promptCancel' and method 'promptClick'");
        target.promptCancel = Utils.castView(view, R.id.promptCancel, "field 'promptCancel'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.promptClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.promptConfirm, "field 'promptConfirm' and method 'promptClick'");
        target.promptConfirm = Utils.castView(view2, R.id.promptConfirm, "field 'promptConfirm'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.promptClick(v);
            }
        });
    }

    /**
     * Releases nothing; the fields and listeners stay as the constructor left them.
     */
    @Override
    public void unbind() {
    }
}
