package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.activity.matters.Run;

import app.ui.common.ClickAnimator;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the account and setting tests: a fresh server and click state, taps, and waits for a toast. */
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

    /** Waits until a toast with this text shows. */
    public static void toast(String text) {
        until(() -> text.equals(Run.toast()));
    }
}
