/*
 * Sends debounced clicks of the return button to ConsultingActivity.ConsultOnClick; the debouncing
 * base ignores clicks that follow too closely and calls doClick with the view.
 */
package app.core.main.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ConsultingActivity;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ConsultingActivity_ViewBinding;

/**
 * 返回按钮的点击，交给ConsultingActivity.ConsultOnClick
 */
public class ConsultReturnClickListener extends DebouncingOnClickListener {
    public final ConsultingActivity_ViewBinding binding;
    public final ConsultingActivity target;

    public ConsultReturnClickListener(ConsultingActivity_ViewBinding binding, ConsultingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // ConsultOnClick gets the clicked view, which is the return button for this listener.
        target.ConsultOnClick(view);
    }
}
