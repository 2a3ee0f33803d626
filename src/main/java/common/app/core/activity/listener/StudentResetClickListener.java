/*
 * Sends debounced clicks on the reset button to StudentActivity.StudentOnClick. The same handler
 * serves the query, clear and return buttons, and the passed view is how it recognises a reset.
 */
package common.app.core.activity.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.StudentActivity;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.StudentActivity_ViewBinding;

/**
 * 重置按钮的点击，交给StudentActivity.StudentOnClick
 */
public class StudentResetClickListener extends DebouncingOnClickListener {
    public final StudentActivity_ViewBinding binding;
    public final StudentActivity target;

    public StudentResetClickListener(StudentActivity_ViewBinding binding, StudentActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.StudentOnClick(view);
    }
}
