package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the tests of the matters, services, favourites and ratings screens share. */
public final class Run {

    /** Seed accounts of the server stand-in: the natural person and the legal person. */
    public static final String PERSON = "10001", COMPANY = "10002";

    /** Runs the main looper until the condition holds, giving up after about 5 s of real time (server replies come on OkHttp threads). */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The colour at the middle of the picture that Glide put into the view. */
    public static int middleColour(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Runs the main looper for a while, for requests that must change nothing. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** What a successful login leaves in the preferences. */
    public static void login(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).putBoolean("userIsLogin", true).putString("userType", PERSON.equals(userId) ? "1" : "2")
                .commit();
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

    /** The program's home screen with the bottom tab of this title selected; returns that tab's fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(HomeActivity home, String title) {
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) {
            TextView text = home.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabTitle);
            if (title.equals(text.getText().toString())) {
                home.tabLayout.getTabAt(i).select();
                shadowOf(getMainLooper()).idle();
                return (T) home.fragments.get(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps a view and returns the screen the tap starts (list rows play a click animation first). */
    public static Intent tap(Activity activity, View view) {
        // a row's click animation plays at most once in 600 ms of real time: a user waits that long between taps
        long wait = app.ui.common.ClickAnimator.lastClickTime + 650 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        view.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps row i of a list, once it is shown, and returns the screen the tap starts. */
    public static Intent tapRow(Activity activity, RecyclerView list, int i) {
        until(() -> list.getLayoutManager().findViewByPosition(i) != null);
        return tap(activity, list.getLayoutManager().findViewByPosition(i));
    }

    /** Texts of a list's shown rows' view of this id. */
    public static String texts(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.append(texts.length() == 0 ? "" : "|").append(text.getText());
            }
        }
        return texts.toString();
    }

    /** Pulls a refresh layout down with a finger, past its header, and lets go. */
    public static void pull(View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, 10 + y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 910, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls a list to its end, as a finger would, so that its adapter's load-more runs. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens the popup menu of a title bar and taps its entry with this title. */
    public static void tapMenu(View more, String title) {
        more.performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView menu = app.ui.common.PopupHelper.popupWindow.getContentView().findViewById(R.id.popupRecyclerView);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.popup_home_tv)).getText().toString())) {
                row.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Opens the popup menu of a title bar; returns its list of entries. */
    public static RecyclerView openMenu(View more) {
        more.performClick();
        shadowOf(getMainLooper()).idle();
        return app.ui.common.PopupHelper.popupWindow.getContentView().findViewById(R.id.popupRecyclerView);
    }
}
