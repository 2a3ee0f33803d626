/*
 * Fills StudentActivity's view fields from the inflated layout and gives each of its five buttons
 * its own click listener class. Each required lookup throws when its id is absent, and its
 * description string names the field or method in the error. Both input lists are built in a fixed
 * order that StudentActivity reads by index.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.Utils;

import common.app.core.activity.listener.StudentQueryClickListener;
import common.app.core.activity.listener.StudentResetClickListener;
import common.app.core.activity.listener.StudentReturnClickListener;
import common.app.core.activity.listener.ClearIdClickListener;
import common.app.core.activity.listener.ClearNameClickListener;

public class StudentActivity_ViewBinding implements Unbinder {

    public StudentActivity_ViewBinding(StudentActivity activity, View source) {
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.queryRecyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.titleBar = Utils.findRequiredViewAsType(source, R.id.studentTitleBar, "field 'titleBar'", RelativeLayout.class);
        activity.notInformation = Utils.findRequiredViewAsType(source, R.id.notInformation, "field 'notInformation'", TextView.class);
        //设置点击监听
        View view0 = Utils.findRequiredView(source, R.id.ImmediatelyQuery, "method 'StudentOnClick'");
        view0.setOnClickListener(new StudentQueryClickListener(this, activity));
        View view2 = Utils.findRequiredView(source, R.id.ResetInformation, "method 'StudentOnClick'");
        view2.setOnClickListener(new StudentResetClickListener(this, activity));
        View view3 = Utils.findRequiredView(source, R.id.studentRetun, "method 'StudentOnClick'");
        view3.setOnClickListener(new StudentReturnClickListener(this, activity));
        // The two clear buttons are bound here as click targets and again below as imageButtonList
        // entries, so each view carries a listener and also sits in a list field.
        View view4 = Utils.findRequiredView(source, R.id.emptyIDNumber, "method 'StudentOnClick'");
        view4.setOnClickListener(new ClearIdClickListener(this, activity));
        View view5 = Utils.findRequiredView(source, R.id.emptyStudentName, "method 'StudentOnClick'");
        view5.setOnClickListener(new ClearNameClickListener(this, activity));
        //EditText List 初始化
        activity.editTextList = Utils.listFilteringNull
                (
                        new EditText[]{
                                Utils.findRequiredViewAsType(source, R.id.StudentNameET, "field 'editTextList'", EditText.class),
                                Utils.findRequiredViewAsType(source, R.id.IDNumberET, "field 'editTextList'", EditText.class)
                        }
                );
        //EditText Delete 初始化
        activity.imageButtonList = Utils.listFilteringNull
                (
                        new ImageButton[]{
                                Utils.findRequiredViewAsType(source, R.id.emptyStudentName, "field 'imageButtonList'", ImageButton.class),
                                Utils.findRequiredViewAsType(source, R.id.emptyIDNumber, "field 'imageButtonList'", ImageButton.class)
                        }
                );
    }

    @Override
    public void unbind() {

    }
}
