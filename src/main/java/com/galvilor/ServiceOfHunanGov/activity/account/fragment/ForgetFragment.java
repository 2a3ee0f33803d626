/*
 * Screen for entering and confirming a new password. It caps both fields at 18 characters, lets
 * each field switch between masked and plain text, and enables the confirm button only while both
 * fields hold text. Each text watcher reads the other field as well, so the button state is
 * recomputed whichever field changes. The confirm click is attached in ForgetFragment_ViewBinding,
 * and its handler reads the context stored here. initView dereferences every bound view, so
 * binding has to be done before it runs.
 */
package com.galvilor.ServiceOfHunanGov.activity.account.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import e.t.CommonUtils;

import app.ui.base.BaseFragment;

import app.ui.common.TextWatcherWithClear;

/**
 * Lint's clickable-view accessibility warning is silenced because onTouch consumes touches on the
 * root without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class ForgetFragment extends BaseFragment implements View.OnTouchListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.forget_et_newPwd)
    public EditText etNewPwd;
    @BindView(R.id.forget_et_affirmPwd)
    public EditText etAffirmPwd;
    @BindView(R.id.forget_empty_newPwd)
    public ImageButton emptyNewPwd;
    @BindView(R.id.forget_empty_affirmPwd)
    public ImageButton emptyAffirmPwd;
    @BindView(R.id.forget_check_newPwd)
    public CheckBox checkNewPwd;
    @BindView(R.id.forget_check_affirmPwd)
    public CheckBox checkAffirmPwd;
    @BindView(R.id.forgetConfirm)
    public QMUIRoundButton forgetConfirm;
    /**
     * Both fields are set in initView and hold the same object; the binding's click handler uses
     * context for its toasts.
     */
    public FragmentActivity activity;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget;
    }

    @Override
    public void initView() {
        activity = getActivity();
        context = activity;
        // Touches on empty parts of the layout stop at the root instead of reaching views behind
        // the fragment.
        rootView.setOnTouchListener(this);

        // Only the 18-character maximum is enforced while typing; the 6-character minimum is
        // checked when confirm is clicked.
        CommonUtils.setEditTextLen(etNewPwd,18);
        CommonUtils.setEditTextLen(etAffirmPwd,18);

        //切换显示密码和隐藏密码
        checkNewPwd.setOnCheckedChangeListener(this);
        // One listener serves both checkboxes, and onCheckedChanged tells them apart by view id.
        checkAffirmPwd.setOnCheckedChangeListener(this);
    //给输入框绑定一个可以监听的TextWatcher，并对新密码和确认密码输入框进行管理
        etNewPwd.addTextChangedListener(new TextWatcherWithClear(emptyNewPwd,etNewPwd){
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // The button is enabled only when neither field is empty. For example, "abc123" with
            // an empty confirm field leaves it tinted with themeColorTouMing and unclickable. The
            // check uses the raw text, so a field holding only spaces counts as filled, although
            // the confirm handler trims it.
            if (!"".equals(s.toString()) && !"".equals(etAffirmPwd.getText().toString())) {
                forgetConfirm.setBackgroundColor(getResources().getColor(R.color.themeColor));
                forgetConfirm.setClickable(true);
            } else {
                forgetConfirm.setBackgroundColor(getResources().getColor(R.color.themeColorTouMing));
                forgetConfirm.setClickable(false);
            }
        }
    });

        etAffirmPwd.addTextChangedListener(new TextWatcherWithClear(emptyAffirmPwd,etAffirmPwd){
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // This mirrors the new-password watcher with the roles swapped. Both watchers need the
            // same condition, or the button state would depend on which field was edited last.
            if (!"".equals(etNewPwd.getText().toString()) && !"".equals(s.toString())) {
                forgetConfirm.setBackgroundColor(getResources().getColor(R.color.themeColor));
                forgetConfirm.setClickable(true);
            } else {
                forgetConfirm.setBackgroundColor(getResources().getColor(R.color.themeColorTouMing));
                forgetConfirm.setClickable(false);
            }
        }
    });

    }

    /**
     * Returning true claims the whole gesture on the root view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //拦截所有触摸事件
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.forget_check_newPwd:
                etNewPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // The cursor is put back at the end after the transformation swap, so typing keeps
                // appending.
                etNewPwd.setSelection(etNewPwd.getText().toString().length());
                break;
            case R.id.forget_check_affirmPwd:
                etAffirmPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                etAffirmPwd.setSelection(etAffirmPwd.getText().toString().length());
                break;
            default:
                break;

        }

    }
}
