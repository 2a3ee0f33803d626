// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. The SDK's card review screen, without a camera in front of it: the card's name and number are entered
// here. Confirm reports "0" once both are well formed (a name, and 18 characters: 17 digits and a digit or X);
// cancel or back reports "200101" (the SDK's IdCardCancelListener).
package com.webank.mbank.ocr.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import app.capture.IdCardCancelListener;
import app.ocr.ui.dialog.TwoButtonDialog;

public class IDCardEditActivity extends Activity {
    public static final String TAG = "IDCardEditActivity";
    /** The permission dialog while it is up. */
    public TwoButtonDialog dialog;
    public EditText nameInput;
    public EditText numberInput;
    public Button confirmButton;
    public Button cancelButton;
    private boolean reported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        String titleText = getIntent().getStringExtra("title_bar_content");
        title.setText(titleText == null ? "身份证识别" : titleText);
        title.setTextSize(18);
        root.addView(title);

        String mask = getIntent().getStringExtra("water_mask_text");
        if (mask != null) {
            TextView maskView = new TextView(this);
            maskView.setText(mask);
            root.addView(maskView);
        }

        nameInput = new EditText(this);
        nameInput.setHint("姓名");
        nameInput.setSingleLine();
        root.addView(nameInput);

        numberInput = new EditText(this);
        numberInput.setHint("公民身份号码");
        numberInput.setSingleLine();
        numberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        root.addView(numberInput);

        confirmButton = new Button(this);
        confirmButton.setText("确认");
        confirmButton.setOnClickListener(v -> confirm());
        root.addView(confirmButton);

        cancelButton = new Button(this);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new IdCardCancelListener(this));
        root.addView(cancelButton);

        setContentView(root);
    }

    private void confirm() {
        String name = nameInput.getText().toString().trim();
        String number = numberInput.getText().toString().trim().toUpperCase();
        if (name.isEmpty()) {
            nameInput.setError("请输入姓名");
            return;
        }
        if (!number.matches("\\d{17}[\\dX]")) {
            numberInput.setError("身份证号格式不正确");
            return;
        }
        EXIDCardResult result = WbCloudOcrSDK.getInstance().getResultReturn();
        result.name = name;
        result.cardNum = number;
        report("0", "识别成功");
    }

    @Override
    public void onBackPressed() {
        cancelButton.performClick();
    }

    /** Finishes the screen and reports code and msg to the scan listener, once. */
    public void report(String code, String msg) {
        if (reported) return;
        reported = true;
        finish();
        WbCloudOcrSDK.IDCardScanResultListener listener = WbCloudOcrSDK.getInstance().getIDCardScanResultListener();
        if (listener != null) {
            listener.onFinish(code, msg);
        }
    }
}
