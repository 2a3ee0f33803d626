/*
 * Connects a ScanActivity to its inflated layout. The constructor looks up the title bar, the
 * switch label and the switch icon, and stores them in the activity's fields. It then wires the
 * switch icon, the return view and the photo view to the activity's single scanOnClick handler,
 * which receives the clicked view. Every lookup is required, so a layout without one of these ids
 * makes the constructor throw instead of leaving a field null.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

public class ScanActivity_ViewBinding implements Unbinder {

    /**
     * Needs the activity's layout already inflated under source, since every view here is looked
     * up as required.
     */
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.scanTitleBar, "field 'titleBar'", LinearLayout.class);
        target.scanSwitchTv = Utils.findRequiredViewAsType(source, R.id.scanSwitchTv, "field 'scanSwitchTv'", TextView.class);
        View switchView = Utils.findRequiredView(source, R.id.scanSwitchIv, "field 'scanSwitchIv' and method 'scanOnClick'");
        target.scanSwitchIv = Utils.castView(switchView, R.id.scanSwitchIv, "field 'scanSwitchIv'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches scanOnClick once.
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scanOnClick(v);
            }
        });
        // The return and photo views are only click sources; no field keeps them.
        View returnView = Utils.findRequiredView(source, R.id.scanReturn, "method 'scanOnClick'");
        returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scanOnClick(v);
            }
        });
        View photoView = Utils.findRequiredView(source, R.id.scanPhoto, "method 'scanOnClick'");
        photoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scanOnClick(v);
            }
        });
    }

    /**
     * Nothing is released here, so the activity's fields keep their views and the listeners stay
     * set.
     */
    @Override
    public void unbind() {
    }
}
