package common.app.core.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.StudentActivity;

/**
 * 身份证号输入框的监听：有内容时显示清空按钮 imageButtonList[1]，没有内容时隐藏
 */
public class CertificateTextWatcher implements TextWatcher {
    public final StudentActivity activity;

    public CertificateTextWatcher(StudentActivity activity) {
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
        activity.imageButtonList.get(1).setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
