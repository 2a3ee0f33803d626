/*
 * Builds the work tab: a fixed header of four entry tiles in a two-column grid, above a list of
 * service groups fetched from the server. queryServices is the list instance that WorkAppAdapter
 * displays. loadData posts the user id, then clears and refills that same list and notifies the
 * adapter. The first load happens in initView, and pull-to-refresh and login events run it again.
 * The header tiles show a toast, open search, or open the collection or the login screen depending
 * on the user's login state.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.collect.CollectActivity;
import com.galvilor.ServiceOfHunanGov.activity.search.SearchActivity;
import com.galvilor.ServiceOfHunanGov.entity.Bean;
import com.galvilor.ServiceOfHunanGov.entity.MicroApply;
import com.galvilor.ServiceOfHunanGov.entity.QueryService;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.UserLoginEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.t.CommonUtils;

import app.list.adapter.MicroAppAdapter;
import app.list.adapter.WorkAppAdapter;
import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.ui.base.BaseFragment;
import app.ui.common.ClickAnimator;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import app.ui.decoration.GridSpaceDecoration;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WorkFragment extends BaseFragment {

    @BindView(R.id.workSearchBar)
    public TextView searchBar;

    @BindView(R.id.workRecyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.workSmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    public FragmentActivity hostActivity;
    /**
     * WorkAppAdapter receives this exact list, so loadData must change it in place with clear and
     * add; assigning a new list would leave the adapter showing the old one.
     */
    public List<QueryService> queryServices;
    public WorkAppAdapter adapter;
    public View headerView;

    public WorkFragment() {
        new Gson();
        queryServices = new ArrayList<>();
    }

    @Override
    public void initView() {
        hostActivity = getActivity();
        CommonUtils.adjustStatusBar(hostActivity, searchBar, "ll", 10);
        // Registration lets userLoginEvent receive login events once the view is set up.
        EventBus.getDefault().register(this);

        headerView = View.inflate(hostActivity, R.layout.layout_work_header, null);
        RecyclerView affairsView = headerView.findViewById(R.id.affairsRecyclerView);

        String[] titles = {
                "我要办事", "我要预约",
                "我要查询", "我的收藏"
        };

        String[] subTitles = {
                "政务办事全程跟踪", "线下办事提前预约",
                "查询办事记录", "我的收藏内容"
        };

        int[] icons = {
                R.mipmap.icon_word_office, R.mipmap.icon_word_make,
                R.mipmap.icon_word_myquery, R.mipmap.icon_word_mycollect
        };

        List<Bean> beans = new ArrayList<>();
        // Index i pairs entries from the three arrays, so each array needs at least four items, in
        // the same order.
        for (int i = 0; i < 4; i++) {
            Bean bean = new Bean();
            bean.setIcon(icons[i]);
            bean.setTitle(titles[i]);
            bean.setSubTitle(subTitles[i]);
            beans.add(bean);
        }

        affairsView.setLayoutManager(new GridLayoutManager(hostActivity, 2));

        // The guard adds the grid spacing only when this view has no decoration yet, so the
        // spacing cannot be added twice.
        if (affairsView.getItemDecorationCount() <= 0) {
            int space = 15;
            affairsView.addItemDecoration(new GridSpaceDecoration(space, 0));
        }

        MicroAppAdapter microAdapter = new MicroAppAdapter(R.layout.item_recycle_apply1, beans, hostActivity);
        affairsView.setAdapter(microAdapter);
        // The first two header entries are not available yet
        microAdapter.setOnItemClickListener((baseAdapter, view, position) -> ClickAnimator.startClickAnimation(view, hostActivity, animation -> {
            // Positions follow the arrays above: 0 and 1 only show a "not open yet" toast, 2 opens
            // search, and 3 opens the collection screen, or the login screen when no user is
            // logged in.
            if (position == 0) {
                ToastHelper.showToast(activity, "暂未开放");
            } else if (position == 1) {
                ToastHelper.showToast(activity, "暂未开放");
            } else if (position == 2) {
                startActivity(new Intent(hostActivity, SearchActivity.class));
            } else if (position == 3) {
                startActivity(new Intent(hostActivity, PopupHelper.isUserLoggedIn(hostActivity) ? CollectActivity.class :LoginActivity.class));
            }
        }));

        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new WorkAppAdapter(R.layout.item_recycle_work_app, queryServices, hostActivity);
        // The header is added before the adapter is attached, so it shows as the first row above
        // the service groups.
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        loadData();

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }

    public final void loadData() {
        Map<String, String> map = new HashMap<>();
        // The request body is a JSON object with a single key, for example {"userId":"42"}.
        map.put("userId", PopupHelper.getUserId(hostActivity));
        JSONObject json = new JSONObject(map);
        BodyRequest httpRequest = new PostRequest<>(ApiUrls.ApplyApi.workPageUrl);
        httpRequest.upJson(json.toString());
        Request request = (PostRequest) httpRequest;
        request.tag(this);
        // The TypeToken passes the full generic type List<QueryService> to the callback, so the
        // decoded body arrives as a typed list.
        request.execute(new DecodedResponseCallback<List<QueryService>>(new TypeToken<List<QueryService>>() {}.getType()) {
            @Override
            public void onBusinessSuccess(String code, String message, Response<List<QueryService>> httpResponse) {
                List<QueryService> services = httpResponse.body();
                // Clearing first means a successful reload replaces the old groups instead of
                // adding to them.
                queryServices.clear();
                smartRefreshLayout.finishRefresh(true);

                for (QueryService queryService : services) {
                    // Groups with more entries get an extra "more" item
                    if ("1".equals(queryService.getIsMore())) {
                        MicroApply apply = new MicroApply();
                        apply.setApplyName("更多");
                        apply.setSubTitle("更多服务");
                        apply.setApplyIcon("http://images.portal.example:5007/pic/oss/pic/2019/9/29/1527327527.png");
                        queryService.getApplyVoList().add(apply);
                    }
                    queryServices.add(queryService);
                }

                // If adapter has not been assigned yet, the list is still filled and shows once
                // the adapter is attached.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onBusinessFailure(String code, String message, Response<List<QueryService>> httpResponse) {
                // On failure the indicator stops as failed and the server's message appears as an
                // error toast; queryServices is left as it was, so earlier groups stay on screen.
                smartRefreshLayout.finishRefresh(false);
                ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, message);
            }
        });
    }

    /**
     * Runs on the main thread and reloads, because the request carries the user id and the groups
     * can differ for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLoginEvent(UserLoginEvent event) {
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }
}
