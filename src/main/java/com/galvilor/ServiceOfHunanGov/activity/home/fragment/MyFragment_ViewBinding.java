/*
 * Binds MyFragment's name, head and settings views to its fields and sends clicks from nine views
 * to myClick through debouncing listeners. The nine ids are the ones in the fragment's @OnClick
 * list, so every case of its switch has a listener here. Each lookup is a required one and throws
 * if the view is missing or of another type.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * All work happens in the constructor; unbind has nothing to undo.
 */
public class MyFragment_ViewBinding implements Unbinder {
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        // myName is looked up once and used both as the field and as a click source.
        View view = Utils.findRequiredView(source, R.id.myName, "field 'myName' and method 'myClick'");
        target.myName = Utils.castView(view, R.id.myName, "field 'myName'", TextView.class);
        // The debouncing listener drops a repeat tap that arrives before the previous debounced
        // click is handled, so a double tap starts one activity or one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.myHead, "field 'myHead' and method 'myClick'");
        target.myHead = Utils.castView(view, R.id.myHead, "field 'myHead'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myClick(clickedView);
            }
        });
        // The view with id mySetting goes into the field named setting, which the fragment passes
        // to adjustStatusBar.
        view = Utils.findRequiredView(source, R.id.mySetting, "field 'setting' and method 'myClick'");
        target.setting = Utils.castView(view, R.id.mySetting, "field 'setting'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myClick(clickedView);
            }
        });
        // From myCard on, the views have no fields; they are looked up only to receive click
        // listeners.
        view = Utils.findRequiredView(source, R.id.myCard, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.myRealPeople, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.myMessage, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.myWork, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.myCollect, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.myComplaint, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing is released.
    }
}
