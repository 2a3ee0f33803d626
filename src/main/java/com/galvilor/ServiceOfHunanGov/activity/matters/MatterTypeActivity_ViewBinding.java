/*
 * Binds MatterTypeActivity's title bar, the two TagFlowLayouts for cities and types, and two
 * TextViews by id into its public fields. Each lookup throws, quoting the field name, if the id is
 * missing or the view is of another type. These ids and the activity's @BindView ids must
 * therefore agree.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MatterTypeActivity_ViewBinding implements Unbinder {
    public MatterTypeActivity_ViewBinding(MatterTypeActivity target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.matterTypeTitleBar, "field 'titleBar'", RelativeLayout.class);
        target.cityFlowLayout = Utils.findRequiredViewAsType(source, R.id.CityFlowLayout, "field 'cityFlowLayout'", TagFlowLayout.class);
        target.typeFlowLayout = Utils.findRequiredViewAsType(source, R.id.TypeFlowLayout, "field 'typeFlowLayout'", TagFlowLayout.class);
        target.officeCity = Utils.findRequiredViewAsType(source, R.id.officeCity, "field 'officeCity'", TextView.class);
        target.officePresentType = Utils.findRequiredViewAsType(source, R.id.officePresentType, "field 'officePresentType'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
