/*
 * Toggles a field's clear button from the field's text. After each edit, the button at the stored
 * index in the activity's imageButtonList becomes visible if the text is non-empty and invisible
 * if it is empty. The package-private constructor lets a subclass such as CertificateTextWatcher
 * choose another index.
 */
package common.app.core.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.StudentActivity;

/**
 * 姓名输入框的监听：有内容时显示清空按钮 imageButtonList[0]，没有内容时隐藏
 */
public class NameTextWatcher implements TextWatcher {
    public final StudentActivity activity;
    /** 这个输入框的清空按钮在 imageButtonList 里的位置 */
    final int button;

    public NameTextWatcher(StudentActivity activity) {
        // Index 0 is the name field's clear button.
        this(activity, 0);
    }

    NameTextWatcher(StudentActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the row does not
        // shift as text appears or disappears. For example, typing one character shows the button
        // and deleting it hides the button again.
        activity.imageButtonList.get(button).setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
