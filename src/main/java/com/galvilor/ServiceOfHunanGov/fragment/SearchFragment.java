/*
 * Shows search results for a keyword passed in the fragment arguments under "name". initView reads
 * the keyword, loads page 1 and makes pull-to-refresh reload page 1. loadSearchResults hides the
 * soft keyboard, then posts the encoded keyword with the page number, a page size of 10 and type
 * "1" to the search URL. SearchResultCallback, given this fragment and the flag, handles the
 * reply. Taps on a result arrive in a(), which plays a click animation and then opens a screen
 * chosen by the item's target type.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.ApplyActivity;
import com.galvilor.ServiceOfHunanGov.activity.ApplyWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.activity.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.activity.SearchActivity;
import com.galvilor.ServiceOfHunanGov.entity.ElasticsearchSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.service.core.adapter.SearchAdapter;
import app.service.core.base.BaseFragment;
import app.service.core.api.ApiUrls;
import app.service.core.listener.SearchResultCallback;
import app.service.core.util.ParamEncoder;
import app.service.core.util.ViewAnimator;
import f.e.a.a.a.e_2;
import f.f.b.p;
import f.f.b.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 搜索内容页面
 */
public class SearchFragment extends BaseFragment implements e_2.b_2 {
    /*搜索结果*/
    public RecyclerView recyclerView;
    /*滑动刷新*/
    public SmartRefreshLayout smartRefreshLayout;
    /*搜索背景*/
    public ImageView searchBg;

    /*页码*/
    public String page = "1";
    /*上次查询*/
    public String lastQuery;
    /*搜索关键字*/
    public String keyword;
    /**
     * Cast from getActivity, so the host must be a SearchActivity or initView throws
     * ClassCastException.
     */
    public SearchActivity activity;
    public p searchParams = new p();
    public z searchData = new z();
    /**
     * a() indexes this list by adapter position, so it must stay in the same order as the
     * adapter's items.
     */
    public List<ElasticsearchSearch> searchResults = new ArrayList<>();
    public SearchAdapter searchAdapter;//搜索适配器
    public final String tag = SearchFragment.class.getSimpleName() + "TAG";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override public void initView() {
        activity = (SearchActivity) getActivity();
        /*获取传递的搜索内容*/
        Bundle arguments = getArguments();
        // Without arguments no initial search runs and keyword stays null.
        if (arguments != null) {
            keyword = arguments.getString("name");
            loadSearchResults(1, true);
            O.a(activity, "1", new String[]{"搜索-" + keyword, ApiUrls.searchUrl});
        }
        /*下拉刷新*/
        smartRefreshLayout.a(refreshLayout -> loadSearchResults(1, true));
    }

    /*加载搜索结果*/
    public final void loadSearchResults(Integer i, boolean loadSearchResults) {
        // peekDecorView returns null when the window has no decor view yet, so both it and the
        // service are checked before the keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getWindow().peekDecorView();
        if (null != v && null != imm) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        /*进行搜索栏查询*/
        Map<String, Object> parameter = new HashMap<>();
        // The keyword is encoded before it goes into the JSON body. page and pageSize are put as
        // numbers here, whereas QueryFragment sends its page values as strings.
        parameter.put("key", ParamEncoder.encode(keyword));
        parameter.put("page", i);
        parameter.put("pageSize", 10);
        parameter.put("type", "1");
        JSONObject parameters = new JSONObject(parameter);
        f.i.a.k.b_2 request = new f.i.a.k.b_2<>(ApiUrls.searchUrl);
        request.b(parameters.toString());
        // The boolean is passed to the callback unchanged; both callers in this class pass true
        // with page 1.
        request.a(new SearchResultCallback(this, loadSearchResults));
    }

    /*搜索列表点击跳转*/
    @Override public void a(e_2 adapter, View view, int position) {
        /*点击动效*/
        ViewAnimator.animateClick(view, activity, animation -> {
            /*事项跳转*/
            ElasticsearchSearch searchResult = searchResults.get(position);
            // Switching on a null String throws NullPointerException, so targetType must be set;
            // values other than "1" to "4" do nothing.
            String targetType = searchResult.getTargetType();
            switch (targetType) {
                case "1":/*服务事项*/
                    Intent intent = new Intent(activity, MatterGuideActivity.class);
                    intent.putExtra("id", searchResult.getSearchId());
                    startActivity(intent);
                    break;

                // A targetEnable of "0" opens ApplyWebActivity and any other value opens
                // ApplyActivity; both receive the same three extras.
                case "2":/*在线申请*/
                    /*判断是否外部*/
                    if (searchResult.getTargetEnable().equals("0")) {
                        /*进行在线申请*/
                        Intent intent1 = new Intent(activity, ApplyWebActivity.class);
                        intent1.putExtra("applyUrl", searchResult.getTargetUrl());
                        intent1.putExtra("applyName", searchResult.getTargetName());
                        intent1.putExtra("applyId", searchResult.getSearchId());
                        startActivity(intent1);
                    } else {
                        /*进行在线申请*/
                        Intent intent1 = new Intent(activity, ApplyActivity.class);
                        intent1.putExtra("applyUrl", searchResult.getTargetUrl());
                        intent1.putExtra("applyName", searchResult.getTargetName());
                        intent1.putExtra("applyId", searchResult.getSearchId());
                        startActivity(intent1);
                    }
                    break;

                case "3":/*办事指南*/
                    Intent intent1 = new Intent(activity, RichTextActivity.class);
                    // Guides use newsType "2" and news items use "3"; both pass the search id as
                    // newsId to RichTextActivity.
                    intent1.putExtra("newsType", "2");
                    intent1.putExtra("newsId", searchResult.getSearchId());
                    startActivity(intent1);
                    break;

                case "4":/*新闻资讯*/
                    Intent intent2 = new Intent(activity, RichTextActivity.class);
                    intent2.putExtra("newsType", "3");
                    intent2.putExtra("newsId", searchResult.getSearchId());
                    startActivity(intent2);
                    break;
            }
        });
    }
}
