/*
 * Runs the search screen: an input box, hot-word tags fetched from the server, and a list of past
 * searches stored through a DAO session. A query can be submitted from the keyboard or by tapping
 * a history row, and either way goes through performSearch. performSearch saves the query,
 * rebuilds the history list and overlays a SearchFragment that carries the query. The history list
 * object is shared with the adapter, so each change is made in place and followed by
 * notifyDataSetChanged. Back first removes the tagged result fragment before it leaves the screen.
 */
package com.galvilor.ServiceOfHunanGov.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.search.fragment.SearchFragment;
import com.galvilor.ServiceOfHunanGov.entity.SearchHistory;
import com.galvilor.ServiceOfHunanGov.entity.db.DaoSession;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import e.t.CommonUtils;

import app.search.ui.SearchHistoryTypeToken;
import app.search.ui.SearchHotWordsCallback;
import app.list.adapter.SearchHistoryAdapter;
import app.ui.base.BaseActivity;
import app.ui.common.ToastHelper;
import app.common.ApiUrls;
import app.common.DbManager;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.searchHistoy)
    public TextView searchHistoy;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.searchHotFlowLayout)
    public TagFlowLayout searchFlowLayout;
    @BindView(R.id.searchEmptyHistory)
    public TextView searchEmptyHistory;
    @BindView(R.id.emptySearch)
    public ImageButton emptySearch;
    @BindView(R.id.searchBar)
    public QMUIRoundRelativeLayout searchBar;
    @BindView(R.id.searchRecyclerView)
    public RecyclerView searchRecyclerView;


    /**
     * Kept from loadData so that performSearch and onBackPressed use the same manager when they
     * add and look up the tagged result fragment.
     */
    public FragmentManager fragmentManager;
    public SearchHistoryAdapter adapter;
    /**
     * The same instance is handed to the adapter, so replacing it instead of mutating it would
     * leave the adapter showing the old list.
     */
    public List<SearchHistory> historyList;
    public Context context;
    /**
     * Set in loadData; performSearch and the delete handlers rely on it having been set first.
     */
    public DaoSession daoSession;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void loadData() {
        context=this;
        CommonUtils.adjustStatusBar(this, searchBar, "rl",CommonUtils.dp2px(this,10.0f));
        fragmentManager = getSupportFragmentManager();

        // 搜索事件
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The blank check runs before the action check, so any editor action on empty or
            // whitespace-only text shows the prompt and is consumed, not only the search key.
            if ("".equals(v.getText().toString().trim())) {
                ToastHelper.showToast(SearchActivity.this, "请输入搜索内容");
                return true;
            }
            // Only the keyboard's search action starts a query; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        // 清空控件
        CommonUtils.setActionType(emptySearch,etSearch);
        CommonUtils.focusEditText(etSearch,context);
        // 获取热搜热词
        String url = ApiUrls.SearchApi.hotSearchApplyUrl;
        PostRequest<List<String>> request = new PostRequest<>(url);
        // Hot words arrive asynchronously; the callback is given this activity and the list type
        // that the reply should be parsed into.
        request.execute(new SearchHotWordsCallback(this, (new SearchHistoryTypeToken(this).getType())));
        // 获取搜索历史数据
        daoSession = DbManager.instance.getDaoSession();
        historyList = daoSession.loadAll(SearchHistory.class);

        // With no stored history, both the history title and the clear-all button are hidden;
        // INVISIBLE keeps their space in the layout.
        if (historyList.size() <= 0) {
            searchHistoy.setVisibility(View.INVISIBLE);
        searchEmptyHistory.setVisibility(View.INVISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecyclerView.setLayoutManager(linearLayoutManager);
        searchRecyclerView.setItemAnimator(new DefaultItemAnimator());


        adapter=new SearchHistoryAdapter(R.layout.item_recycle_history,historyList);
        // Registers the per-row delete button so that its taps reach onItemChildClick instead of
        // onItemClick.
        adapter.addChildClickViewIds(new int[]{R.id.history_delete});
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        searchRecyclerView.setAdapter(adapter);
    }

    /**
     * Saves the query, reloads the history from the database, and shows results in a new
     * SearchFragment that reads the query from its arguments under the key searchName.
     */
    public final void performSearch(String searchName) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new SearchFragment();
        // 保存进历史数据库
        SearchHistory searchHistory = new SearchHistory(null, searchName);
        daoSession.insertOrReplace(searchHistory);
        // 将查询名传入
        Bundle searchBundle = new Bundle();
        searchBundle.putString("searchName", searchName);
        fragment.setArguments(searchBundle);
        // 刷新列表
        historyList.clear();
        historyList.addAll( daoSession.loadAll(SearchHistory.class));
        Collections.reverse(historyList);
        adapter.notifyDataSetChanged();
        searchHistoy.setVisibility(View.VISIBLE);
        searchEmptyHistory.setVisibility(View.VISIBLE);
        // 加载SearchFragment
        fragmentTransaction.add(R.id.searchRelativeLayout, fragment, "SearchFragmentTAG");
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // While a result fragment is shown, back removes it and returns to the history view
        // instead of closing the activity.
        Fragment searchFragment = fragmentManager.findFragmentByTag("SearchFragmentTAG");
        FragmentTransaction fragmentTransaction;
        if (searchFragment != null) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(searchFragment);
            fragmentTransaction.commit();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.searchCancel, R.id.searchEmptyHistory})
    public void seaechClick(View view) {
        switch (view.getId()) {
            case R.id.searchCancel:
                finish();
                break;
            // Hides the title and button, empties the on-screen list, and only then deletes every
            // stored row.
            case R.id.searchEmptyHistory:
                searchHistoy.setVisibility(View.INVISIBLE);
                searchEmptyHistory.setVisibility(View.INVISIBLE);
                historyList.clear();
                adapter.notifyDataSetChanged();
                daoSession.deleteAll(SearchHistory.class);
                break;


        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Fills the box with the tapped entry and puts the cursor after its last character before
        // searching it again; for a 4-character entry the selection index is 4.
        etSearch.setText(historyList.get(i).getSearchName());
        etSearch.setSelection(historyList.get(i).getSearchName().length());
        performSearch(historyList.get(i).getSearchName());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The entity is deleted from the store before it is removed from the list, while position
        // i still points at the tapped row.
        daoSession.delete(historyList.get(i));
        historyList.remove(i);
        adapter.notifyDataSetChanged();
        if (historyList.size() <= 0) {
            searchHistoy.setVisibility(View.INVISIBLE);
            searchEmptyHistory.setVisibility(View.INVISIBLE);
        }

    }
}
