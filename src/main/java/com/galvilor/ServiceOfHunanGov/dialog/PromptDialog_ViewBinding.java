package com.galvilor.ServiceOfHunanGov.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import f.b.b;
import f.b.d_2;

/**
 * Binds PromptDialog's views; the two buttons are kept as fields and also routed to promptClick.
 */
public class PromptDialog_ViewBinding implements Unbinder {
    public PromptDialog_ViewBinding(final PromptDialog target, View source) {
        target.promptTitle = d_2.b(source, R.id.promptTitle, "field 'promptTitle'", TextView.class);
        target.promptContent = d_2.b(source, R.id.promptContent, "field 'promptContent'", TextView.class);
        // One lookup serves both the field and the click listener, so both refer to the same
        // widget.
        View view = d_2.a(source, R.id.promptCancel, "field 'promptCancel' and method 'promptClick'");
        target.promptCancel = d_2.a(view, R.id.promptCancel, "field 'promptCancel'", TextView.class);
        // promptClick switches on the view id, so passing v through lets one handler serve both
        // buttons.
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.promptClick(v);
            }
        });
        View view2 = d_2.a(source, R.id.promptConfirm, "field 'promptConfirm' and method 'promptClick'");
        target.promptConfirm = d_2.a(view2, R.id.promptConfirm, "field 'promptConfirm'", TextView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.promptClick(v);
            }
        });
    }

}
