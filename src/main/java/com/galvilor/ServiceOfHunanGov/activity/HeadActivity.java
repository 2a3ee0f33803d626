/*
 * Shows the twelve headImages in a four-column grid. When one is tapped, it plays ViewAnimator's
 * animation and, inside its callback, builds a JSON request for ApiUrls.updateHeadUrl that carries
 * the user ID and the tapped position, handled by HeadSelectCallback. headClick handles the return
 * button, and the static accessors expose the tag and context.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;

import app.common.support.listener.HeadSelectCallback;
import app.common.support.adapter.HeadAdapter;
import app.common.support.base.BaseActivity;
import app.common.support.util.ViewAnimator;
import app.common.support.util.UserSession;
import app.common.support.util.ParamEncoder;
import app.common.support.widget.SpaceItemDecoration;
import f.e.a.a.a.e_2;
import f.e.a.a.a.a.c_2;
import f.i.a.k.b_2;
import app.common.support.api.ApiUrls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HeadActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public RelativeLayout titleBar;

    public final String tag = HeadActivity.class.getName() + "TAG";
    public String userId = null;
    /**
     * The order matters, because the position sent for a tap is the index into this array: head1
     * is sent as "0" and head12 as "11".
     */
    public Integer[] headImages = new Integer[]{R.mipmap.head1, R.mipmap.head2,
            R.mipmap.head3, R.mipmap.head4, R.mipmap.head5, R.mipmap.head6, R.mipmap.head7,
            R.mipmap.head8, R.mipmap.head9, R.mipmap.head10, R.mipmap.head11, R.mipmap.head12};
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_head;
    }

    @Override
    public void initView() {
        context = this;
        userId = UserSession.getUserId(context);
        O.a(context, titleBar, 0);
        List<Integer> data = new ArrayList<>();
        Collections.addAll(data, headImages);
        // 设置布局管理器
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        // 设置Item间距
        recyclerView.addItemDecoration(new SpaceItemDecoration(33));
        e_2 baseQuickAdapter = new HeadAdapter(R.layout.item_recycle_head, data);
        baseQuickAdapter.l = true;
        // 动画效果
        baseQuickAdapter.p = null;
        baseQuickAdapter.q = new c_2();

        recyclerView.setAdapter(baseQuickAdapter);
        // Inside these lambdas, this still refers to the activity, and that is what
        // HeadSelectCallback receives.
        baseQuickAdapter.i = (adapter, view, position) -> {
            // The request is built only inside the callback given to playAnimation, so nothing is
            // submitted unless that callback runs.
            ViewAnimator.playAnimation(view, context, animation -> {
                final String headImgPosition = String.valueOf(position);
                // 提交选中的头像位置
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                params.put("headImgPosition", ParamEncoder.encodeParam(headImgPosition));
                JSONObject jsonObject = new JSONObject(params);
                b_2<String> instance = new b_2<>(ApiUrls.updateHeadUrl);
                instance.b(jsonObject.toString());
                // The callback gets the plain position string, while the request carries the
                // encoded one. For the third cell, both start from "2".
                instance.a(new HeadSelectCallback(this, headImgPosition));
            });
        };
    }

    public void headClick(View view) {
        switch (view.getId()) {
            // Return is the only button handled here; any other ID falls through without effect.
            case R.id.headReturn: {
                HeadActivity.this.finish();
                break;
            }
        }
    }

    // 供回调类访问
    public static String tagOf(HeadActivity obj) {
        return obj.tag;
    }

    public static Context contextOf(HeadActivity obj) {
        return obj.context;
    }
}
