/*
 * Stores a GradeActivity's views from source in its fields and attaches click listeners for
 * praise, trample and return. Each listener holds this binding and the target. The target is kept
 * so that unbind can later clear the view fields.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.view.StarRatingBar;

import d.a.d_2;

import app.common.support.listener.PraiseClickListener;
import app.common.support.listener.ReturnClickListener;
import app.common.support.listener.TrampleClickListener;

public class GradeActivity_ViewBinding implements Unbinder {
    private GradeActivity target;

    public GradeActivity_ViewBinding(GradeActivity target, View source) {
        this.target = target;
        target.imageIcon = d_2.b(source, R.id.gradeIcon, "field 'imageIcon'", ImageView.class);
        target.gradeNumber = d_2.b(source, R.id.gradeNumber, "field 'gradeNumber'", TextView.class);
        // The praise and trample views are each fetched once and used twice, for the field and for
        // the listener, so both refer to the same view.
        View view = d_2.a(source, R.id.gradePraise, "field 'gradePraise' and method 'gradeClick'");
        target.gradePraise = d_2.a(view, R.id.gradePraise, "field 'gradePraise'", TextView.class);
        view.setOnClickListener(new PraiseClickListener(this, target));
        View view2 = d_2.a(source, R.id.gradeTrample, "field 'gradeTrample' and method 'gradeClick'");
        target.gradeTrample = d_2.a(view2, R.id.gradeTrample, "field 'gradeTrample'", TextView.class);
        view2.setOnClickListener(new TrampleClickListener(this, target));
        target.gradeAppName = d_2.b(source, R.id.gradeAppName, "field 'gradeAppName'", TextView.class);
        target.titleBar = d_2.b(source, R.id.gradeTitleBar, "field 'titleBar'", RelativeLayout.class);
        target.gradeStarLevel = d_2.b(source, R.id.gradeStarLevel, "field 'gradeStarLevel'", TextView.class);
        target.ratingBar = d_2.b(source, R.id.gradeRatingBar, "field 'ratingBar'", StarRatingBar.class);
        d_2.a(source, R.id.gradeReturn, "method 'gradeClick'").setOnClickListener(new ReturnClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the clearing below still
        // has the activity to work on.
        GradeActivity target = this.target;
        this.target = null;
        // Only the view fields are cleared; the listeners set in the constructor stay on their
        // views.
        target.imageIcon = null;
        target.gradeNumber = null;
        target.gradePraise = null;
        target.gradeTrample = null;
        target.gradeAppName = null;
        target.titleBar = null;
        target.gradeStarLevel = null;
        target.ratingBar = null;
    }
}
