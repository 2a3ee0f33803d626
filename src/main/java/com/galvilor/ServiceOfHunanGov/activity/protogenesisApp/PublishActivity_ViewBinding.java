/*
 * Fills PublishActivity's view fields from the inflated layout and attaches its submit and return
 * listeners. Each required lookup throws when its id is missing from the layout, and the
 * description string names the field or method in that error. The submit card is looked up once
 * and used both as the publishBtSubmit field and as a click target.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.Utils;

import common.app.core.activity.listener.ReturnClickListener;
import common.app.core.activity.listener.SubmitClickListener;

public class PublishActivity_ViewBinding implements Unbinder {

    public PublishActivity_ViewBinding(PublishActivity activity, View source) {
        //控件初始化
        activity.titleBar = Utils.findRequiredViewAsType(source, R.id.publishTitleBar, "field 'titleBar'", RelativeLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.publishBtSubmit, "field 'publishBtSubmit' and method 'onClick'");
        activity.publishBtSubmit = Utils.castView(view1, R.id.publishBtSubmit, "field 'publishBtSubmit'", CardView.class);
        view1.setOnClickListener(new SubmitClickListener(this, activity));
        //设置点击监听
        View viewReturn = Utils.findRequiredView(source, R.id.publishReturn, "method 'onClick'");
        viewReturn.setOnClickListener(new ReturnClickListener(this, activity));
        //TextView List 初始化
        activity.textViewList = Utils.listFilteringNull
                (
                        new TextView[]{
                                Utils.findRequiredViewAsType(source, R.id.publishTitleCount, "field 'textViewList'", TextView.class)
                        }
                );
        //EditText List 初始化
        activity.editTextList = Utils.listFilteringNull
                (
                        new EditText[]{
                                Utils.findRequiredViewAsType(source, R.id.publishEtTitle, "field 'editTextList'", EditText.class),
                                Utils.findRequiredViewAsType(source, R.id.publishEtContent, "field 'editTextList'", EditText.class)
                        }
                );
    }

    @Override
    public void unbind() {

    }
}
