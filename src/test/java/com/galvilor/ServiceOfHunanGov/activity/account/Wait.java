package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galvilor.ServiceOfHunanGov.R;

import app.ui.common.ClickAnimator;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the account and setting tests: a fresh server and click state, taps, waits for server replies, toasts. */
public final class Wait {

    /**
     * Starts the server stand-in with its seed data. Butterknife's click debounce is a static latch released by a
     * main-looper post; a test that ended before that post ran leaves it latched, so it is released here. The click
     * animation's last time is static too, and each test's clock starts again, so it is put back.
     */
    public static void fresh() {
        StubServer.start();
        StubServer.reset();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ClickAnimator.lastClickTime = Long.MIN_VALUE / 2;
    }

    /** Taps a view as a finger does, after what the main looper still holds has run. */
    public static void tap(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the view showing this text under root (a picker's 确定, a dialog's button). */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        tap(view);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, at most 5 s. */
    public static void until(BooleanSupplier condition) {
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

    /** Text of the latest toast (ToastHelper's two layouts), or "" when none was shown. */
    public static String toast() {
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

    /** Waits until a toast with this text shows. */
    public static void toast(String text) {
        until(() -> text.equals(toast()));
    }
}
