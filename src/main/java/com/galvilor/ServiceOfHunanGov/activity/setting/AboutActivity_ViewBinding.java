/*
 * Binds AboutActivity to its inflated layout. The constructor looks up the required views, casts
 * them into the target's public fields, and routes clicks on the QR image to aboutOnClick through
 * ButterKnife's debouncing listener.
 */
package com.galvilor.ServiceOfHunanGov.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        View view;
        // findRequiredView throws with this description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.aboutQrCode, "field 'qrCode' and method 'aboutOnClick'");
        target.qrCode = Utils.castView(view, R.id.aboutQrCode, "field 'qrCode'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aboutOnClick(v);
            }
        });
        target.version = Utils.findRequiredViewAsType(source, R.id.aboutVersion, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
