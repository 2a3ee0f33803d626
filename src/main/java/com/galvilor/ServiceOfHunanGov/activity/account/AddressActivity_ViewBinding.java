/*
 * Connects AddressActivity to its layout. It stores the detailed-address field, the address text
 * and the save button in the activity's fields. It routes clicks on the save button and the area
 * row to addressClick, which branches on the view id. All lookups are required, so a layout
 * missing one of these ids makes the constructor throw.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddressActivity_ViewBinding implements Unbinder {

    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailedAddress, "field 'detailedAddress'", EditText.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        // The save button is looked up once and serves as both a field and a click source.
        View view = Utils.findRequiredView(source, R.id.addressSave, "field 'addressSave' and method 'addressClick'");
        target.addressSave = Utils.castView(view, R.id.addressSave, "field 'addressSave'", QMUIRoundButton.class);
        // Debouncing drops a click that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressClick(v);
            }
        });
        // The area row has no field and acts only as a click source.
        View areaView = Utils.findRequiredView(source, R.id.suozaidiqu, "method 'addressClick'");
        areaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressClick(v);
            }
        });


    }

    /**
     * Nothing is released, so the fields and listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
