/*
 * Watches the legal-person phone field. When it holds exactly 11 characters, it posts {"phone":
 * text} as JSON to the phone-check endpoint, and LegalPersonSmsSendCallback then enables or
 * disables the fragment's get-code button from the reply. Any other length disables the button at
 * once, so only a check of an 11-character number can enable it again.
 */
package app.account.verify;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;

import app.common.ApiUrls;
import app.ui.common.TextWatcherWithClear;

import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class LegalPersonPhoneWatcher extends TextWatcherWithClear {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonPhoneWatcher(RegisterLegalPersonFragment fragment, ImageView clearButton, EditText focusEditText) {
        super(clearButton, focusEditText);
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (s.toString().length() == 11) {
            // 校验手机号
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", s.toString());
            JSONObject object = new JSONObject(map);
            PostRequest<String> request = new PostRequest<>(ApiUrls.UserApi.checkPhoneUrl);
            // Tagging with the fragment lets OkGo cancel this request together with the fragment's
            // other tagged requests.
            request.tag(fragment);
            request.upJson(object.toString());
            request.execute(new LegalPersonSmsSendCallback(fragment));
        } else {
            fragment.getCode.setEnabled(false);
        }
    }
}
