/*
 * Fills ReplyActivity's view fields from the inflated layout and attaches click listeners to the
 * back and send controls. Each required lookup throws when its id is absent from the layout, and
 * the error names the field or method given in the description string.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.Utils;

import common.app.core.activity.listener.ReplyReturnClickListener;
import common.app.core.activity.listener.ReplySendClickListener;

public class ReplyActivity_ViewBinding implements Unbinder {

    public ReplyActivity_ViewBinding(ReplyActivity activity, View source) {
        //初始化ReplyView状态
        activity.relativeLayout = Utils.findRequiredViewAsType(source, R.id.reply_relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        activity.replyRecyclerView = Utils.findRequiredViewAsType(source, R.id.replyRecyclerView, "field 'replyRecyclerView'", RecyclerView.class);
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replySwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        activity.replyEtMsg = Utils.findRequiredViewAsType(source, R.id.replyEtMsg, "field 'replyEtMsg'", EditText.class);
        //设置面板事件监听
        Utils.findRequiredView(source, R.id.reply_retun, "method 'AboutClick'").setOnClickListener(new ReplyReturnClickListener(this, activity));
        // The send view is bound twice: here as a click target, and below as textViewList index 2,
        // which SendCountDownTimer relabels and locks.
        Utils.findRequiredView(source, R.id.replySendMsg, "method 'AboutClick'").setOnClickListener(new ReplySendClickListener(this, activity));
        //初始化TextViewList
        activity.textViewList = Utils.listFilteringNull
        (
            new TextView[]{
                Utils.findRequiredViewAsType(source, R.id.replyTvContent, "field 'textViewList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.replyTvTitle, "field 'textViewList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.replySendMsg,"field 'textViewList'", TextView.class)
            }
        );
    }

    @Override
    public void unbind() {

    }
}
