/*
 * Connects an inflated UserActivity layout to the activity. The constructor looks up each view by
 * id, stores it in the matching public field of the target, and attaches click listeners to the
 * change-avatar and back views. Every lookup runs against the given source view, so the layout
 * must already be inflated.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

import app.main.ui.listener.UserReplaceHeadClickListener;
import app.main.ui.listener.UserReturnClickListener;

public class UserActivity_ViewBinding implements Unbinder {
    /**
     * Strings such as "field 'userName'" describe what each id is bound to, for the error reported
     * when a view is missing.
     */
    public UserActivity_ViewBinding(UserActivity target, View source) {
        target.userName = Utils.b(source, R.id.userName, "field 'userName'", TextView.class);
        target.userHead = Utils.b(source, R.id.userHead, "field 'userHead'", ImageView.class);
        target.userPhone = Utils.b(source, R.id.userPhone, "field 'userPhone'", TextView.class);
        target.userIDType = Utils.b(source, R.id.userIDType, "field 'userIDType'", TextView.class);
        target.titleBar = Utils.b(source, R.id.userTitleBar, "field 'titleBar'", RelativeLayout.class);
        target.userIDNumber = Utils.b(source, R.id.userIDNumber, "field 'userIDNumber'", TextView.class);
        target.userAuthLevel = Utils.b(source, R.id.userAuthLevel, "field 'userAuthLevel'", TextView.class);
        // findRequiredView fails with its description string when the id is absent, so a layout
        // without userReplaceHead or userReturn cannot be bound.
        Utils.findRequiredView(source, R.id.userReplaceHead, "method 'userClick'").setOnClickListener(new UserReplaceHeadClickListener(this, target));
        Utils.findRequiredView(source, R.id.userReturn, "method 'userClick'").setOnClickListener(new UserReturnClickListener(this, target));
    }

    @Override
    public void unbind() {
        throw new IllegalStateException();
    }
}
