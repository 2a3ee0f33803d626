/*
 * A modal dialog with a title, a message and up to two buttons, whose layout and views are found
 * by resource name at runtime. Callers fill title, message, positiveText, negativeText and
 * listener before the dialog is created, because onCreate copies them into the views only once.
 * onCreate also sizes the root to the screen width less its margins and shows each button only
 * when its text is non-null. A click on either button goes to the listener's onConfirm or
 * onCancel, and the dialog is then dismissed.
 */
package app.ocr.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import e.t.CommonUtils;

public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    public interface DialogCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * Must be set before a button can be clicked, because onClick calls it without a null check.
     */
    public DialogCallback listener;
    public String message;
    public String title;
    public String positiveText;
    public String negativeText;

    public TwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // The clicked id is compared with ids looked up by name. Any other id skips both callbacks
        // but still dismisses the dialog.
        int i = v.getId();
        if (i ==getContext().getResources().getIdentifier("wbocr_button_yes","id",getContext().getPackageName())) {
            listener.onConfirm();
        } else if (i ==getContext().getResources().getIdentifier("wbocr_button_no","id",getContext().getPackageName())) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(getContext().getResources().getIdentifier("wb_ocr_dialog_layout","layout",getContext().getPackageName()));
        LinearLayout dialog_root_layout = findViewById(getContext().getResources().getIdentifier("wbocr_root_view","id",getContext().getPackageName()));
        // The cast requires the root view to sit inside a FrameLayout parent.
        FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) dialog_root_layout.getLayoutParams();
        // 宽度为屏幕宽度减去两侧各30dp的边距
        Window window = getWindow();
        WindowManager wm = window.getWindowManager();
        // Without a window manager or a display, onCreate returns here, so the texts and click
        // listeners are never set and the buttons keep their layout defaults.
        if(wm == null){
            return;
        }
        Display defaultDisplay = null;
        if (window.getWindowManager() != null) {
            defaultDisplay = window.getWindowManager().getDefaultDisplay();
        }
        if (defaultDisplay != null) {
            int width = defaultDisplay.getWidth();
            // With CommonUtils.dp2px returning 90 on a 1080-pixel-wide screen, the width is 1080 - 180 = 900.
            relativeParams.width = width - CommonUtils.dp2px(getContext(), 30)
                    * 2;

        }else {
            return;
        }

        dialog_root_layout.setLayoutParams(relativeParams);

        TextView tv_title = findViewById(getContext().getResources().getIdentifier("wbocr_dialog_title","id",getContext().getPackageName()));
        tv_title.setText(this.title);
        TextView tv_message = findViewById(getContext().getResources().getIdentifier("wbocr_dialog_tip","id",getContext().getPackageName()));
        tv_message.setText(this.message);

        TextView tv_positive = findViewById(getContext().getResources().getIdentifier("wbocr_button_yes","id",getContext().getPackageName()));
        tv_positive.setText(this.positiveText);
        TextPaint paint = tv_positive.getPaint();
        // positiveText and negativeText are each measured only when non-null.
        if (this.positiveText != null) {
            float positiveTextWidth = paint.measureText(this.positiveText);
        }

        TextView tv_negative = findViewById(getContext().getResources().getIdentifier("wbocr_button_no","id",getContext().getPackageName()));
        tv_negative.setText(this.negativeText);
        if (this.negativeText != null) {
            float negativeTextWidth = paint.measureText(this.negativeText);
        }

        int padding = CommonUtils.dp2px(getContext(), 30);
        LinearLayout.LayoutParams positiveLayoutParams = (LinearLayout.LayoutParams) tv_positive.getLayoutParams();
        LinearLayout.LayoutParams negativeLayoutParams = (LinearLayout.LayoutParams) tv_negative.getLayoutParams();
        tv_positive.setLayoutParams(positiveLayoutParams);
        tv_negative.setLayoutParams(negativeLayoutParams);
        tv_negative.setOnClickListener(this);
        tv_positive.setOnClickListener(this);

        // Both buttons start hidden, and each is shown only if its text is non-null, so a null
        // negativeText gives a single-button dialog.
        tv_positive.setVisibility(View.GONE);
        tv_negative.setVisibility(View.GONE);
        if (this.positiveText != null) {
            tv_positive.setVisibility(View.VISIBLE);
        }
        if (this.negativeText != null) {
            tv_negative.setVisibility(View.VISIBLE);
        }
        // Touches outside the dialog do not close it, so it ends through a button or through a
        // cancel such as the back key.
        setCanceledOnTouchOutside(false);
    }
}
