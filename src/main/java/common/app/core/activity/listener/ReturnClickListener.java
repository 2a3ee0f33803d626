/*
 * Passes debounced clicks on the complaint page's back button to PublishActivity.onClick. That
 * method also receives the submit button's clicks, and the view argument is what separates the
 * two.
 */
package common.app.core.activity.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.PublishActivity;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.PublishActivity_ViewBinding;

/**
 * 返回按钮的点击，交给PublishActivity.onClick
 */
public class ReturnClickListener extends DebouncingOnClickListener {
    public final PublishActivity_ViewBinding binding;
    public final PublishActivity target;

    public ReturnClickListener(PublishActivity_ViewBinding binding, PublishActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
