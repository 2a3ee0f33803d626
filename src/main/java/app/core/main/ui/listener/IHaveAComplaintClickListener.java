/*
 * Sends debounced clicks of the new-complaint button to ComplaintActivity.onClick; the base class
 * drops rapid repeat clicks and calls doClick with the view.
 */
package app.core.main.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ComplaintActivity;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ComplaintActivity_ViewBinding;

/**
 * “我要投诉”的点击，交给ComplaintActivity.onClick
 */
public class IHaveAComplaintClickListener extends DebouncingOnClickListener {
    public final ComplaintActivity_ViewBinding binding;
    public final ComplaintActivity target;

    public IHaveAComplaintClickListener(ComplaintActivity_ViewBinding binding, ComplaintActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // ComplaintReturnClickListener calls the same onClick, which gets each click with its own
        // view.
        target.onClick(view);
    }
}
