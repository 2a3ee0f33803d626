/*
 * Drives the query tab. On setup it fades the search bar background in as the page scrolls and
 * starts three requests: hot matters with a page size of 6, records, and latest supervised cases.
 * Each request's callback is handed this fragment. On every resume it checks the login session and
 * either shows a login prompt and empties the history list, or requests the user's first page of
 * six history records. queryClick routes taps on the search bar, the three matter-type cards and
 * the history entry to other activities.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.MatterActivity;
import com.galvilor.ServiceOfHunanGov.activity.MatterRecordActivity;
import com.galvilor.ServiceOfHunanGov.activity.SearchActivity;
import com.galvilor.ServiceOfHunanGov.entity.BrowseHistory;
import com.galvilor.ServiceOfHunanGov.entity.Supervise;
import com.galvilor.ServiceOfHunanGov.view.ObservableScrollView;

import app.service.core.adapter.HistoryAdapter;
import app.service.core.base.BaseFragment;
import app.service.core.api.ApiUrls;
import app.service.core.listener.HotMatterCallback;
import app.service.core.listener.LoginClickListener;
import app.service.core.listener.RecordCallback;
import app.service.core.listener.SuperviseCallback;
import app.service.core.listener.UserRecordCallback;
import app.service.core.util.UserSession;
import f.f.b.p;
import f.f.b.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查询页面
 */
public class QueryFragment extends BaseFragment {

    public p pageData = new p();
    public z matterData = new z();

    public FragmentActivity activity;
    public List<Supervise> superviseList = new ArrayList<>();
    public List<BrowseHistory> recordList = new ArrayList<>();
    /**
     * onResume empties this list whenever the user is found logged out.
     */
    public List<BrowseHistory> historyList = new ArrayList<>();

    public RecyclerView hotRecyclerView;//热门事项
    public RecyclerView recordRecyclerView;//我的记录
    public RecyclerView superviseRecyclerView;//最近办件

    public ObservableScrollView scrollView;
    public RelativeLayout searchBarBg;//组件背景

    public TextView notAvailable;//不可用提示
    public TextView personageCount;//个人事项数量
    public TextView legalCount;//法人事项数量
    public TextView departmentCount;//部门事项数量
    public TextView searchBar;//搜索栏

    /**
     * Nothing in this class assigns it, so onResume checks for null before notifying it.
     */
    public HistoryAdapter historyAdapter;//办事历史适配器

    public final String tag = QueryFragment.class.getSimpleName() + "TAG";
    /**
     * Refreshed on every onResume and read by queryClick to choose between the record screen and
     * the login screen.
     */
    public boolean isLoggedIn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_query;
    }

    @Override
    public void initView() {
        // The host activity serves as the Context for the scroll listener, the requests and the
        // click handlers; getActivity returns null if the fragment is not attached.
        activity = getActivity();
        // initView dereferences scrollView and searchBarBg just after this, so the view binding
        // must already have filled them.
        O.a(activity, searchBar, "rl", 5);
        /*绑定滑动监听*/
        scrollView.setOnScrollListener((l, t, oldl, oldt) -> {
            // Converts the pixel offset t to dp, rounded to nearest; e.g. t = 300 on a density-3.0
            // screen gives (int)(100 + 0.5) = 100.
            int sc = (int) (t / activity.getResources().getDisplayMetrics().density + 0.5f);
            float s;
            // Clamps the dp offset: above 200 it saturates at 200, 31 to 200 passes unchanged, and
            // 30 or less gives 0. The bar therefore stays fully transparent for the first 30 dp,
            // then starts at alpha 31/200.
            if (sc > 200) {
                s = 200;
            } else if (sc > 30) {
                s = sc;
            } else {
                s = 0;
            }
            /*设置标题栏渐变色*/
            searchBarBg.setBackgroundColor(getResources().getColor(R.color.themeblue));
            // Alpha runs from 0 to 1 as s goes from 0 to 200; e.g. sc = 100 gives 0.5. The color
            // is reapplied on every scroll event, so only the alpha actually changes.
            searchBarBg.setAlpha(s / 200);
        });
        /*热门事项*/
        Map<String, Object> parameter = new HashMap<>();
        // The page size is sent as the string "6" inside a JSON body.
        parameter.put("pageSize", "6");
        JSONObject parameters = new JSONObject(parameter);
        f.i.a.k.b_2 hotRequest = new f.i.a.k.b_2<>(ApiUrls.hotUrl);
        hotRequest.b(parameters.toString());
        hotRequest.a(new HotMatterCallback(this));
        // The record and supervise requests carry no body; only the hot matters request sets one.
        f.i.a.k.b_2 recordRequest = new f.i.a.k.b_2<>(ApiUrls.recordUrl);
        recordRequest.a(new RecordCallback(this));
        /*最新办件*/
        f.i.a.k.b_2 superviseRequest = new f.i.a.k.b_2<>(ApiUrls.superviseUrl);
        superviseRequest.a(new SuperviseCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so a login or logout done in another activity shows up when the
        // user returns.
        isLoggedIn = UserSession.isLoggedIn(activity);
        if (!isLoggedIn) {
            notAvailable.setVisibility(View.VISIBLE);
            notAvailable.setText(Html.fromHtml("请<font color=\"#33a9fc\">登录</font>查看历史事项"));
            notAvailable.setOnClickListener(new LoginClickListener(this));
            // The list is cleared and redrawn only when an adapter exists.
            if (historyAdapter != null) {
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
            }
        } else {
            String userId = UserSession.getUserId(activity);
            Map<String, Object> parameter = new HashMap<>();
            // Always asks for page 1 with six entries; nothing here tracks later pages.
            parameter.put("page", "1");
            parameter.put("userId", userId);
            parameter.put("pageSize", "6");
            JSONObject parameters = new JSONObject(parameter);
            f.i.a.k.b_2 request = new f.i.a.k.b_2<>(ApiUrls.userRecordUrl);
            request.b(parameters.toString());
            request.a(new UserRecordCallback(this));
        }
    }

    public void queryClick(View view) {
        // Reached through the listeners that QueryFragment_ViewBinding attaches; any id outside
        // these five cases is ignored.
        switch (view.getId()) {
            case R.id.querySearchBar://搜索栏
                startActivity(new Intent(activity, SearchActivity.class));
                break;

            case R.id.cardViewMatter1://个人事项
                Intent intent1 = new Intent(activity, MatterActivity.class);
                // matterType travels as a string: "1" personal, "2" legal-person and "3"
                // department matters, following the card comments.
                intent1.putExtra("matterType", "1");
                startActivity(intent1);
                break;

            case R.id.cardViewMatter2://法人事项
                Intent intent2 = new Intent(activity, MatterActivity.class);
                intent2.putExtra("matterType", "2");
                startActivity(intent2);
                break;

            case R.id.cardViewMatter3://部门事项
                Intent intent3 = new Intent(activity, MatterActivity.class);
                intent3.putExtra("matterType", "3");
                startActivity(intent3);
                break;

            case R.id.officeHistory://历史记录
                // Uses the isLoggedIn value cached by the last onResume, not a fresh session
                // check.
                startActivity(new Intent(activity, isLoggedIn ? MatterRecordActivity.class : LoginActivity.class));
                break;
        }
    }
}
