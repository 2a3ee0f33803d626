/*
 * Tests the favourites screen. Helpers first collect a service, a matter and a notice through
 * their own pages, so the server records them for the logged-in user. CollectActivity is then
 * opened, and its tabs are switched, its rows read and tapped, and favourites removed through the
 * confirmation prompt. Most steps finish asynchronously: until polls a condition and settle lets
 * pending main-thread work run.
 */
package com.galvilor.ServiceOfHunanGov.activity.collect;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyInfoActivity;
import com.galvilor.ServiceOfHunanGov.activity.collect.fragment.CollectApplyFragment;
import com.galvilor.ServiceOfHunanGov.activity.collect.fragment.CollectMatterFragment;
import com.galvilor.ServiceOfHunanGov.activity.collect.fragment.CollectNewsFragment;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.dialog.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.settle;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapMenu;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapRow;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.texts;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** Collects a service on its information page. */
    static void collectService(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyInfoActivity.class).putExtra("applyId", id);
        ApplyInfoActivity info = Robolectric.buildActivity(ApplyInfoActivity.class, intent).setup().get();
        // The collect button is clicked only after the service detail has arrived.
        until(() -> info.applyInfo != null);
        info.applyCollect.performClick();
        // The button's text changing to the collected label shows the server accepted the request.
        until(() -> "已收藏".equals(info.applyCollect.getText().toString()));
    }

    /** Collects a matter from its guide's menu. */
    static void collectMatter(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatterGuideActivity.class).putExtra("id", id);
        MatterGuideActivity guide = Robolectric.buildActivity(MatterGuideActivity.class, intent).setup().get();
        // The guide's data must be loaded before its menu is used.
        until(() -> guide.approveInfo != null);
        tapMenu(guide.titleBar.getMoreTextView(), "收藏");
        until(() -> "收藏成功".equals(toast()));
    }

    /** Collects a notice from its rich-text page's menu. */
    static void collectNews(String id) {
        // The rich-text page needs both a news type and an id to load the notice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichTextActivity.class).putExtra("newsType", "3").putExtra("newsId", id);
        RichTextActivity article = Robolectric.buildActivity(RichTextActivity.class, intent).setup().get();
        // A non-empty title marks the notice as loaded.
        until(() -> article.title.getText().length() > 0);
        tapMenu(article.titleBar.getMoreTextView(), "收藏");
        until(() -> "收藏成功".equals(toast()));
    }

    static CollectActivity open() {
        return Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)).setup().get();
    }

    /**
     * The caller picks the result type, so a tab index that does not match the declared type
     * throws ClassCastException at the caller's assignment. Settle lets the pager switch before
     * the adapter is asked.
     */
    static <T> T page(CollectActivity collect, int tab, int i) {
        collect.findViewById(tab).performClick();
        settle();
        @SuppressWarnings("unchecked")
        T page = (T) ((FragmentPagerAdapter) collect.viewPager.getAdapter()).getItem(i);
        return page;
    }

    /** Confirms the PromptDialog a row's remove button shows. */
    static void confirm(androidx.fragment.app.Fragment page, String answer) {
        // Settle commits the dialog fragment so it can be found by its tag.
        settle();
        PromptDialog prompt = (PromptDialog) page.getChildFragmentManager().findFragmentByTag("取消收藏");
        // "确认" taps the confirm button; any other answer taps cancel.
        assertEquals("确认取消收藏?", prompt.promptContent.getText().toString());
        (answer.equals("确认") ? prompt.promptConfirm : prompt.promptCancel).performClick();
    }

    /** The favourites list the collected services, matters and news, each opening its page; one is removed after the prompt. */
    @Test
    public void favouritesListEachKindAndRemoveOneAfterThePrompt() {
        login(PERSON);
        // Two services, one matter and one notice are collected, so each tab has something to
        // show.
        collectService("a1");
        collectService("a3");
        collectMatter("m2");
        collectNews("n5");

        CollectActivity collect = open();
        CollectApplyFragment services = page(collect, R.id.collectApply, 0);
        // The later-collected a3 is row 0 and a1 is row 1, as the intent from tapping row 1 shows.
        until(() -> "公积金查询|社保查询".equals(texts(services.recyclerView, R.id.collectAppName)));
        Intent info = tapRow(collect, services.recyclerView, 1);
        assertEquals(ApplyInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("a1", info.getStringExtra("applyId"));

        // Removing row 0 (a3) leaves only a1's name, checked below.
        services.recyclerView.getChildAt(0).findViewById(R.id.collectAppRemove).performClick();
        confirm(services, "确认");
        // The list shrinks only after the server answers the removal.
        until(() -> services.collections.size() == 1);
        assertEquals("取消收藏成功", toast());
        until(() -> "社保查询".equals(texts(services.recyclerView, R.id.collectAppName)));

        CollectMatterFragment matters = page(collect, R.id.collectMatter, 1);
        until(() -> "养老保险关系转移".equals(texts(matters.recyclerView, R.id.collectMatterTitle)));
        Intent guide = tapRow(collect, matters.recyclerView, 0);
        assertEquals(MatterGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("m2", guide.getStringExtra("id"));

        CollectNewsFragment news = page(collect, R.id.collectNews, 2);
        until(() -> "关于社保系统升级维护的通知".equals(texts(news.recyclerView, R.id.collect_news_title)));
        Intent article = tapRow(collect, news.recyclerView, 0);
        assertEquals(RichTextActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("n5", article.getStringExtra("newsId"));

        // A fresh activity reloads from the server, which proves the removal persisted and was not
        // only local.
        CollectActivity again = open();
        CollectApplyFragment left = page(again, R.id.collectApply, 0);
        until(() -> "社保查询".equals(texts(left.recyclerView, R.id.collectAppName)));
    }

    /** Cancelling the prompt keeps the favourite; removing the last one shows the empty list's image. */
    @Test
    public void cancelKeepsTheFavouriteAndRemovingTheLastShowsTheEmptyImage() {
        login(PERSON);
        collectMatter("m1");
        CollectActivity collect = open();
        CollectMatterFragment matters = page(collect, R.id.collectMatter, 1);
        until(() -> "户口迁入登记".equals(texts(matters.recyclerView, R.id.collectMatterTitle)));
        // The empty-list image stays hidden while any favourite remains.
        assertEquals(View.GONE, matters.collectMatterNull.getVisibility());

        matters.recyclerView.getChildAt(0).findViewById(R.id.collectMatterRemove).performClick();
        confirm(matters, "暂不取消");
        settle();
        // Cancelling leaves the one favourite in place.
        assertEquals(1, matters.collections.size());

        matters.recyclerView.getChildAt(0).findViewById(R.id.collectMatterRemove).performClick();
        confirm(matters, "确认");
        until(() -> matters.collections.isEmpty());
        // Removing the last favourite reveals the empty-list image.
        assertEquals(View.VISIBLE, matters.collectMatterNull.getVisibility());
        assertTrue(toast().contains("取消收藏成功"));
    }
}
