/*
 * Loads a list of service items with a single request. initView sets the context, passes the title
 * bar to O.a, and sends categoryId "2" as JSON to ApiUrls.serviceListUrl. The reply goes to
 * MoreCallback, which reaches items, loader, helper and context through the static accessors.
 * There is no paging or refresh, so the list is requested once for each initView call.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.QueryServiceVo;

import app.common.core.api.ApiUrls;
import app.common.core.base.BaseActivity;
import app.common.core.callback.MoreCallback;
import f.f.b.p;
import f.f.b.z;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 更多：政务服务项目
 */
public class MoreActivity extends BaseActivity {
    public Context context;

    public RelativeLayout titleBar;

    public RecyclerView recyclerView;

    public p loader = new p();
    public z helper = new z();
    public String tag = MoreActivity.class.getSimpleName() + "TAG";
    /**
     * Starts empty; the callback reaches it through getItems.
     */
    public List<QueryServiceVo> items = new ArrayList<>();

    // 供请求回调读写的字段
    public static String getTag(MoreActivity activity) {
        return activity.tag;
    }

    public static p getLoader(MoreActivity activity) {
        return activity.loader;
    }

    public static z getHelper(MoreActivity activity) {
        return activity.helper;
    }

    public static List getItems(MoreActivity activity) {
        return activity.items;
    }

    public static Context getContext(MoreActivity activity) {
        return activity.context;
    }

    /**
     * Only the return button's id is handled; any other id does nothing.
     */
    public void moreClick(View view) {
        switch (view.getId()) {
            case R.id.moreReturn:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }
    @Override
    public void initView() {
        this.context = this;
        O.a(context, titleBar,0);
        HashMap<String, Object> params = new HashMap<>();
        // categoryId is sent as the string "2", not as a number.
        params.put("categoryId", "2");
        JSONObject jsonObject = new JSONObject(params);
        b_2<String>  httpRequest = new b_2<>(ApiUrls.serviceListUrl);
        httpRequest.b(jsonObject.toString());
        httpRequest.a(new MoreCallback(this));
    }

}
