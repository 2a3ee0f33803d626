/*
 * Sends debounced clicks of the return button to ComplaintActivity.onClick; the debouncing base
 * ignores clicks that follow too closely and calls doClick with the view.
 */
package app.core.main.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ComplaintActivity;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ComplaintActivity_ViewBinding;

/**
 * 返回按钮的点击，交给ComplaintActivity.onClick
 */
public class ComplaintReturnClickListener extends DebouncingOnClickListener {
    public final ComplaintActivity_ViewBinding binding;
    public final ComplaintActivity target;

    public ComplaintReturnClickListener(ComplaintActivity_ViewBinding binding, ComplaintActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // IHaveAComplaintClickListener calls the same onClick, which gets each click with its own
        // view.
        target.onClick(view);
    }
}
