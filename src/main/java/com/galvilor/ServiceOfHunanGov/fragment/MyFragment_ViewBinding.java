/*
 * Binds MyFragment's name, head, settings button and recycler view from the inflated view. It
 * attaches listeners to six ids, each described as targeting myClick. unbind clears the four
 * fields and the target reference. A second unbind call throws IllegalStateException instead of
 * returning quietly.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import binding.util.ViewFinder;

import shared.app.core.listener.MyNameClickListener;
import shared.app.core.listener.MyHeadClickListener;
import shared.app.core.listener.MySettingClickListener;
import shared.app.core.listener.MyCardClickListener;
import shared.app.core.listener.MyRealPeopleClickListener;
import shared.app.core.listener.MyMessageClickListener;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind. Null afterwards marks the bindings as cleared.
     */
    private MyFragment target;

    public MyFragment_ViewBinding(MyFragment myFragment, View view) {
        this.target = myFragment;
        // The name, head and settings views are each found once, cast into their field, and then
        // given their listener.
        View nameView = ViewFinder.findView(view, R.id.myName, "field 'myName' and method 'myClick'");
        myFragment.myName = ViewFinder.castView(nameView, R.id.myName, "field 'myName'", TextView.class);
        nameView.setOnClickListener(new MyNameClickListener(this, myFragment));
        View headView = ViewFinder.findView(view, R.id.myHead, "field 'myHead' and method 'myClick'");
        myFragment.myHead = ViewFinder.castView(headView, R.id.myHead, "field 'myHead'", ImageView.class);
        headView.setOnClickListener(new MyHeadClickListener(this, myFragment));
        View settingView = ViewFinder.findView(view, R.id.mySetting, "field 'setting' and method 'myClick'");
        // The setting field is bound to the mySetting id, which is also the id myClick checks to
        // open SettingActivity.
        myFragment.setting = ViewFinder.castView(settingView, R.id.mySetting, "field 'setting'", ImageButton.class);
        settingView.setOnClickListener(new MySettingClickListener(this, myFragment));
        // The recycler view takes no listener here, because item clicks are wired in
        // MyFragment.initView.
        myFragment.recyclerView = ViewFinder.findViewAsType(view, R.id.myRecyclerView, "field 'recyclerView'", RecyclerView.class);
        // The card, real-person and message views are click targets only and are not kept in
        // fields.
        ViewFinder.findView(view, R.id.myCard, "method 'myClick'").setOnClickListener(new MyCardClickListener(this, myFragment));
        ViewFinder.findView(view, R.id.myRealPeople, "method 'myClick'").setOnClickListener(new MyRealPeopleClickListener(this, myFragment));
        ViewFinder.findView(view, R.id.myMessage, "method 'myClick'").setOnClickListener(new MyMessageClickListener(this, myFragment));
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) {
            // Unlike a quiet return, a repeated unbind fails loudly here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.myName = null;
        target.myHead = null;
        target.setting = null;
        target.recyclerView = null;
    }
}
