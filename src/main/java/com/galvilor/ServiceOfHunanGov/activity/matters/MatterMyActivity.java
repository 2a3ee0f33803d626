/*
 * Lists the current user's matters. loadData sets the title, wires a vertical RecyclerView to a
 * MyMatterAdapter over matterList, and calls loadMatters at start and on each pull-to-refresh.
 * loadMatters posts the user id; on success it replaces matterList's contents and notifies the
 * adapter. Tapping a row plays a click animation and then opens MatterInfoActivity with that row's
 * instance code.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.matters.GetUserApprovesVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.common.TitleBar2;
import app.list.adapter.MyMatterAdapter;
import app.ui.base.BaseActivity;
import app.ui.common.ClickAnimator;
import app.ui.common.PopupHelper;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName MatterMyActivity
 * @Description 我的办件
 */
public class MatterMyActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.myMatterSmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.myMatterRecyclerView)
    public RecyclerView recyclerView;

    /**
     * Set at the start of loadData. loadMatters and onItemClick both read it, so they must not run
     * before loadData.
     */
    public Context context;

    /**
     * The adapter holds this same list object. It must be changed in place, not reassigned, or the
     * adapter would keep showing the old list.
     */
    public List<GetUserApprovesVo> matterList = new ArrayList<>();
    public MyMatterAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter_my;
    }

    @Override
    public void loadData() {
        context = this;
        TitleBar2 header = new TitleBar2(this);
        header.titleView.setText("我的办事");
        header.setStatusBarColor(R.color.white);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new MyMatterAdapter(R.layout.item_recycle_matter_my, matterList);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // A pull-down reruns the same request, and the success callback ends the refresh spinner.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadMatters());

        loadMatters();
    }

    public final void loadMatters() {
        Map<String, Object> paras = new HashMap<>();
        // The user id is fetched through PopupHelper with the stored context, which is why context
        // must already be set.
        String currentUserId = PopupHelper.getUserId(context);
        paras.put("userId", currentUserId);

        PostRequest<List<GetUserApprovesVo>> request = new PostRequest<>(ApiUrls.ApproveApi.userApprovesUrl);
        request.upJson(new JSONObject(paras).toString());
        request.execute(new DecodedResponseCallback<List<GetUserApprovesVo>>(
                new TypeToken<List<GetUserApprovesVo>>() {
                }.getType()) {
            @Override
            public void onBusinessSuccess(String code,String msg,
                                          Response<List<GetUserApprovesVo>> httpResponse) {
                // Clearing before addAll makes each response replace the list rather than append
                // to it, so a refresh does not duplicate rows.
                matterList.clear();
                smartRefreshLayout.finishRefresh(true);

                matterList.addAll(httpResponse.body()); // 设置数据

                adapter.notifyDataSetChanged(); // 刷新数据
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The intent starts only after the animation callback runs. The position indexes
        // matterList directly because the adapter shows that same list.
        ClickAnimator.startClickAnimation(view, context, animation -> {
            Intent intent = new Intent(context, MatterInfoActivity.class);
            intent.putExtra("instanceCode", matterList.get(position).getInstance_code());
            startActivity(intent);
        });
    }
}
