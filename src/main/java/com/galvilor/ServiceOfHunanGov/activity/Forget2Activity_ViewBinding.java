/*
 * Takes views from source and stores them on a Forget2Activity target: the title bar, the confirm
 * card, two password fields and their two clear buttons. It also attaches four click listeners,
 * and each listener holds both this binding and the target.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import d.a.d_2;

import app.common.support.listener.ForgetAffirmPwdClearClickListener;
import app.common.support.listener.ForgetConfirmClickListener;
import app.common.support.listener.ForgetNewPwdClearClickListener;
import app.common.support.listener.ForgetReturnClickListener;

public class Forget2Activity_ViewBinding implements Unbinder {
    public Forget2Activity_ViewBinding(Forget2Activity target, View source) {
        target.titleBar = d_2.b(source, R.id.forget2TitleBar, "field 'titleBar'", RelativeLayout.class);
        // The confirm card view is fetched once and used twice, to fill confirmCardView and to
        // carry ForgetConfirmClickListener.
        View view = d_2.a(source, R.id.forgetConfirmCardView, "field 'confirmCardView' and method 'forget2OnClick'");
        target.confirmCardView = d_2.a(view, R.id.forgetConfirmCardView, "field 'confirmCardView'", CardView.class);
        view.setOnClickListener(new ForgetConfirmClickListener(this, target));
        d_2.a(source, R.id.forget2_retun, "method 'forget2OnClick'").setOnClickListener(new ForgetReturnClickListener(this, target));
        d_2.a(source, R.id.forget_empty_newPwd, "method 'forget2OnClick'").setOnClickListener(new ForgetNewPwdClearClickListener(this, target));
        d_2.a(source, R.id.forget_empty_affirmPwd, "method 'forget2OnClick'").setOnClickListener(new ForgetAffirmPwdClearClickListener(this, target));
        // Both lists use the same order, with the new password at index 0 and the confirmation at
        // index 1. The buttons in imageButtonList are the same views that got clear listeners
        // above.
        target.editTextList = d_2.a(new EditText[]{
                d_2.b(source, R.id.forget_et_newPwd, "field 'editTextList'", EditText.class),
                d_2.b(source, R.id.forget_et_affirmPwd, "field 'editTextList'", EditText.class)});
        target.imageButtonList = d_2.a(new ImageButton[]{
                d_2.b(source, R.id.forget_empty_newPwd, "field 'imageButtonList'", ImageButton.class),
                d_2.b(source, R.id.forget_empty_affirmPwd, "field 'imageButtonList'", ImageButton.class)});
    }

    /**
     * Nothing is released here, so the target's fields and the attached listeners stay in place
     * after unbind.
     */
    @Override
    public void unbind() {
    }
}
