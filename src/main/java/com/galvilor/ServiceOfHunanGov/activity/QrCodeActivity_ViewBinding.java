/*
 * Binds the QR screen's layout to a QrCodeActivity. It stores the flash label, flash button and
 * title bar in the activity's fields and attaches click listeners to the flash, back and gallery
 * views, giving each listener this binding and the activity.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

import app.client.core.listener.QrBackClickListener;
import app.client.core.listener.QrFlashSwitchClickListener;
import app.client.core.listener.QrPhotoClickListener;

public class QrCodeActivity_ViewBinding implements Unbinder {
    public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
        target.codeSwitchTv = Utils.findRequiredViewAsType(source, R.id.codeSwitchTv, "field 'codeSwitchTv'",
                TextView.class);
        // findRequiredView throws if source has no view with this id, and its message names the
        // field and method; the same view is then cast and stored.
        View view = Utils.findRequiredView(source, R.id.codeSwitchIv, "field 'codeSwitchIv' and method 'qrCodeClick'");
        target.codeSwitchIv = Utils.castView(view, R.id.codeSwitchIv, "field 'codeSwitchIv'",
                ImageView.class);
        view.setOnClickListener(new QrFlashSwitchClickListener(this, target));
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.qrCodeTitleBar, "field 'titleBar'",
                LinearLayout.class);
        // The view variable is reused here; the back and gallery views get listeners but are not
        // stored in the activity.
        view = Utils.findRequiredView(source, R.id.qrCodeBack, "method 'qrCodeClick'");
        view.setOnClickListener(new QrBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.code_photo, "method 'qrCodeClick'");
        view.setOnClickListener(new QrPhotoClickListener(this, target));
    }

    @Override
    public void unbind() {

    }
}
