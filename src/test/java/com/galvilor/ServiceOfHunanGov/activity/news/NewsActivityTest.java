/*
 * Tests of the news screens reached from the home page's 更多 link. openNews drives the home
 * fragment into NewsActivity, and page selects a category tab and waits for its NewsFragment to
 * fill. This class's tapRow and pull, along with Run.tapMenu, act as a finger would. The tests
 * cover the category tabs, opening rich-text and link news, collecting and sharing from the
 * title-bar menu, and paging through load-more and pull-to-refresh. setUp clears
 * ClickAnimator.lastClickTime because this class's tapRow does not wait out the animation the way
 * Run.tap does.
 */
package com.galvilor.ServiceOfHunanGov.activity.news;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.activity.news.fragment.NewsFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.common.ClickAnimator;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapMenu;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
        // a fresh process: no row click animation played yet
        ClickAnimator.lastClickTime = 0;
    }

    /** Taps row i of a list and returns the screen that tap starts (the row plays its click animation first). */
    static Intent tapRow(android.app.Activity activity, RecyclerView list, int i) {
        // The row is clicked at once, with no wait for an earlier animation. Each test taps only
        // one row, and setUp has cleared lastClickTime. Idling for one second of looper time lets
        // the click animation finish and the new screen start.
        list.getLayoutManager().findViewByPosition(i).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks 更多 on the first home fragment and builds the news screen from the Intent it started,
     * after checking which activity that Intent targets.
     */
    static NewsActivity openNews() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment first = (HomeFragment) home.fragments.get(0);
        first.rootView.findViewById(R.id.newsMore).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        // The categories come from a server request, and the pager has no adapter until they
        // arrive. Waiting here means tabs and pages exist when page() runs.
        until(() -> news.viewPager.getAdapter() != null);
        return news;
    }

    static NewsFragment page(NewsActivity news, int i) {
        // The tab is selected and the looper idled before the fragment is taken from the adapter.
        // The wait on newsList then means the first page of that category has arrived.
        news.tabLayout.getTabAt(i).select();
        shadowOf(getMainLooper()).idle();
        NewsFragment page = (NewsFragment) ((androidx.fragment.app.FragmentPagerAdapter) news.viewPager.getAdapter()).getItem(i);
        until(() -> !page.newsList.isEmpty());
        return page;
    }

    /** The home page's 更多 opens the categories as tabs; a category's news open as rich text, collected from its menu. */
    @Test
    public void categoriesListTheirNewsAndANewsOpensAndIsCollected() {
        NewsActivity news = openNews();
        // The three categories become three tabs, with 要闻 at index 0 and 通知公告 at index 2.
        assertEquals(3, news.tabLayout.getTabCount());
        assertEquals("要闻", news.tabLayout.getTabAt(0).getText().toString());
        assertEquals("通知公告", news.tabLayout.getTabAt(2).getText().toString());

        NewsFragment notices = page(news, 2);
        assertEquals("关于社保系统升级维护的通知", notices.newsList.get(0).getTitle());
        Intent intent = tapRow(news, notices.recyclerView, 0);
        assertEquals(RichTextActivity.class.getName(), intent.getComponent().getClassName());

        // userId is written only after the row tap and before the article is built, so the collect
        // below runs as 10001. The logged-out test leaves it unset.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("userId", "10001").commit();
        RichTextActivity article = Robolectric.buildActivity(RichTextActivity.class, intent).setup().get();
        until(() -> article.title.getText().length() > 0);
        assertEquals("关于社保系统升级维护的通知", article.title.getText().toString());
        assertTrue(article.content.getText().toString().contains("社保"));

        // A 收藏成功 toast shows that the collect request succeeded.
        tapMenu(article.titleBar.getMoreTextView(), "收藏");
        until(() -> "收藏成功".equals(toast()));
        // The menu is reopened by hand so that the test can wait until its second entry is laid
        // out and reads 已收藏, the collected state.
        article.titleBar.getMoreTextView().performClick();
        RecyclerView menu = app.ui.common.PopupHelper.popupWindow.getContentView().findViewById(R.id.popupRecyclerView);
        until(() -> menu.getChildCount() == 2
                && "已收藏".equals(((TextView) menu.getChildAt(1).findViewById(R.id.popup_home_tv)).getText().toString()));
    }

    /** Logged out, 收藏 opens the login screen and nothing is collected. */
    @Test
    public void collectingLoggedOutOpensLogin() {
        NewsActivity news = openNews();
        NewsFragment notices = page(news, 2);
        RichTextActivity article = Robolectric.buildActivity(RichTextActivity.class, tapRow(news, notices.recyclerView, 0)).setup().get();
        until(() -> article.title.getText().length() > 0);
        tapMenu(article.titleBar.getMoreTextView(), "收藏");
        // Logged out, the collect entry starts the login screen instead of sending a request. An
        // empty toast shows that no success message appeared.
        Intent login = shadowOf(article).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", toast());
    }

    /** A link news (type 1) opens the web page; its menu shares the title and the address. */
    @Test
    public void aLinkNewsOpensItsPageWhichSharesTitleAndAddress() {
        NewsActivity news = openNews();
        NewsFragment top = page(news, 0);
        // A category type of "1" on row 1 is what makes that row open the web screen instead of
        // rich text.
        assertEquals("1", top.newsList.get(1).getCategoryType());
        Intent intent = tapRow(news, top.recyclerView, 1);
        assertEquals(NewsWebActivity.class.getName(), intent.getComponent().getClassName());

        NewsWebActivity web = Robolectric.buildActivity(NewsWebActivity.class, intent).setup().get();
        assertEquals("http://app.portal.example/news/n2.html", shadowOf((android.webkit.WebView) web.webView.getView()).getLastLoadedUrl());
        tapMenu(web.titleBar.getMoreTextView(), "分享");
        Intent chooser = shadowOf(web).getNextStartedActivity();
        // Sharing goes through a chooser, and the real send Intent is its EXTRA_INTENT. Its text
        // is the app name, the news title and the address, separated by newlines.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("湖南政务服务\n政务服务大厅春节期间服务安排\nhttp://app.portal.example/news/n2.html",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Scrolling to the end loads the next page until the last; a pull down reloads the first page alone. */
    @Test
    public void loadMoreAppendsPagesAndAPullRefreshesToTheFirst() {
        NewsActivity news = openNews();
        NewsFragment notices = page(news, 2);
        // The first page holds ten items, and hasNextPage says the server has more.
        assertEquals(10, notices.newsList.size());
        assertTrue(notices.hasNextPage);

        // Scrolling to position 10, just past the ten items, starts load-more. The next page holds
        // one item, which makes 11 and page 2.
        notices.recyclerView.scrollToPosition(10);
        until(() -> notices.newsList.size() == 11);
        assertEquals("第9期公示简报", notices.newsList.get(10).getTitle());
        assertEquals(2, notices.page);
        // Scrolling to the end again finds no further page. The module reports End and the list
        // stays at 11.
        notices.recyclerView.scrollToPosition(11);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoadMoreStatus.End, notices.newsAdapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(11, notices.newsList.size());

        // The list is scrolled back to its top and the looper idled before the drag starts.
        notices.recyclerView.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        pull(notices.smartRefreshLayout);
        // The refresh replaces the list with the first page alone, back to 10 items and page 1.
        until(() -> notices.newsList.size() == 10);
        assertEquals(1, notices.page);
    }

    /** Drags a refresh layout down by its height and lets go. */
    static void pull(View layout) {
        // Unlike Run.pull, this drag is scaled to the layout's own height. For a height of 1000,
        // the moves go to y 110, 210 and so on up to 1010 at 16 ms steps, and the finger lifts at
        // 1010 after 200 ms.
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * layout.getHeight() / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + layout.getHeight(), 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
