package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import f.b.b;
import f.b.d_2;

public class MyFragment_ViewBinding implements Unbinder {
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        // myName, myHead and mySetting each get a single lookup that serves both the field and the
        // listener.
        View view = d_2.a(source, R.id.myName, "field 'myName' and method 'myClick'");
        target.myName = d_2.a(view, R.id.myName, "field 'myName'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = d_2.a(source, R.id.myHead, "field 'myHead' and method 'myClick'");
        target.myHead = d_2.a(view, R.id.myHead, "field 'myHead'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = d_2.a(source, R.id.mySetting, "field 'setting' and method 'myClick'");
        target.setting = d_2.a(view, R.id.mySetting, "field 'setting'", ImageButton.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.myClick(clickedView);
            }
        });
        // The remaining six ids are click-only; no field holds them.
        view = d_2.a(source, R.id.myCard, "method 'myClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = d_2.a(source, R.id.myRealPeople, "method 'myClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = d_2.a(source, R.id.myMessage, "method 'myClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = d_2.a(source, R.id.myWork, "method 'myClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = d_2.a(source, R.id.myCollect, "method 'myClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = d_2.a(source, R.id.myComplaint, "method 'myClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.myClick(clickedView);
            }
        });
    }

    /**
     * Fields and listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
        // Nothing is released.
    }
}
