/*
 * Wires WheelDialog's views. The title TextView and the LoopView go into the target's fields. The
 * cancel and complete views are found only to attach debounced click listeners that forward to
 * wheelClick. Every lookup is required, so a layout missing one of these ids fails during binding.
 */
package com.galvilor.ServiceOfHunanGov.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.weigan.loopview.LoopView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WheelDialog_ViewBinding implements Unbinder {

    public WheelDialog_ViewBinding(final WheelDialog target, View source) {
        target.textView = Utils.findRequiredViewAsType(source, R.id.wheelName, "field 'textView'", TextView.class);
        target.loopView = Utils.findRequiredViewAsType(source, R.id.wheelLoopView, "field 'loopView'", LoopView.class);
        View view = Utils.findRequiredView(source, R.id.wheelCancel, "method 'wheelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wheelClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.wheelComplete, "method 'wheelClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wheelClick(v);
            }
        });
    }



    /**
     * Leaves the fields and listeners in place.
     */
    @Override
    public void unbind() {
    }
}
