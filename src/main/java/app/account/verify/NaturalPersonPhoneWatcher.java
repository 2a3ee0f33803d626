/*
 * Watches the natural-person phone field. At exactly 11 characters it posts {"phone": text} as
 * JSON to the phone-check endpoint and hands the reply to NaturalPersonSmsSendCallback. At any
 * other length it disables the fragment's get-code button straight away.
 */
package app.account.verify;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterNaturalPersonFragment;

import app.common.ApiUrls;
import app.ui.common.TextWatcherWithClear;

import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class NaturalPersonPhoneWatcher extends TextWatcherWithClear {

    public final RegisterNaturalPersonFragment fragment;

    public NaturalPersonPhoneWatcher(RegisterNaturalPersonFragment fragment, ImageView clearButton, EditText focusEditText) {
        super(clearButton, focusEditText);
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Each edit that lands on 11 characters sends a new check; for example, replacing the last
        // digit sends a second request.
        if (s.length() == 11) {
            // 校验手机号
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", s.toString());
            JSONObject object = new JSONObject(map);
            PostRequest<String> request = new PostRequest<>(ApiUrls.UserApi.checkPhoneUrl);
            // The fragment tag ties the request to the fragment, so OkGo can cancel it by that
            // tag.
            request.tag(fragment);
            request.upJson(object.toString());
            request.execute(new NaturalPersonSmsSendCallback(fragment));
        } else {
            fragment.getCode.setEnabled(false);
        }
    }

}
