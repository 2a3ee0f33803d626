/*
 * Shows the work tab: a search bar, a pull-to-refresh layout and a header with a two-column grid
 * of four shortcut entries. initView stores the host activity, then registers a refresh handler
 * that requests ApiUrls.WORK_URL with a WorkRequestCallback holding this fragment. The static
 * getters and initHeader take the fragment as a parameter and reach its fields directly.
 * hostActivity must be set before initHeader or any click handler runs, because each of them
 * builds intents or inflates views with it.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.CollectActivity;
import com.galvilor.ServiceOfHunanGov.activity.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.MoreActivity;
import com.galvilor.ServiceOfHunanGov.activity.SearchActivity;
import com.galvilor.ServiceOfHunanGov.adapter.AffairsAdapter;
import com.galvilor.ServiceOfHunanGov.base.BaseFragment;
import com.galvilor.ServiceOfHunanGov.constant.ApiUrls;
import com.galvilor.ServiceOfHunanGov.entity.AffairsBean;
import com.galvilor.ServiceOfHunanGov.entity.QueryServiceVo;
import com.galvilor.ServiceOfHunanGov.util.UserSession;
import com.galvilor.ServiceOfHunanGov.util.ViewAnimator;
import com.galvilor.ServiceOfHunanGov.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.e.a.a.a.e_2;
import f.f.b.p;
import f.f.b.z;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends BaseFragment
{
    /**
     * Null until initView runs; it comes from getActivity(), which is null if the fragment is not
     * attached at that moment.
     */
    public FragmentActivity hostActivity;
    public TextView searchBar;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;

    public p refreshHelper = new p();
    public z stateHelper = new z();

    /**
     * Starts empty; getQueryServices returns this same list object, so a caller that adds to it
     * changes what the fragment holds.
     */
    public List<QueryServiceVo> queryServices = new ArrayList<>();
    public View headerView;

    public static p getRefreshHelper(WorkFragment workFragment) {
        return workFragment.refreshHelper;
    }

    public static List<QueryServiceVo> getQueryServices(WorkFragment workFragment) {
        return workFragment.queryServices;
    }

    public static z getStateHelper(WorkFragment workFragment) {
        return workFragment.stateHelper;
    }

    public static FragmentActivity getHostActivity(WorkFragment workFragment) {
        return workFragment.hostActivity;
    }

    public static View getHeaderView(WorkFragment workFragment) {
        return workFragment.headerView;
    }

    /**
     * Only the workSearchBar id is handled, opening SearchActivity; any other view id falls
     * through the switch and does nothing.
     */
    public void workClick(View view)
    {
        switch (view.getId())
        {
            case R.id.workSearchBar:
            {
                Intent intent = new Intent(hostActivity, SearchActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void initView()
    {
        // searchBar and smartRefreshLayout are assigned by WorkFragment_ViewBinding, so they are
        // null if this runs before the binding or after unbind.
        hostActivity = getActivity();
        //初始化各view
        O.a(hostActivity, searchBar, "ll", 5);

        smartRefreshLayout.b(0);
        // The lambda ignores its refreshLayout argument, and each refresh builds a new request
        // object.
        smartRefreshLayout.a(refreshLayout ->
        {
            // 发起请求
            new b_2<>(ApiUrls.WORK_URL).a(new WorkRequestCallback(this));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    /**
     * Each call inflates a fresh header with a null root and replaces headerView. The four arrays
     * are read at the same index with titles.length bounding the loop, so a shorter icons or
     * subTitles array would throw ArrayIndexOutOfBoundsException.
     */
    public static void initHeader(WorkFragment workFragment) {
        workFragment.headerView = LayoutInflater.from(workFragment.hostActivity).inflate(R.layout.layout_work_header, null);
        RecyclerView affairsRecyclerView = workFragment.headerView.findViewById(R.id.affairsRecyclerView);
        String[] titles = {"我要办事", "我要预约", "我要查询", "我的收藏"};
        String[] subTitles = {"政务办事全程跟踪", "线下办事提前预约", "查询办事记录", "我的收藏内容"};
        int[] icons = {R.mipmap.ic_word_office,
                R.mipmap.ic_word_make,
                R.mipmap.ic_word_myquery,
                R.mipmap.ic_word_mycollect};
        List<AffairsBean> beans = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            AffairsBean bean = new AffairsBean();
            bean.setIcon(icons[i]);
            bean.setTitle(titles[i]);
            bean.setSubTitle(subTitles[i]);
            beans.add(bean);
        }
        // Two columns lay the four entries out as a 2x2 grid: positions 0 and 1 on the first row,
        // 2 and 3 on the second.
        affairsRecyclerView.setLayoutManager(new GridLayoutManager(workFragment.hostActivity, 2));
        // Adds the spacing decoration only when none is present, so the gap is not doubled on a
        // RecyclerView that already carries one.
        if (affairsRecyclerView.getItemDecorationCount() <= 0) {
            affairsRecyclerView.a(new SpaceItemDecoration(15, 0));
        }
        e_2 adapter = new AffairsAdapter(R.layout.item_recycle_app, beans, workFragment.hostActivity);
        affairsRecyclerView.setAdapter(adapter);
        // The position decides the target: 0 and 1 both open MoreActivity, 2 opens SearchActivity,
        // and 3 opens CollectActivity when UserSession reports a login, otherwise LoginActivity.
        // Any other position starts nothing. The switch runs inside the callback handed to
        // ViewAnimator.animate.
        adapter.i = (clickedAdapter, itemView, position) ->
                ViewAnimator.animate(itemView, workFragment.hostActivity, animation -> {
                    switch (position) {
                        case 0:
                        case 1: { //我要办事
                            Intent intent = new Intent(workFragment.hostActivity, MoreActivity.class);
                            workFragment.startActivity(intent, null);
                            break;
                        }
                        case 2: { //我要查询
                            Intent intent = new Intent(workFragment.hostActivity, SearchActivity.class);
                            workFragment.startActivity(intent, null);
                            break;
                        }
                        case 3: { //我的收藏
                            Intent intent = new Intent(workFragment.hostActivity, UserSession.isLoggedIn(workFragment.hostActivity) ? CollectActivity.class : LoginActivity.class);
                            workFragment.startActivity(intent, null);
                            break;
                        }
                    }
                });
    }

}
