/*
 * Watches the natural-person certificate number field and calls
 * RegisterNaturalPersonFragment.checkCertificateNum once the text length equals the length tied to
 * the fragment's certificateTypeCode. That length is 18 for "idcard"; 9 for "passport",
 * "kongAocard", "gajmcard", "twjmcard" and "jlxkcard"; and 15 for "yjjlxkcard".
 */
package app.account.verify;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterNaturalPersonFragment;

import app.ui.common.TextWatcherWithClear;

public class NaturalPersonIdWatcher extends TextWatcherWithClear {

    public final RegisterNaturalPersonFragment fragment;

    public NaturalPersonIdWatcher(RegisterNaturalPersonFragment fragment, ImageView clearButton, EditText focusEditText) {
        super(clearButton, focusEditText);
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // The match is on exact length, so a 19-character entry or an unlisted type code sends no
        // check. Reaching the length again after an edit sends another check.
        if (s.toString().length() == 18 && "idcard".equals(fragment.certificateTypeCode)) {//身份证
            RegisterNaturalPersonFragment.checkCertificateNum(fragment, s.toString());
        } else if (s.toString().length() == 9 && ("passport".equals(fragment.certificateTypeCode) || "kongAocard".equals(fragment.certificateTypeCode) || "gajmcard".equals(fragment.certificateTypeCode) || "twjmcard".equals(fragment.certificateTypeCode) || "jlxkcard".equals(fragment.certificateTypeCode))) {
            RegisterNaturalPersonFragment.checkCertificateNum(fragment, s.toString());
        } else if (s.toString().length() == 15 && "yjjlxkcard".equals(fragment.certificateTypeCode)) {
            RegisterNaturalPersonFragment.checkCertificateNum(fragment, s.toString());
        }
    }
}
