/*
 * Lists one category's micro apps in a two-column grid. initView sets up the layout manager, the
 * adapter and the item clicks, then calls loadData, which posts the user id and the Base64-encoded
 * category id and refills the shared applies list from the reply. The adapter holds that same
 * list, so updates happen in place and are followed by notifyDataSetChanged. A business failure
 * only shows an error toast.
 */
package com.galvilor.ServiceOfHunanGov.activity.apply.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.MicroApply;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import e.t.CommonUtils;

import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.list.adapter.MicroApplyAdapter;
import app.ui.base.BaseFragment;
import app.ui.common.Base64Util;
import app.ui.common.ClickAnimator;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 微应用分类（生活）：该分类下的全部微应用，每行两个
 */
public class HomeMoreFragment extends BaseFragment {

    /**
     * Set by HomeMoreFragment_ViewBinding; initView uses it, so the binding must happen before
     * initView.
     */
    @BindView(R.id.homeMoreRecyclerView)
    public RecyclerView recyclerView;

    public FragmentActivity hostActivity;
    /**
     * Shared by reference with the adapter, so it is refilled in place and never reassigned.
     */
    public List<MicroApply> applies = new ArrayList<>();
    public MicroApplyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_more;
    }

    @Override
    public void initView() {
        hostActivity = getActivity();
        recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 2));
        adapter = new MicroApplyAdapter(R.layout.item_recycle_apply1, applies, hostActivity);
        recyclerView.setAdapter(adapter);
        // 点击应用：按应用配置打开原生详情页或网页应用
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                ClickAnimator.startClickAnimation(view, hostActivity, animation -> CommonUtils.openApply(applies.get(position), hostActivity)));
        // Runs after the adapter is attached, so the reply's notifyDataSetChanged has an adapter
        // to update.
        loadData();
    }

    /**
     * 获取该分类下的全部微应用
     */
    public final void loadData() {
        // With no arguments or no such key, the category id is null and is still passed to
        // Base64Util.encode.
        String applyCategoryId = getArguments() == null ? null : getArguments().getString("applyCategoryId");
        Map<String, String> map = new HashMap<>();
        map.put("userId", PopupHelper.getUserId(hostActivity));
        map.put("categoryId", Base64Util.encode(applyCategoryId));
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<List<MicroApply>> request = new PostRequest<>(ApiUrls.ApplyApi.workMorePageUrl);
        request.tag(this);
        request.upJson(jsonObject.toString());
        // The TypeToken carries the generic List<MicroApply> type, which a class literal cannot
        // express.
        request.execute(new DecodedResponseCallback<List<MicroApply>>(new TypeToken<List<MicroApply>>() {
        }.getType()) {
            @Override
            public void onBusinessSuccess(String code, String message, Response<List<MicroApply>> response) {
                // Clearing first makes each reply replace the whole list, so a reload does not
                // duplicate items.
                applies.clear();
                applies.addAll(response.body());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onBusinessFailure(String code, String message, Response<List<MicroApply>> response) {
                ToastHelper.showToastWithState(hostActivity, ToastHelper.ToastState.error, message);
            }
        });
    }
}
