/*
 * Shows a modal loading prompt whose message travels through the fragment arguments. newInstance
 * stores the text under "title", onCreate applies the dialog style, and onCreateView inflates the
 * layout, fills in the text and stops outside touches and back presses from closing the prompt.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvilor.ServiceOfHunanGov.R;

import androidx.fragment.app.DialogFragment;

/**
 * 描述:请求网络的对话框提示
 */
public class AwaitDialog extends DialogFragment {

    //菊花转圈加载状态
    public static AwaitDialog newInstance(String awaitContent) {
        // The "title" key must match the key read back in onCreateView, or the message stays
        // empty.
        AwaitDialog awaitDialog = new AwaitDialog();
        Bundle dataBundle = new Bundle();
        dataBundle.putString("title", awaitContent);
        awaitDialog.setArguments(dataBundle);
        return awaitDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //样式
        setStyle(1, R.style.dialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View dialogView = inflater.inflate(R.layout.dialog_await, container, false);
        ButterKnife.bind(this, dialogView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            ((TextView) dialogView.findViewById(R.id.awaitContent)).setText(bundle.getString("title"));
        }

        // getDialog() can be null when the fragment is not shown as a dialog, so the window
        // settings are only applied when it exists.
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Consumes back key events that are not auto-repeats, so an ordinary back press does
            // not cancel the prompt; every other key falls through to default handling.
            dialog.setOnKeyListener((di, keyCode, event) ->
                    (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0));
        }
        return dialogView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
