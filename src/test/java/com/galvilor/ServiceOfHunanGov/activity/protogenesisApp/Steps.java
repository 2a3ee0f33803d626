package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test steps shared by the older screens' tests: wait for server replies, read toasts, log in. */
final class Steps {

    /** Runs the main looper until the condition holds, at most 5 s (replies arrive on OkHttp threads). */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Text of the latest toast shown by ToastHelper, or "". */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return "";
        }
        View text = toast.getView().findViewById(R.id.toastTitle);
        if (text == null) {
            text = toast.getView().findViewById(R.id.toastContent);
        }
        return ((TextView) text).getText().toString();
    }

    /** Logs the seed natural person in on the login screen. */
    static void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        LoginFragment page = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        page.etAccount.setText("430102199001011234");
        page.etPasswrod.setText("abc123");
        page.rootView.findViewById(R.id.login).performClick();
        until(() -> RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getBoolean("userIsLogin", false));
    }
}
