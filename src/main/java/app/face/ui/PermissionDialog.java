/*
 * A dialog with no title bar that shows a title, a message and up to two buttons for a permission
 * prompt. onCreate reads the public text fields, so they must be set before the dialog is first
 * shown. Each click casts the listener to PermissionCallbackHolder and dismisses the dialog stored
 * on the holder's activity. It then runs the confirm or cancel callback and dismisses itself.
 */
package app.face.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

import wbcf.resources.Layouts;
import wbcf.resources.ViewIds;
import app.verify.PermissionCallbackHolder;

import base.utils.AppUtils;

public class PermissionDialog extends Dialog implements View.OnClickListener {

    public String noText;
    public String title;
    public String yesText;
    public String message;
    /**
     * Must be a PermissionCallbackHolder when a button is clicked, or the cast in onClick throws.
     */
    public ButtonListener listener;

    public interface ButtonListener {
    }

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Layouts.wbcf_dialog_layout);

        LinearLayout rootView = (LinearLayout) findViewById(ViewIds.wbcf_root_view);
        // The cast requires the root view's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Leaves 30dp on each side. For example, a 1080 px wide screen at density 3 gives 1080 -
        // 90*2 = 900 px.
        params.width = screenWidth - AppUtils.dpToPx(getContext(), 30) * 2;
        rootView.setLayoutParams(params);

        TextView titleText = (TextView) findViewById(ViewIds.wbcf_dialog_title);
        titleText.setText(title);
        TextView hintText = (TextView) findViewById(ViewIds.wbcf_dialog_tip);
        hintText.setText(message);

        TextView yesBtn = (TextView) findViewById(ViewIds.wbcf_button_yes);
        yesBtn.setText(yesText);
        TextPaint tpYes = yesBtn.getPaint();
        float yesWidth = 0;
        if (yesText != null) {
            yesWidth = tpYes.measureText(yesText);
        }

        TextView noBtn = (TextView) findViewById(ViewIds.wbcf_button_no);
        noBtn.setText(noText);
        float noWidth = 0;
        if (noText != null) {
            // both texts are measured with the yes button's paint
            noWidth = tpYes.measureText(noText);
        }

        // the measured widths are not applied to the button layout params
        int w = AppUtils.dpToPx(getContext(), 30);
        float width = Math.max(yesWidth, noWidth);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) yesBtn.getLayoutParams();

        yesBtn.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) noBtn.getLayoutParams();

        noBtn.setLayoutParams(params2);

        noBtn.setOnClickListener(this);
        yesBtn.setOnClickListener(this);
        // Both buttons start hidden, and a button is shown only when its text is non-null. With
        // noText null, only the yes button appears.
        yesBtn.setVisibility(View.GONE);
        noBtn.setVisibility(View.GONE);
        if (yesText != null) {
            yesBtn.setVisibility(View.VISIBLE);
        }
        if (noText != null) {
            noBtn.setVisibility(View.VISIBLE);
        }
        // Touches outside are ignored, but the back key can still cancel the dialog.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.wbcf_button_yes) {
            PermissionCallbackHolder holder = (PermissionCallbackHolder) listener;
            Dialog activityDialog = holder.activity.dialog;
            if (activityDialog != null) {
                activityDialog.dismiss();
            }
            holder.permissionCallback.onConfirm();
        } else if (id == ViewIds.wbcf_button_no) {
            PermissionCallbackHolder holder = (PermissionCallbackHolder) listener;
            WLogger.e("FaceVerifyActivity", "user didnt open permissions!");
            // The refusal is reported before the activity's dialog is dismissed and onCancel runs.
            FaceVerifyActivity.onPermissionRefused(holder.activity, "用户拒绝打开权限");
            Dialog activityDialog = holder.activity.dialog;
            if (activityDialog != null) {
                activityDialog.dismiss();
            }
            holder.permissionCallback.onCancel();
        }
        // Runs for any click, including ids matching neither button.
        this.dismiss();
    }
}
