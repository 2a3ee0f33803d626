/*
 * Runs the search screen. Past queries live in the SQLite table searchHistory, column
 * HistoryContent, and loadHistory copies them into historyList in reverse read order for the
 * RecyclerView adapter. A keyboard search inserts a row, reloads the list and shows a
 * SearchFragment tagged "SearchFragmentTAG"; tapping a history entry shows the same fragment for
 * that text, and the b callback deletes an entry. The database is opened in initView and closed in
 * onDestroy, so every history method relies on initView having run first.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.l.a.G;
import c.l.a.i_2;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.fragment.SearchFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import common.app.core.adapter.SearchHistoryAdapter;
import common.app.core.api.ApiUrls;
import common.app.core.base.BaseActivity;
import common.app.core.callback.SearchCallback;
import common.app.core.util.DatabaseHelper;
import f.e.a.a.a.e_2;
import f.f.b.p;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity implements e_2.a_2, e_2.b_2 {

    //代表搜索界面的tag
    public final String tag = SearchActivity.class.getSimpleName() + "TAG";
    public Context context;
    public c.l.a.p fragmentManager;
    public SQLiteDatabase db;
    public p client = new p();
    public SearchHistoryAdapter adapter;
    /**
     * historyList is handed to the adapter once in initView. loadHistory and the delete paths
     * clear and change this same instance rather than replacing it, and positions from the adapter
     * callbacks are used as indexes into it.
     */
    public List<String> historyList = new ArrayList<>();

    public EditText etSearch;
    public ImageButton emptySearch;
    public CardView searchBarCardView;
    public RecyclerView recyclerView;
    public TagFlowLayout searchFlowLayout;
    public List<TextView> textViewList;

    public void seaechClick(View view) {
        switch (view.getId()) {
            case R.id.searchCancel:
                finish();
                break;
            case R.id.emptySearch:
                etSearch.setText("");
                break;
            case R.id.searchEmptyHistory:
                // Clearing wipes the in-memory list and every table row, then hides textViewList
                // entries 0 and 1, which the view binding maps to the history title and this clear
                // button.
                historyList.clear();
                db.delete("searchHistory", null, null);
                textViewList.get(0).setVisibility(View.INVISIBLE);
                textViewList.get(1).setVisibility(View.INVISIBLE);
                if (adapter != null) {
                    adapter.a.b();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onBackPressed() {
        // This lookup tag must equal the one showSearchFragment uses, or the first branch is never
        // taken.
        i_2 fragment = fragmentManager.a("SearchFragmentTAG");
        if (fragment != null) {
            G transaction = j().a();
            transaction.d(fragment);
            transaction.a();
        } else {
            e.a();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // db is assigned only in initView, so the null check covers a destroy that happens before
        // initView ran.
        if (db != null) {
            db.close();
        }
    }

    @Override
    public void initView() {
        context = this;
        O.a(context,searchBarCardView,"rl",30);

        fragmentManager = j();
        db = new DatabaseHelper(context).getReadableDatabase();
        //配置历史记录RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(context);
        //设置线性布局排列为垂直布局
        manager.i(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The adapter is created before the first loadHistory call, so that call takes its adapter
        // != null branch. The activity is assigned to both adapter slots i and j.
        adapter = new SearchHistoryAdapter(R.layout.item_recycle_history, historyList);
        adapter.i = this;
        adapter.j = this;
        recyclerView.setAdapter(adapter);
        loadHistory();
        //在编辑框输入内容后点击搜索键
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The blank check comes before the action check, so any editor action on empty or
            // whitespace-only text shows the prompt and is consumed. For example, "  " followed by
            // the search key never reaches the insert branch.
            if (v.getText().toString().trim().equals("")) {
                O.b(context, "请输入搜索内容");
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchContent = v.getText().toString().trim();
                ContentValues values = new ContentValues();
                // Each search inserts a new row, even when the same text is already stored.
                values.put("HistoryContent", searchContent);
                db.insert("searchHistory", null, values);
                loadHistory();
                showSearchFragment(v.getText().toString().trim());
                return true;
            }
            // Returning false leaves non-search actions on non-blank text to the default handling.
            return false;
        });

        O.a(emptySearch,null,etSearch);
        etSearch.setFocusable(true);
        etSearch.requestFocus();
        //设置软件盘自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //请求热门信息
        String hotUrl = ApiUrls.hotSearchUrl;
        b_2 request = new b_2<>(hotUrl);
        request.a(new SearchCallback(this));
    }

    //从数据库加载数据
    public final void loadHistory() {
        historyList.clear();
        // The first argument requests DISTINCT over all columns, and no ORDER BY is given, so the
        // order is whatever the database returns. Identical texts collapse into one entry only
        // when every column of their rows matches.
        Cursor cursor = db.query(true, "searchHistory", null, null,
                null, null, null, null, null);
        int columnIndex = cursor.getColumnIndex("HistoryContent");
        while (cursor.moveToNext()) {
            String history = cursor.getString(columnIndex);
            historyList.add(history);
        }
        // Worked example for the reversal below: rows read as A, B, C end as C, B, A, so the last
        // row read sits at position 0.
        cursor.close();
        //Collections.reverse()方法的作用为颠倒列表 用于让历史记录的顺序反转
        Collections.reverse(historyList);
        //根据是否有历史记录显示或隐藏历史记录标题
        if (historyList.size() != 0) {
            textViewList.get(0).setVisibility(View.VISIBLE);
            textViewList.get(1).setVisibility(View.VISIBLE);
        } else {
            textViewList.get(0).setVisibility(View.INVISIBLE);
            textViewList.get(1).setVisibility(View.INVISIBLE);
        }
        if (adapter != null) {
            adapter.a.b();
        }
    }


    //显示搜索结果SearchFragment
    public final void showSearchFragment(String newContent) {
        // Each call builds a new SearchFragment with the query under the "name" argument. It then
        // passes the fragment, the container id searchFrameLayout and the tag that onBackPressed
        // looks up to the transaction.
        G transaction = fragmentManager.a();
        i_2 fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", newContent);
        fragment.setArguments(bundle);
        transaction.a(R.id.searchFrameLayout, fragment, "SearchFragmentTAG");
        transaction.a();
    }

    @Override
    public void b(e_2 adapter, View view, int position) {
        O.a("d", tag, position + "");
        String name = historyList.get(position);
        historyList.remove(position);
        db.delete("searchHistory", "HistoryContent = ?", new String[]{name});
        this.adapter.a.b();
        // Header visibility follows the same rule as in loadHistory: shown while any entry
        // remains, hidden at zero.
        if (historyList.size() != 0) {
            textViewList.get(0).setVisibility(View.VISIBLE);
            textViewList.get(1).setVisibility(View.VISIBLE);
        } else {
            textViewList.get(0).setVisibility(View.INVISIBLE);
            textViewList.get(1).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void a(e_2 adapter, View view, int position) {
        etSearch.setText(historyList.get(position));
        etSearch.setSelection(historyList.get(position).length());
        showSearchFragment(historyList.get(position));
    }

    /**
     * These static accessors give outside code the activity's fields and its reload and search
     * actions; db and context are null until initView has run.
     */
    public static String getTag(SearchActivity activity) {
        return activity.tag;
    }

    public static p getClient(SearchActivity activity) {
        return activity.client;
    }

    public static Context getContext(SearchActivity activity) {
        return activity.context;
    }

    public static SQLiteDatabase getDb(SearchActivity activity) {
        return activity.db;
    }

    public static void refreshHistory(SearchActivity activity) {
        activity.loadHistory();
    }

    public static void search(SearchActivity activity, String name) {
        activity.showSearchFragment(name);
    }
}
