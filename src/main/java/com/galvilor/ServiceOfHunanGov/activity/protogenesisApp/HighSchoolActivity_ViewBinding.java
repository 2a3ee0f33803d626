/*
 * Binds the HighSchoolActivity layout. Each view is looked up by id and stored in its field, and
 * click listeners go on the query, reset, return, code and clear buttons, all ids handled by
 * Student2OnClick. It builds editTextList in the fixed order candidate number, ID digits, image
 * code. The activity reads entries by index, so this order must not change. Every lookup is
 * required, so a missing id or a view of the wrong type fails during construction.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.Utils;

import app.core.main.ui.listener.EmptyAuthCodeClickListener;
import app.core.main.ui.listener.EmptyCandidateNumberClickListener;
import app.core.main.ui.listener.EmptyIdNumberClickListener;
import app.core.main.ui.listener.GetAuthCodeClickListener;
import app.core.main.ui.listener.QueryClickListener;
import app.core.main.ui.listener.ResetClickListener;
import app.core.main.ui.listener.ReturnClickListener;

public class HighSchoolActivity_ViewBinding implements Unbinder {
    public HighSchoolActivity_ViewBinding(HighSchoolActivity target, View source) {
        target.notInformation = Utils.findRequiredViewAsType(source, R.id.highSchoolnotInformation, "field 'notInformation'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.highSchoolTitleBar, "field 'titleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.highSchoolRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imageAuthCode = Utils.findRequiredViewAsType(source, R.id.imageAuthCode, "field 'imageAuthCode'", ImageView.class);
        // The code button is both stored in getAuthCode and given a listener. castView checks that
        // it is a CardView.
        View view = Utils.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCode' and method 'Student2OnClick'");
        target.getAuthCode = Utils.castView(view, R.id.getAuthCode, "field 'getAuthCode'", CardView.class);
        view.setOnClickListener(new GetAuthCodeClickListener(this, target));
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.highSchoolLL, "field 'linearLayout'", LinearLayout.class);

            // Each listener is given this binding and the activity.
            Utils.findRequiredView(source, R.id.student2Query, "method 'Student2OnClick'").setOnClickListener(new QueryClickListener(this, target));
            Utils.findRequiredView(source, R.id.student2Reset, "method 'Student2OnClick'").setOnClickListener(new ResetClickListener(this, target));
            Utils.findRequiredView(source, R.id.highSchoolRetun, "method 'Student2OnClick'").setOnClickListener(new ReturnClickListener(this, target));
            Utils.findRequiredView(source, R.id.emptyCandidateNumber, "method 'Student2OnClick'").setOnClickListener(new EmptyCandidateNumberClickListener(this, target));
            Utils.findRequiredView(source, R.id.emptyIDNumber6, "method 'Student2OnClick'").setOnClickListener(new EmptyIdNumberClickListener(this, target));
            Utils.findRequiredView(source, R.id.emptyAuthCode, "method 'Student2OnClick'").setOnClickListener(new EmptyAuthCodeClickListener(this, target));

        // The array order sets the indexes 0, 1 and 2 that Student2OnClick uses. listFilteringNull
        // drops null entries before building the list.
        target.editTextList = Utils.listFilteringNull(new EditText[]{
                Utils.findRequiredViewAsType(source, R.id.candidateNumberET, "field 'editTextList'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.IDNumber6ET, "field 'editTextList'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.authCodeET, "field 'editTextList'", EditText.class)});

        // The three clear buttons, already given click listeners above, are looked up again as
        // ImageButtons. A view of any other type at those ids fails here.
        Utils.listFilteringNull(new ImageButton[]{
                Utils.findRequiredViewAsType(source, R.id.emptyCandidateNumber, "field 'imageButtonList'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.emptyIDNumber6, "field 'imageButtonList'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.emptyAuthCode, "field 'imageButtonList'", ImageButton.class)});
    }

    @Override
    public void unbind() {
    }
}
