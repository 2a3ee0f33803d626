/*
 * Connects ApplyInfoActivity's fields and its click handler to the inflated views. Each lookup
 * goes through Butterknife's findRequired helpers, which throw IllegalStateException with the
 * quoted description when an id is missing or of the wrong type. Every view bound to clicks gets a
 * debouncing listener that calls applyInfoClick with the tapped view, so that method's switch
 * decides what happens.
 */
package com.galvilor.ServiceOfHunanGov.activity.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;

public class ApplyInfoActivity_ViewBinding implements Unbinder {

    /**
     * Views are looked up under source. The target's public fields are filled in directly, so the
     * activity can use them as soon as this constructor returns.
     */
    public ApplyInfoActivity_ViewBinding(ApplyInfoActivity target, View source) {
        //RelativeLayout
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.applyTitleBar, "field 'titleBar'", RelativeLayout.class);

        //ImageView
        target.applyIcon = Utils.findRequiredViewAsType(source, R.id.applyIcon, "field 'applyIcon'", ImageView.class);
        //TextView
        target.applyTitle = Utils.findRequiredViewAsType(source, R.id.applyTitle, "field 'applyTitle'", TextView.class);
        //TextView
        target.applyPromulgator = Utils.findRequiredViewAsType(source, R.id.applyPromulgator, "field 'applyPromulgator'", TextView.class);
        //RatingBar
        target.applyRatingBar = Utils.findRequiredViewAsType(source, R.id.applyRatingBar, "field 'applyRatingBar'", RatingBar.class);
        //TextView
        target.applyScore = Utils.findRequiredViewAsType(source, R.id.applyScore, "field 'applyScore'", TextView.class);
        //TextView
        target.applyBrowseNumber = Utils.findRequiredViewAsType(source, R.id.applyBrowseNumber, "field 'applyBrowseNumber'", TextView.class);
        //TextView
        View view = Utils.findRequiredView(source, R.id.applyCollect, "field 'applyCollect' and method 'applyInfoClick'");
        // The applyCollect view is looked up once and used twice: cast into the field here and
        // given the click listener below.
        target.applyCollect = Utils.castView(view, R.id.applyCollect, "field 'applyCollect'", TextView.class);
        // Butterknife's DebouncingOnClickListener shares one enabled flag across all its
        // instances, so a second tap on any bound view before the main thread re-enables it is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyInfoClick(v);
            }
        });
        //TextView
        target.serviceSynopsis = Utils.findRequiredViewAsType(source, R.id.serviceSynopsis, "field 'serviceSynopsis'", TextView.class);
        //TextView
        target.applyUpdateContent = Utils.findRequiredViewAsType(source, R.id.applyUpdateContent, "field 'applyUpdateContent'", TextView.class);
        //RelativeLayout
        target.updatedInstructions = Utils.findRequiredViewAsType(source, R.id.updatedInstructions, "field 'updatedInstructions'", RelativeLayout.class);



        // view3 is reused for the five click-only ids, which together with applyCollect above make
        // the six ids listed in @OnClick.
        View view3;
        view3 = Utils.findRequiredView(source, R.id.applyReturn, "method 'applyInfoClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyInfoClick(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.applyShare, "method 'applyInfoClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyInfoClick(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.entranceApply, "method 'applyInfoClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyInfoClick(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.applyEvaluate, "method 'applyInfoClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyInfoClick(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.applyPhone, "method 'applyInfoClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyInfoClick(v);
            }
        });
        // List order follows the @BindViews order, so index 0 is service, 1 class, 2 area, 3
        // version and 4 site. Since each required lookup throws rather than returning null,
        // listFilteringNull keeps all five.
        target.essentialTextView = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.essentialService, "field 'essentialTextView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.essentialClass, "field 'essentialTextView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.essentialArea, "field 'essentialTextView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.essentialVersion, "field 'essentialTextView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.essentialSite, "field 'essentialTextView'", TextView.class));
    }

    /**
     * Empty: the target's fields and the click listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
