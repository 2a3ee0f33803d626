/*
 * Looks up the fragment's recycler view by id in the inflated layout; findRequiredViewAsType
 * throws, naming the field, when the view is absent or has another type.
 */
package com.galvilor.ServiceOfHunanGov.activity.apply.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

public class WorkMoreFragment_ViewBinding implements Unbinder {
    public WorkMoreFragment_ViewBinding(WorkMoreFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.workMoreRecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * unbind is empty, so the fragment's view reference stays set.
     */
    @Override
    public void unbind() {
    }
}
