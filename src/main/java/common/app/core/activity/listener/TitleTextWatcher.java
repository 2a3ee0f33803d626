/*
 * Shows a live character count for the complaint title. After every edit, the title's current
 * length is written as text into the first TextView in the activity's textViewList. No limit is
 * enforced here.
 */
package common.app.core.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.PublishActivity;

/**
 * 投诉标题的输入监听：把已输入的字数显示在 textViewList[0]
 */
public class TitleTextWatcher implements TextWatcher {
    public final PublishActivity activity;

    public TitleTextWatcher(PublishActivity activity) {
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
        // For example, typing "投诉" gives length 2 and the counter reads "2". String.valueOf is
        // needed because setText(int) would treat the number as a string resource ID.
        activity.textViewList.get(0).setText(String.valueOf(s.length()));
    }
}
