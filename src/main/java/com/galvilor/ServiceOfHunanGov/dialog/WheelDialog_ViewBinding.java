package com.galvilor.ServiceOfHunanGov.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.weigan.loopview.LoopView;

import f.b.b;
import f.b.d_2;

/**
 * Binds the title and the wheel, and routes both buttons to wheelClick; the buttons are not stored
 * because WheelDialog has no fields for them.
 */
public class WheelDialog_ViewBinding implements Unbinder {

    public WheelDialog_ViewBinding(final WheelDialog target, View source) {
        target.textView = d_2.b(source, R.id.wheelName, "field 'textView'", TextView.class);
        target.loopView = d_2.b(source, R.id.wheelLoopView, "field 'loopView'", LoopView.class);
        // wheelClick tells the two buttons apart by view id.
        View view = d_2.a(source, R.id.wheelCancel, "method 'wheelClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.wheelClick(v);
            }
        });
        View view2 = d_2.a(source, R.id.wheelComplete, "method 'wheelClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.wheelClick(v);
            }
        });
    }



}
