/*
 * Sends debounced clicks of the clear-candidate-number button to
 * HighSchoolActivity.Student2OnClick; the base class drops rapid repeat clicks and calls doClick
 * with the view.
 */
package app.core.main.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.HighSchoolActivity;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.HighSchoolActivity_ViewBinding;

/**
 * 清空考生号的点击，交给HighSchoolActivity.Student2OnClick
 */
public class EmptyCandidateNumberClickListener extends DebouncingOnClickListener {
    public final HighSchoolActivity_ViewBinding binding;
    public final HighSchoolActivity target;

    public EmptyCandidateNumberClickListener(HighSchoolActivity_ViewBinding binding, HighSchoolActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The captcha, ID-number and get-captcha listeners call the same Student2OnClick, each
        // passing its own view.
        target.Student2OnClick(view);
    }
}
