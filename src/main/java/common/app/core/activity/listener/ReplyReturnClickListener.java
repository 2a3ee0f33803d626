/*
 * Forwards debounced clicks on the reply screen's back button to ReplyActivity.AboutClick. The
 * send button reaches the same method, so AboutClick can tell the two apart only by the view it is
 * given.
 */
package common.app.core.activity.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ReplyActivity;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ReplyActivity_ViewBinding;

/**
 * 返回按钮的点击，交给ReplyActivity.AboutClick
 */
public class ReplyReturnClickListener extends DebouncingOnClickListener {
    public final ReplyActivity_ViewBinding binding;
    public final ReplyActivity target;

    public ReplyReturnClickListener(ReplyActivity_ViewBinding binding, ReplyActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.AboutClick(view);
    }
}
