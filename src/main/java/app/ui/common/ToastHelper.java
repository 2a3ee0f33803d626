/*
 * Shows a short, centred toast with a custom layout. One layout has an icon and text for a success
 * or error state; the other is a plain rounded button for text. Both methods share the static
 * toast field and cancel the one still showing before replacing it, so rapid calls leave only the
 * last message visible.
 */
package app.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvilor.ServiceOfHunanGov.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * description : Toast
 */
public class ToastHelper {
    /**
     * Holds the most recent toast; it is null only before the first call.
     */
    public static Toast toast;

    public enum ToastState {
        success,
        error
    }

    /**
     * 显示带有状态的Toast
     */
    public static void showToastWithState(Context context, ToastState state, String content) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        toast = new Toast(context);
        // The inflated layout must supply the ids looked up here, since a missing id gives null
        // and the later calls throw.
        View view = View.inflate(context, R.layout.layout_toast_correct, null);
        ImageView toastIcon = view.findViewById(R.id.toastIcon);
        TextView tvContent = view.findViewById(R.id.toastTitle);

        // The enum has only these two values, so one icon is always set.
        switch (state) {
            case success:
                toastIcon.setImageResource(R.mipmap.icon_hud_success);
                break;
            case error:
                toastIcon.setImageResource(R.mipmap.icon_hud_error);
                break;
        }

        tvContent.setText(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * 展示Toast
     */
    public static void showToast(Context context, String content) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        toast = new Toast(context);
        View view = View.inflate(context, R.layout.layout_toast_convention, null);
        QMUIRoundButton toastContent = view.findViewById(R.id.toastContent);

        toastContent.setText(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
