/*
 * Tests the search flow from the home page's search bar. Hot words, typed queries and history rows
 * each start a search, and the results fragment, found by its tag, is polled until it has loaded.
 * Helpers open the screen, run a typed search, tap a laid-out row and count the stored history.
 * Before each test the stub server is started and reset, and the click animator's last time and
 * the DbManager's DAO fields are cleared, so hits, taps and history start from scratch.
 */
package com.galvilor.ServiceOfHunanGov.activity.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.activity.search.fragment.SearchFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.DbManager;
import app.ui.common.ClickAnimator;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
        // a fresh process: no row click animation played yet
        ClickAnimator.lastClickTime = 0;
        // each test is a fresh install: its own hunan.db
        DbManager.instance.daoMaster = null;
        DbManager.instance.daoSession = null;
    }

    /** Opens the search screen from the home page's search bar, once its hot words are shown. */
    static SearchActivity openSearch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment first = (HomeFragment) home.fragments.get(0);
        first.rootView.findViewById(R.id.homeSearchContent).performClick();
        // The bar's click starts the search screen directly, so the intent is read without polling
        // and reused to build the screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Callers get the screen only after its flow layout holds words, so the hot-word test can
        // tap the first one at once.
        until(() -> search.searchFlowLayout.getChildCount() > 0);
        return search;
    }

    /**
     * Types text and fires the keyboard's search action, then idles so the results fragment is
     * added. It then waits until the fragment either has hits or shows the no-results notice; with
     * only the first condition, a search that finds nothing would never finish waiting.
     */
    static SearchFragment typeAndSearch(SearchActivity search, String text) {
        search.etSearch.setText(text);
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(getMainLooper()).idle();
        SearchFragment results = (SearchFragment) search.fragmentManager.findFragmentByTag("SearchFragmentTAG");
        until(() -> results.total > 0 || results.headerView.findViewById(R.id.noneSearchContent).getVisibility() == View.VISIBLE);
        return results;
    }

    /**
     * Clicks the row laid out at position i and returns the intent it started. findViewByPosition
     * gives null for a row that is not laid out, so only laid-out positions work. idleFor moves
     * the looper clock a second on, so work the click posted with a delay runs before the intent
     * is read.
     */
    static Intent tapRow(android.app.Activity activity, RecyclerView list, int i) {
        list.getLayoutManager().findViewByPosition(i).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Counts the SearchHistory rows through the DAO session, so the tests see what was stored
     * rather than what the list shows.
     */
    static long historyRows() {
        return DbManager.instance.getDaoSession().getSearchHistoryDao().count();
    }

    /** A hot word searches, a result opens its screen, the word is kept in the history, which is then cleared. */
    @Test
    public void hotWordSearchesAndOpensAResultThenTheHistoryIsCleared() {
        SearchActivity search = openSearch();
        // Each hot word is a container whose first child is the text view, and the container is
        // what gets clicked.
        TextView word = (TextView) ((android.view.ViewGroup) search.searchFlowLayout.getChildAt(0)).getChildAt(0);
        assertEquals("社保", word.getText().toString());
        search.searchFlowLayout.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        SearchFragment results = (SearchFragment) search.fragmentManager.findFragmentByTag("SearchFragmentTAG");
        until(() -> results.dataList.size() == 3);
        assertEquals("关于社保系统升级维护的通知", results.dataList.get(2).getTargetName());

        // the list's header sits at position 0
        Intent intent = tapRow(search, results.serachRecyclerView, 3);
        assertEquals(RichTextActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("n5", intent.getStringExtra("newsId"));

        // The hot-word search alone has stored its word once.
        assertEquals(1, historyRows());
        assertEquals(View.VISIBLE, search.searchEmptyHistory.getVisibility());
        // Back leaves the results for the history list, and the idle lets that list update.
        search.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("社保", search.historyList.get(0).getSearchName());
        assertEquals(1, search.searchRecyclerView.getAdapter().getItemCount());
        search.searchEmptyHistory.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, historyRows());
        assertEquals(0, search.searchRecyclerView.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, search.searchEmptyHistory.getVisibility());
    }

    /** An empty query only asks for text: no search, nothing kept. */
    @Test
    public void anEmptyQueryAsksForText() {
        SearchActivity search = openSearch();
        // Blanks alone count as empty text.
        search.etSearch.setText("   ");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入搜索内容", toast());
        assertNull(search.fragmentManager.findFragmentByTag("SearchFragmentTAG"));
        assertEquals(0, historyRows());
    }

    /** Fewer than three hits show in the header above recommended services; none shows the empty notice. */
    @Test
    public void fewHitsShowAboveRecommendationsAndNoneShowsTheNotice() {
        SearchActivity search = openSearch();
        SearchFragment results = typeAndSearch(search, "驾驶证");
        until(() -> results.recommendList.size() == 2);
        assertEquals("机动车驾驶证换证", results.recommendList.get(0).getTargetName());
        assertEquals(3, results.dataList.size());
        assertEquals(View.GONE, results.headerView.findViewById(R.id.noneSearchContent).getVisibility());
        // The hits list sits inside the header as its own RecyclerView, so position 0 is the first
        // hit with no header before it.
        RecyclerView hits = results.headerView.findViewById(R.id.searchRecyclerView);
        Intent intent = tapRow(search, hits, 0);
        assertEquals(MatterGuideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("m3", intent.getStringExtra("id"));

        // Back returns to the same search screen, which runs the second query.
        search.onBackPressed();
        SearchFragment none = typeAndSearch(search, "潜水艇");
        assertEquals(View.VISIBLE, none.headerView.findViewById(R.id.noneSearchContent).getVisibility());
        assertTrue(none.recommendList.isEmpty());
    }

    /** Scrolling to the end of the hits appends the next page, also one of fewer than three. */
    @Test
    public void aShortNextPageIsAppendedToTheHits() {
        SearchActivity search = openSearch();
        SearchFragment results = typeAndSearch(search, "业");
        until(() -> results.dataList.size() == 10);
        // loadMoreToLoading starts the load-more module as reaching the end of the list would.
        results.searchAdapter.getLoadMoreModule().loadMoreToLoading();
        until(() -> results.page == 2);
        // The first page holds 10 hits and the second 2, giving 12.
        assertEquals(12, results.dataList.size());
    }

    /** A history row searches its word again; its delete button removes it from the DB. */
    @Test
    public void historyRowSearchesAgainAndItsDeleteRemovesIt() {
        SearchActivity search = openSearch();
        typeAndSearch(search, "公积金");
        search.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // The field is cleared so the text checked next can only come from the tapped history row.
        search.etSearch.setText("");
        search.searchRecyclerView.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("公积金", search.etSearch.getText().toString());
        SearchFragment results = (SearchFragment) search.fragmentManager.findFragmentByTag("SearchFragmentTAG");
        assertEquals("公积金", results.searchName);

        search.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // The count is taken here rather than assumed, because 公积金 has been searched twice; the
        // delete is checked relative to it.
        long rows = historyRows();
        search.searchRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.history_delete).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(rows - 1, historyRows());
    }
}
