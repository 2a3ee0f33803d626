/*
 * Lists the user's favourited matters, opens a matter's guide, and removes a favourite after
 * confirmation. initView reads the user id, loads page 1 and makes pull-to-refresh load page 1
 * again. Replies go to a CollectMatterCallback holding this fragment and the isLoadMore flag.
 * Tapping an item or its collectMatterHandle child both start MatterGuideActivity with the target
 * id. The collectMatterRemove child opens the cancel dialog, and a successful reply removes the
 * entry from userCollections.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.l.a.k_2;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.dialog.PromptDialog;
import com.galvilor.ServiceOfHunanGov.entity.UserCollectionVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.core.adapter.CollectMatterAdapter;
import app.common.core.api.Urls;
import app.common.core.base.BaseFragment;
import app.common.core.callback.CollectMatterCallback;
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
 * @Description: 收藏-事项
 **/

public class CollectMatterFragment extends BaseFragment implements e_2.a_2, e_2.b_2 {

    public ImageView collectMatterNullBg;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;

    //当前页,总数量,每页10条
    public int page = 1, total = 0, pageSize = 10;
    //用户id
    public String userId;
    public p requestClient = new p();
    public z refreshHelper = new z();
    //日志TAG
    public final String TAG = CollectMatterFragment.class.getSimpleName() + "TAG";
    //收藏事项集合
    public List<UserCollectionVo> userCollections = new ArrayList<>();
    //页面Activity,适配器
    public CollectMatterAdapter adapter;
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
        return R.layout.fragment_collect_matter;
    }

    //子控件点击
    @Override
    public void b(e_2 itemAdapter, View view, int position) {
        // Looked up at click time, before the dialog opens, so the confirm lambda later acts on
        // this exact entry.
        final UserCollectionVo vo = userCollections.get(position);
        switch (view.getId()) {
            case R.id.collectMatterHandle:
                Intent intent = new Intent(hostActivity, MatterGuideActivity.class);
                intent.putExtra("id", vo.getTargetId());
                // A null options Bundle gives the same launch as the one-argument startActivity
                // used in the item-click handler.
                startActivity(intent, null);
                break;
            case R.id.collectMatterRemove:
                PromptDialog promptDialog = PromptDialog.newInstance(new String[]{"温馨提示", "确认取消收藏?", "暂不取消", "确认"});
                promptDialog.a(getChildFragmentManager(), "取消收藏");
                // Passes "2", the same value this class encodes as targetType in loadCollections.
                // Removal is by object and happens only after a successful reply.
                promptDialog.confirmListener = () -> O.a(userId, "2", vo.getTargetId(), requestClient, (message, isSuccess) -> {
                    if (isSuccess) {
                        userCollections.remove(vo);
                        adapter.a.b();
                        // The empty-state image is only shown here once the list becomes empty;
                        // nothing in this class hides it again.
                        if (userCollections.size() <= 0) {
                            collectMatterNullBg.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs on both outcomes, passing the success flag and the server message.
                    O.a(hostActivity, isSuccess, message);
                });
                break;
        }
    }

    //条目点击
    @Override
    public void a(e_2 itemAdapter, View view, int position) {
        // The entry is looked up inside the callback given to AnimationUtil.startAnimation, so the
        // position is resolved when that callback runs.
        AnimationUtil.startAnimation(view, hostActivity, animation -> {
            final UserCollectionVo vo = userCollections.get(position);
            Intent intent = new Intent(hostActivity, MatterGuideActivity.class);
            intent.putExtra("id", vo.getTargetId());
            startActivity(intent);
        });
    }

    /**
     * 请求数据
     *
     * @param page       当前页码
     * @param isLoadMore 是否为刷新
     */
    public final void loadCollections(int page, boolean isLoadMore) {
        // For page 1 this yields keys page=1, userId, pageSize=10 and
        // targetType=EncodeUtil.encode("2"). The HashMap leaves the JSON key order unfixed.
        Map<String, Object> collectMatterMap = new HashMap<>();
        collectMatterMap.put("page", page);
        collectMatterMap.put("userId", userId);
        collectMatterMap.put("pageSize", pageSize);
        collectMatterMap.put("targetType", EncodeUtil.encode("2"));
        f.i.a.k.b_2 collectionRequest = new f.i.a.k.b_2<>(Urls.collectionUrl);
        JSONObject address = new JSONObject(collectMatterMap);
        O.a("d", TAG, address.toString());
        collectionRequest.b(address.toString());
        // Asynchronous: the list and adapter are updated later through the callback, not by this
        // method.
        collectionRequest.a(new CollectMatterCallback(this, isLoadMore));
    }

}
