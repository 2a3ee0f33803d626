/*
 * A yes/no prompt shown as a DialogFragment. newInstance stores four label strings in the fragment
 * arguments. onCreateView binds the layout and copies those strings onto the title, content and
 * two button views. promptClick then handles the buttons. The Dialog captured in onCreateView is
 * the one promptClick dismisses, so clicks rely on onCreateView having run while a dialog was
 * attached.
 */
package com.galvilor.ServiceOfHunanGov.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;

import androidx.fragment.app.DialogFragment;

public class PromptDialog extends DialogFragment {
    @BindView(R.id.promptTitle)
    public TextView promptTitle; //标题
    @BindView(R.id.promptContent)
    public TextView promptContent; //内容
    @BindView(R.id.promptCancel)
    public TextView promptCancel;//取消
    @BindView(R.id.promptConfirm)
    public TextView promptConfirm;//确定

    public Dialog dialog;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Callers set this before a confirm tap. Without it, confirm neither notifies anyone nor
     * dismisses the prompt, while cancel dismisses either way.
     */
    public ConfirmListener listener;

    /**
     * setStyle must run here, before the Dialog is built, for dialogStyle to take effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.dialogStyle);
    }

    /**
     * title
     * content
     * cancel
     * confirm
     */
    public static PromptDialog newInstance(String[] title) {
        // Expects at least four entries: index 0 is the title, 1 the content, 2 the cancel label
        // and 3 the confirm label. A shorter array throws ArrayIndexOutOfBoundsException before
        // the arguments are set.
        PromptDialog promptDialog = new PromptDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title[0]);
        bundle.putString("content", title[1]);
        bundle.putString("cancel", title[2]);
        bundle.putString("confirm", title[3]);
        promptDialog.setArguments(bundle);
        return promptDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_prompt, container, false);
        // ButterKnife.bind creates PromptDialog_ViewBinding, which fills the four TextView fields
        // and routes both buttons to promptClick. The setText calls below depend on that having
        // happened first.
        ButterKnife.bind(this, view);

        dialog = getDialog();
        // Outside taps no longer cancel the prompt, so it closes through its buttons; this call
        // does not affect the back key.
        if (dialog != null) dialog.setCanceledOnTouchOutside(false);
        Bundle bundle = getArguments();
        // With no arguments, the views keep whatever text the layout gives them.
        if (bundle != null) {
            String title = bundle.getString("title");
            String content = bundle.getString("content");
            String cancel = bundle.getString("cancel");
            String confirm = bundle.getString("confirm");

            promptTitle.setText(title);
            promptContent.setText(content);
            promptCancel.setText(cancel);
            promptConfirm.setText(confirm);
        }

        return view;
    }

    @OnClick({R.id.promptCancel, R.id.promptConfirm})
    public void promptClick(View view) {
        switch (view.getId()) {
            case R.id.promptCancel:
                dialog.dismiss();
                break;
            case R.id.promptConfirm:
                if (listener != null) {
                    listener.onConfirm();
                    dialog.dismiss();
                }
                break;
        }
    }


}
