/*
 * Watches the legal-person certificate number field. Once the typed length matches the length
 * expected for the fragment's selected cardType, it asks
 * RegisterLegalPersonFragment.queryCertificateType to look the number up.
 */
package app.account.verify;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;

import app.ui.common.TextWatcherWithClear;

public class LegalPersonIdWatcher extends TextWatcherWithClear {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonIdWatcher(RegisterLegalPersonFragment fragment, ImageView clearButton, EditText focusEditText) {
        super(clearButton, focusEditText);
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The base watcher runs first on every change, and the lookup checks below only add to it.
        super.afterTextChanged(s);
        // Lengths are compared exactly, so a lookup fires each time the text reaches the length;
        // for example, deleting and retyping the last of 18 characters triggers it again. A length
        // and type pair not listed here triggers nothing.
        if (s.toString().length() == 18 && "sfz".equals(fragment.cardType)) {//身份证
            RegisterLegalPersonFragment.queryCertificateType(fragment, s.toString());
        } else if (s.toString().length() == 9 && ("gajm".equals(fragment.cardType) || "twjm".equals(fragment.cardType) || "wgjlxk".equals(fragment.cardType))) {//港澳居住证、台湾居住证、外国人居留证
            RegisterLegalPersonFragment.queryCertificateType(fragment, s.toString());
        } else if (s.toString().length() == 15 && "wgyjjlxk".equals(fragment.cardType)) {
            RegisterLegalPersonFragment.queryCertificateType(fragment, s.toString());
        }
    }
}
