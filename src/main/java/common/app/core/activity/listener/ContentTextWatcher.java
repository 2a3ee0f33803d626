/*
 * Enforces a length cap on the complaint content field. After every edit it reads the cap from
 * PublishActivity, cuts off anything past it and shows a toast that names the limit.
 */
package common.app.core.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.PublishActivity;

import e.t.CommonUtils;

/**
 * 投诉内容的输入监听：超过 PublishActivity.getMaxLength 的部分截掉并提示
 */
public class ContentTextWatcher implements TextWatcher {
    public final PublishActivity activity;

    public ContentTextWatcher(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The cap is read on each change rather than cached. For example, with a cap of 500,
        // pasting text that brings the field to 520 characters deletes indices 500 to 519 and
        // leaves 500.
        int maxLength = PublishActivity.getMaxLength(activity);
        if (s.length() > maxLength) {
            // Deleting inside afterTextChanged fires this watcher again. The second pass sees a
            // length equal to the cap and does nothing, so the edit does not loop.
            s.delete(maxLength, s.length());
            CommonUtils.showToast(PublishActivity.getContext(activity), "投诉内容不能超过" + maxLength + "字");
        }
    }
}
