package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.dialog.PromptDialog;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;
import com.galvilor.ServiceOfHunanGov.entity.UserCollection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.t.w;

import app.list.adapter.CollectNewsAdapter;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import app.ui.common.ClickAnimator;
import app.ui.common.Base64Util;
import app.ui.base.BaseFragment;
import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import h.f.a.c.a.d.b;
import h.f.a.c.a.d.c_2;
import h.i.b.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能：收藏-新闻
 */
public class CollectNewsFragment extends BaseFragment implements b, c_2 {

    /**
     * 收藏-新闻
     */
    @BindView(R.id.collectNewsNull)
    public ImageView collectNewsNull;

    /**
     * 收藏-新闻-列表样式
     */
    @BindView(R.id.collectNewsRecyclerView)
    public RecyclerView recyclerView;

    /**
     * 收藏-新闻-智能刷新布局
     */
    @BindView(R.id.collectNewsSmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * 收藏-新闻-初始化当前获取数据的页码
     */
    public int currentPage = 1;

    /**
     * 收藏-新闻-初始化总共的数据数量
     */
    public int totalCount = 0;

    /**
     * 收藏-新闻-初始化分页的单页数量
     */
    public int pageSize = 10;

    /**
     * 收藏-新闻-Json转换类
     */
    public j_2 gson = new j_2();

    /**
     * 收藏-新闻-返回的收藏内容
     */
    public List<UserCollection> collections = new ArrayList<>();

    /**
     * 收藏-新闻-列表样式适配器
     */
    public CollectNewsAdapter adapter;

    /**
     * 收藏-新闻-日志组件
     */
    public final String tag = CollectMatterFragment.class.getSimpleName().concat("TAG");

    /**
     * 收藏-新闻-用户id
     */
    public String userId;

    /**
     * 收藏-新闻-获取上下文
     */
    public e.l.a.d_2 activity10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_news;
    }

    @Override
    public void initView() {
        // 获取上下文
        activity10 = getActivity();
        // 获取用户id
        userId = PopupHelper.getUserId(activity10);
        // 加载网络请求数据
        loadData(1, true);
        // 下拉刷新的监听
        smartRefreshLayout.c0 = refreshLayout -> loadData(1, true);
    }

    /**
     * item的子控件点击事件
     */
    @Override
    public void b(h.f.a.c.a.a adapter1, View view, int position) {
        UserCollection collection = collections.get(position);
        PromptDialog promptDialog = PromptDialog.newInstance(new String[]{"温馨提示", "确认取消收藏?", "暂不取消", "确认"});
        promptDialog.show(getChildFragmentManager(), "取消收藏");
        promptDialog.promptDialogInterface = () -> {
            w.a(userId, "3", collection.getTargetId(), gson, (message, isSuccess) -> {
                if (isSuccess) {
                    collections.remove(position);
                    adapter.a_4.b();
                    if (collections.size() <= 0) {
                        collectNewsNull.setVisibility(View.VISIBLE);
                    }
                }
                ToastHelper.showToastWithState(activity, isSuccess ? ToastHelper.ToastState.success : ToastHelper.ToastState.error, message);
            });
        };
    }

    /**
     * 收藏-新闻-加载网络数据
     *
     * @param page      页码
     * @param isRefresh 刷新判断
     */
    @SuppressWarnings("unchecked")
    public final void loadData(int page, boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("userId", userId);
        map.put("pageSize", pageSize);
        map.put("targetType", Base64Util.encode("3"));
        JSONObject jsonObject = new JSONObject(map);
        w.a("d", tag, jsonObject.toString());
        final h.l.a.k.b request = new h.l.a.k.b<>(ApiUrls.CollectionApi.collectionsUrl);
        request.e_3 = this;
        request.a(jsonObject.toString());
        request.a(new DecodedResponseCallback<PagingBean<UserCollection>>(new h.i.b.d0.a<PagingBean<UserCollection>>() {
        }.b) {
            @Override
            public void onBusinessSuccess(String cod, String msg, h.l.a.j.d_2<PagingBean<UserCollection>> httpResponse) {
                PagingBean<UserCollection> pagingBean = httpResponse.a;
                w.a("d", "fjiajiofhaoifh", w.b().a(httpResponse.a));
                w.a("d", "fjiajiofhaoifh", w.b().a(pagingBean.getData()));
                currentPage = pagingBean.getPage();
                totalCount = pagingBean.getTotal();
                int size = pagingBean.getData().size();
                collectNewsNull.setVisibility(size <= 0 ? View.VISIBLE : View.GONE);
                if (isRefresh) {
                    collections.clear();
                    smartRefreshLayout.d(true);
                    collections.addAll(pagingBean.getData());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity10);
                    layoutManager.j(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new CollectNewsAdapter(R.layout.item_recycle_collect_news, collections, activity10);
                    recyclerView.setAdapter(adapter);
                    adapter.a(new int[]{R.id.collectNewsRemove});
                    adapter.l = CollectNewsFragment.this;
                    adapter.k = CollectNewsFragment.this;
                    adapter.b().a(() -> {
                        if (totalCount <= (pageSize * currentPage)) {
                            adapter.b().e();
                        } else loadData((currentPage + 1), false);
                    });
                } else {
                    adapter.b().d();
                    adapter.a(pagingBean.getData());
                    adapter.a_4.b();
                }
            }

            @Override
            public void onBusinessFailure(String cod, String msg, h.l.a.j.d_2<PagingBean<UserCollection>> httpResponse) {
                smartRefreshLayout.d(false);
                ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, msg);
            }
        });
    }

    /**
     * 新闻适配器条目点击事件
     */
    @Override
    public void a(h.f.a.c.a.a bgaQuickAdapter, View view, int i) {
        ClickAnimator.startClickAnimation(view, activity10, animation -> {
            UserCollection address = collections.get(i);
            Intent intent = new Intent(activity10, RichTextActivity.class);
            intent.putExtra("newsType", "3");
            intent.putExtra("newsId", address.getTargetId());
            startActivity(intent);
        });
    }
}
