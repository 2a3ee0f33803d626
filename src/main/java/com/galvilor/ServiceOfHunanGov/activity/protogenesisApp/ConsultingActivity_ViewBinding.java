/*
 * Binds the ConsultingActivity layout. Each view is looked up by id and stored in its public
 * field, and click listeners go on consult_SendMsg and consultRetun, the ids ConsultOnClick
 * handles. Every lookup is required, so a missing id or a view of the wrong type fails during
 * construction.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.Utils;

import app.core.main.ui.listener.ConsultReturnClickListener;
import app.core.main.ui.listener.SendMsgClickListener;

public class ConsultingActivity_ViewBinding implements Unbinder {
    public ConsultingActivity_ViewBinding(ConsultingActivity target, View source) {
        target.consultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.consultRefreshLayout, "field 'consultRefreshLayout'", SwipeRefreshLayout.class);
        target.tileBar = Utils.findRequiredViewAsType(source, R.id.consultTileBar, "field 'tileBar'", RelativeLayout.class);
        target.consultRecyclerView = Utils.findRequiredViewAsType(source, R.id.consultRecyclerView, "field 'consultRecyclerView'", RecyclerView.class);
        target.consult_EtMsg = Utils.findRequiredViewAsType(source, R.id.consult_EtMsg, "field 'consult_EtMsg'", EditText.class);
        // A single lookup serves as both the field and the click target. castView checks that it
        // is a TextView before it is stored.
        View view = Utils.findRequiredView(source, R.id.consult_SendMsg, "field 'consult_SendMsg' and method 'ConsultOnClick'");
        target.consult_SendMsg = Utils.castView(view, R.id.consult_SendMsg, "field 'consult_SendMsg'", TextView.class);
        // The listener gets this binding and the activity.
        view.setOnClickListener(new SendMsgClickListener(this, target));
        target.consulttBg = Utils.findRequiredViewAsType(source, R.id.consulttBg, "field 'consulttBg'", ImageView.class);
        // The return button is only given a listener and is not stored in any field.
        Utils.findRequiredView(source, R.id.consultRetun, "method 'ConsultOnClick'").setOnClickListener(new ConsultReturnClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
