/*
 * Lists the user's favourited applications, opens one on tap and removes one after a confirmation
 * dialog. initView reads the user id, loads page 1 and makes pull-to-refresh load page 1 again.
 * Each reply goes to a CollectAppCallback holding this fragment and the isLoadMore flag. Item
 * clicks start ApplyWebActivity or ApplyActivity. Any child-view click opens the cancel dialog,
 * which removes an entry from userCollections only after a successful reply. Adapter positions are
 * used as indexes into userCollections.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.l.a.k_2;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.ApplyActivity;
import com.galvilor.ServiceOfHunanGov.activity.ApplyWebActivity;
import com.galvilor.ServiceOfHunanGov.dialog.PromptDialog;
import com.galvilor.ServiceOfHunanGov.entity.UserCollectionVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.core.adapter.CollectAppAdapter;
import app.common.core.api.Urls;
import app.common.core.base.BaseFragment;
import app.common.core.callback.CollectAppCallback;
import app.common.core.util.AnimationUtil;
import app.common.core.util.EncodeUtil;
import app.common.core.util.UserUtil;
import f.e.a.a.a.e_2;
import f.f.b.p;
import f.f.b.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 收藏-应用
 **/

public class CollectAppFragment extends BaseFragment implements e_2.a_2, e_2.b_2 {

    public ImageView collectAppNullBg;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;

    //当前页,总数量,每页10条
    public int page = 1, total = 0, pageSize = 10;
    //用户id
    public String userId;
    public p requestClient = new p();
    public z refreshHelper = new z();
    //收藏应用集合
    public List<UserCollectionVo> userCollections = new ArrayList<>();
    //日志,标签
    public final String TAG = CollectAppFragment.class.getSimpleName() + "TAG";
    //页面Activity,适配器
    public CollectAppAdapter adapter;
    public k_2 hostActivity;

    @Override
    public void initView() {
        hostActivity = getActivity();
        // Must run before loadCollections, which copies userId into the request map.
        userId = UserUtil.getUserId(hostActivity);
        loadCollections(1, true);

        // The refresh path repeats the initial call exactly: page 1 with isLoadMore true.
        smartRefreshLayout.a(refreshLayout -> loadCollections(1, true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_app;
    }

    //子控件点击
    @Override
    public void b(e_2 itemAdapter, View view, int position) {
        // The clicked child's id is not checked, so every child view of an item leads to the
        // cancel dialog.
        cancelDialog(position);
    }

    /**
     * 取消收藏
     *
     * @param position 选中item
     */
    private void cancelDialog(int position) {
        PromptDialog promptDialog = PromptDialog.newInstance(new String[]{"温馨提示", "确认取消收藏?", "暂不取消", "确认"});
        promptDialog.a(getChildFragmentManager(), "取消收藏");
        promptDialog.confirmListener = () -> {
            // The position is resolved when confirm fires, not when the dialog opens, so it
            // indexes whatever userCollections holds at that moment.
            final UserCollectionVo vo = userCollections.get(position);
            // Passes "1", the same value this class encodes as targetType in loadCollections.
            O.a(userId, "1", vo.getTargetId(),
                    requestClient, (message, isSuccess) -> {
                        if (isSuccess) {
                            // Removes by object rather than index, so the entry taken out is vo
                            // even if other items moved.
                            userCollections.remove(vo);
                            adapter.a.b();
                            // The empty-state image is only shown here once the list becomes
                            // empty; nothing in this class hides it again.
                            if (userCollections.size() <= 0) {
                                collectAppNullBg.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs on both outcomes, passing the success flag and the server message.
                        O.a(hostActivity, isSuccess, message);
                    });
        };
    }

    //条目点击
    @Override
    public void a(e_2 itemAdapter, View view, int position) {
        // The entry is looked up and the intent built inside the callback given to
        // AnimationUtil.startAnimation, so the lookup happens when that callback runs.
        AnimationUtil.startAnimation(view, hostActivity, animation -> {
            Intent intent;
            final UserCollectionVo vo = userCollections.get(position);
            // A targetEnable of "0" opens ApplyWebActivity and any other value opens
            // ApplyActivity. A null value throws NullPointerException at equals.
            if (vo.getTargetEnable().equals("0")) {
                intent = new Intent(hostActivity, ApplyWebActivity.class);
            } else {
                intent = new Intent(hostActivity, ApplyActivity.class);
            }
            // Both activities receive the same three extras.
            intent.putExtra("applyUrl", vo.getTargetUrl());
            intent.putExtra("applyName", vo.getTargetName());
            intent.putExtra("applyId", vo.getTargetId());
            startActivity(intent);
        });
    }

    /**
     * 请求数据
     *
     * @param page       当前页码
     * @param isLoadMore 是否为刷新
     */
    public final void loadCollections(Integer page, boolean isLoadMore) {
        // For page 1 this yields keys page=1, userId, pageSize=10 and
        // targetType=EncodeUtil.encode("1"). Only the targetType value differs from
        // CollectMatterFragment's request.
        Map<String, Object> collectAppMap = new HashMap<>();
        collectAppMap.put("page", page);
        collectAppMap.put("userId", userId);
        collectAppMap.put("pageSize", pageSize);
        collectAppMap.put("targetType", EncodeUtil.encode("1"));
        f.i.a.k.b_2 collectionRequest = new f.i.a.k.b_2<>(Urls.collectionUrl);
        // The map is a HashMap, so the key order in the JSON text is not fixed.
        JSONObject address = new JSONObject(collectAppMap);
        O.a("d", TAG, address.toString());
        collectionRequest.b(address.toString());
        // Asynchronous: the list and adapter are updated later through the callback, not by this
        // method.
        collectionRequest.a(new CollectAppCallback(this, isLoadMore));
    }

}
