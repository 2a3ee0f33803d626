/*
 * Logs in through the real login screen so the protogenesisApp tests start with a logged-in user.
 * The login counts as done only once the app's "config" preferences flag it.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Context;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.robolectric.Shadows.shadowOf;

/** The step shared by the older screens' tests: log in. */
final class Steps {

    /** Logs the seed natural person in on the login screen. */
    static void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling lets the login fragment attach before the fragment list is read.
        shadowOf(getMainLooper()).idle();
        LoginFragment page = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        page.etAccount.setText("430102199001011234");
        page.etPasswrod.setText("abc123");
        page.rootView.findViewById(R.id.login).performClick();
        // The flag defaults to false, so polling goes on until the server's answer has been saved.
        until(() -> RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getBoolean("userIsLogin", false));
    }
}
