/*
 * Binds the seven TextViews of MatterInfoActivity to their layout ids. The constructor looks up
 * each id under the given root view, casts it to TextView and stores it in the activity's public
 * field of the same name.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

public class MatterInfoActivity_ViewBinding implements Unbinder {
    public MatterInfoActivity_ViewBinding(MatterInfoActivity target, View source) {
        // findRequiredViewAsType throws, quoting the field text, when an id is missing from the
        // layout or is not a TextView. The layout and this list of fields must therefore change
        // together.
        target.matterName = Utils.findRequiredViewAsType(source, R.id.matterName, "field 'matterName'", TextView.class);
        target.matterCode = Utils.findRequiredViewAsType(source, R.id.matterCode, "field 'matterCode'", TextView.class);
        target.proposerType = Utils.findRequiredViewAsType(source, R.id.proposerType, "field 'proposerType'", TextView.class);
        target.proposerNname = Utils.findRequiredViewAsType(source, R.id.proposerNname, "field 'proposerNname'", TextView.class);
        target.proposerSex = Utils.findRequiredViewAsType(source, R.id.proposerSex, "field 'proposerSex'", TextView.class);
        target.proposerIdNumber = Utils.findRequiredViewAsType(source, R.id.proposerIdNumber, "field 'proposerIdNumber'", TextView.class);
        target.proposerPhone = Utils.findRequiredViewAsType(source, R.id.proposerPhone, "field 'proposerPhone'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
