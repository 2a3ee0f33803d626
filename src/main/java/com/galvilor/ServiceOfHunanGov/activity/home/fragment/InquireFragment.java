/*
 * Drives the matter-query tab. initView makes the search bar background fade in as the page
 * scrolls and sends three POST requests (hot matters, category totals and the store list), each
 * handled by a callback built with this fragment. onResume re-reads the login state on every
 * return to the screen: when logged out it shows a login prompt and empties hotMatters, when
 * logged in it requests the user's first six browsed matters. queryClick opens search, the matter
 * list for type 1 to 3, or the record history. initView must run before onResume and queryClick,
 * because both read the activity field it sets.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterRecordActivity;
import com.galvilor.ServiceOfHunanGov.activity.search.SearchActivity;
import com.galvilor.ServiceOfHunanGov.entity.InquireHotMatters;
import com.galvilor.ServiceOfHunanGov.entity.InquireMattersTotal;
import com.galvilor.ServiceOfHunanGov.widget.ObservableScrollView;

import app.fragment.callback.InquireHotListCallback;
import app.fragment.callback.InquireHotListTypeToken;
import app.fragment.callback.InquireHotMattersCallback;
import app.fragment.callback.InquireHotMattersTypeToken;
import app.fragment.callback.InquireSuperviseCallback;
import app.fragment.callback.InquireSuperviseTypeToken;
import app.fragment.callback.InquireTotalCallback;
import app.list.adapter.HotMatterAdapter;
import app.ui.base.BaseFragment;
import app.common.ApiUrls;
import app.ui.common.PopupHelper;

import e.t.CommonUtils;

import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页 - 事项查询
 */
public class InquireFragment extends BaseFragment {
    /**
     * Set in initView from getActivity(); onResume, the scroll listener and queryClick use it, so
     * they need initView to have run first.
     */
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * Not assigned in this class; onResume only notifies it after clearing hotMatters when it is
     * non-null.
     */
    public HotMatterAdapter adapter;
    /**
     * Starts empty and is cleared whenever onResume finds the user logged out.
     */
    public List<InquireHotMatters> hotMatters = new ArrayList<>();
    // 当前用户是否登录
    public boolean loggedIn;

    @BindView(R.id.querySearchBar)
    public TextView searchBar;
    @BindView(R.id.queryScrollView)
    public ObservableScrollView scrollView;
    @BindView(R.id.querySearchBarBg)
    public RelativeLayout searchBarBg;

    /**
     * Made visible with a tappable login prompt when onResume finds the user logged out.
     */
    @BindView(R.id.queryNotAvailable)
    public TextView notAvailable;

    @BindView(R.id.hotRecyclerView)
    public RecyclerView hotRecyclerView;
    @BindView(R.id.recordRecyclerView)
    public RecyclerView recordRecyclerView;

    // 督办在办
    @BindView(R.id.superviseRecyclerView)
    public RecyclerView superviseRecyclerView;

    // 头部事项类别个数
    @BindView(R.id.legalMatterCount)
    public TextView legalCount;
    @BindView(R.id.personageMatterCount)
    public TextView personageCount;
    @BindView(R.id.departmentMatterCount)
    public TextView departmentCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inquire;
    }

    @Override
    public void initView() {
        activity = getActivity();
        CommonUtils.adjustStatusBar(activity, searchBar, "rl", 5);

        // The listener turns the scroll offset into dp, so the fade covers the same distance on
        // screens of any density.
        scrollView.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // px -> dp
            // 顶部栏滑动渐变透明度
            int distance = (int) ((scrollY / activity.getResources().getDisplayMetrics().density) + 0.5f);
            // Offsets of 30 dp or less give 0 and offsets over 200 dp are held at 200. For example
            // with density 2, scrollY 200 gives (int)(100 + 0.5) = 100 dp, so alpha is 100 / 200 =
            // 0.5; scrollY 50 gives 25 dp and alpha 0; scrollY 600 gives 300 dp, held at 200,
            // alpha 1. Just past 30 dp the alpha jumps from 0 to about 0.155.
            float alpha = distance > 200 ? 200.0f : (distance <= 30 ? 0 : distance);

            // The background stays the full theme colour; only the view's alpha below changes with
            // the scroll.
            searchBarBg.setBackgroundColor(getResources().getColor(R.color.themeColor));
            searchBarBg.setAlpha(alpha / 200.0f);
        });

        // The hot matters request asks for six items, and InquireHotListCallback handles the
        // result.
        Map<String, String> param = new HashMap<>();
        param.put("pageSize", "6");
        JSONObject json = new JSONObject(param);
        PostRequest hotRequest = new PostRequest<>(ApiUrls.ApproveApi.hotApproveUrl);
        // Tagging with this fragment lets OkGo cancel the request by tag; the totals and
        // store-list requests below carry no tag.
        hotRequest.tag(this);
        hotRequest.upJson(json.toString());
        // The callback gets this fragment and a Type from the type token, which the callback uses
        // to parse the list response.
        hotRequest.execute(new InquireHotListCallback(this, new InquireHotListTypeToken(this).getType()));

        PostRequest totalRequest = new PostRequest<>(ApiUrls.ApproveApi.approveCountUrl);
        // Sent with no body; the response is parsed into InquireMattersTotal.
        totalRequest.execute(new InquireTotalCallback(this, InquireMattersTotal.class));

        PostRequest historyRequest = new PostRequest<>(ApiUrls.ApplyApi.storeListUrl);
        // Also sent with no body; the result is handed to InquireSuperviseCallback with its own
        // list Type.
        historyRequest.execute(new InquireSuperviseCallback(this, new InquireSuperviseTypeToken(this).getType()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume, so coming back from LoginActivity picks up the new state;
        // queryClick uses the value from the last resume.
        loggedIn = PopupHelper.isUserLoggedIn(activity);

        if (!loggedIn) {
            notAvailable.setVisibility(View.VISIBLE);
            // Html.fromHtml colours only the word 登录, but the listener below makes the whole text
            // view open the login screen.
            notAvailable.setText(Html.fromHtml("请<font color=\"#33a9fc\">登录</font>查看历史事项"));
            notAvailable.setOnClickListener(v -> {
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            });
            // Before any adapter exists only the list is left alone; once it exists the list is
            // cleared and the adapter is told so the rows disappear.
            if (adapter != null) {
                hotMatters.clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            String userId = PopupHelper.getUserId(activity);

            Map<String, String> param = new HashMap<>();
            // Asks for page 1 with six items for this user id, the same page size as the hot list
            // in initView.
            param.put("page", "1");
            param.put("userId", userId);
            param.put("pageSize", "6");
            JSONObject json = new JSONObject(param);
            PostRequest request = new PostRequest<>(ApiUrls.ApproveApi.userBrowseUrl);
            request.tag(this);
            request.upJson(json.toString());
            // Tagged like the hot request, so it can be cancelled by the same tag.
            request.execute(new InquireHotMattersCallback(this, new InquireHotMattersTypeToken(this).getType()));
        }
    }

    // 跳转事项
    @OnClick({
            R.id.querySearchBar,
            R.id.cardViewMatter1,
            R.id.cardViewMatter2,
            R.id.cardViewMatter3,
            R.id.officeHistory
    })
    public void queryClick(View view) {
        Intent intent;
        // The three matter cards open the same MatterActivity and differ only in the matterType
        // extra: card 1 sends "1", card 2 "2", card 3 "3".
        switch (view.getId()) {
            case R.id.querySearchBar:
                startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.cardViewMatter1:
                intent = new Intent(activity, MatterActivity.class);
                intent.putExtra("matterType", "1");
                startActivity(intent);
                break;
            case R.id.cardViewMatter2:
                intent = new Intent(activity, MatterActivity.class);
                intent.putExtra("matterType", "2");
                startActivity(intent);
                break;
            case R.id.cardViewMatter3:
                intent = new Intent(activity, MatterActivity.class);
                intent.putExtra("matterType", "3");
                startActivity(intent);
                break;
            case R.id.officeHistory:
                // Signed-out users are sent to login instead of the record history.
                intent = loggedIn ? new Intent(activity, MatterRecordActivity.class) : new Intent(activity, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }
}
