/*
 * Reuses NameTextWatcher's show-or-hide logic but points it at the clear button at index 1 instead
 * of 0.
 */
package common.app.core.activity.listener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.StudentActivity;

/**
 * 身份证号输入框的监听：有内容时显示清空按钮 imageButtonList[1]，没有内容时隐藏
 */
public class CertificateTextWatcher extends NameTextWatcher {

    public CertificateTextWatcher(StudentActivity activity) {
        super(activity, 1);
    }
}
