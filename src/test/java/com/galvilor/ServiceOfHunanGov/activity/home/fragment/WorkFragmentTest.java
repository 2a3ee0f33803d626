/*
 * Robolectric tests of the 办事 tab (WorkFragment). Its RecyclerView has a header at row 0 with four
 * entries, and each later row is a service group holding a nested grid. The work helper waits
 * until both groups are loaded and laid out, and group reaches a group's grid by adapter position.
 * The tests tap header entries and services and check which screen each Intent targets, tapping
 * the same rows before and after login because the outcome depends on it.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyCategoryActivity;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyInfoActivity;
import com.galvilor.ServiceOfHunanGov.activity.collect.CollectActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.home;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tab;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tap;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapRow;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.texts;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {

    /**
     * Starts and resets the stub server before every test, so both service groups are served the
     * same way each time.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Waits until two service groups are loaded and at least two rows, the header and the first
     * group, are laid out; group relies on those rows existing as views.
     */
    static WorkFragment work(HomeActivity home) {
        WorkFragment work = tab(home, "办事");
        until(() -> work.queryServices.size() == 2 && work.recyclerView.getChildCount() >= 2);
        return work;
    }

    /** The service grid of group row i (row 0 is the header with the four entries). */
    static RecyclerView group(WorkFragment work, int i) {
        // The i + 1 skips the header row. findViewByPosition returns null for a row that is not
        // laid out, so a lower group must be scrolled into view first, as the first test does for
        // group 1.
        RecyclerView grid = work.recyclerView.getLayoutManager().findViewByPosition(i + 1).findViewById(R.id.workAppRecyclerView);
        // The nested grid fills only after its row is bound, so the helper waits for the grid's
        // children before returning it.
        until(() -> grid.getChildCount() > 0);
        return grid;
    }

    /** The 办事 tab lists the service groups; its search bar and 我要查询 open the search, 我的收藏 the favourites once logged in. */
    @Test
    public void workTabListsServiceGroupsAndOpensSearchAndFavourites() {
        HomeActivity home = home();
        WorkFragment work = work(home);
        // Only one group title is laid out at this point, so texts yields a single title.
        assertEquals("个人办事", texts(work.recyclerView, R.id.workAppTitle));
        // The first group's grid shows three services and a trailing 更多 cell; texts joins their
        // titles with |.
        assertEquals("社保查询|公积金查询|驾驶证业务|更多", texts(group(work, 0), R.id.subscription_title));
        // Scrolls so that adapter position 2, which is group 1, is laid out before group looks it
        // up.
        work.recyclerView.scrollToPosition(2);
        until(() -> work.recyclerView.getLayoutManager().findViewByPosition(2) != null);
        assertEquals("企业开办", texts(group(work, 1), R.id.subscription_title));

        assertEquals(SearchActivity.class.getName(), tap(home, work.searchBar).getComponent().getClassName());
        RecyclerView entries = work.headerView.findViewById(R.id.affairsRecyclerView);
        // Header entries by position: entry 2 opens the search, and entry 3, 我的收藏, needs a login.
        assertEquals(SearchActivity.class.getName(), tapRow(home, entries, 2).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tapRow(home, entries, 3).getComponent().getClassName());
        // After login the same header entry opens the favourites, without reopening the tab.
        login(PERSON);
        assertEquals(CollectActivity.class.getName(), tapRow(home, entries, 3).getComponent().getClassName());
    }

    /** A service that needs a login leads logged-out users to the login, a native one opens its information page, and 更多 its whole category. */
    @Test
    public void aServiceOpensByItsRule() {
        HomeActivity home = home();
        WorkFragment work = work(home);
        RecyclerView personal = group(work, 0);
        // Service 0 of the personal group needs a login, so while logged out it leads to
        // LoginActivity; after the login further down, it opens ApplyInfoActivity.
        assertEquals(LoginActivity.class.getName(), tapRow(home, personal, 0).getComponent().getClassName());

        // Service 1 opens its information page even without a login, passing its id a3 and its
        // name as extras.
        Intent info = tapRow(home, personal, 1);
        assertEquals(ApplyInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("a3", info.getStringExtra("applyId"));
        assertEquals("公积金查询", info.getStringExtra("applyName"));

        login(PERSON);
        assertEquals(ApplyInfoActivity.class.getName(), tapRow(home, personal, 0).getComponent().getClassName());

        // Position 3 is the 更多 cell, which opens the whole category w1 with type "1" and the group
        // title as its name.
        Intent more = tapRow(home, personal, 3);
        assertEquals(ApplyCategoryActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("w1", more.getStringExtra("applyCategoryId"));
        assertEquals("1", more.getStringExtra("applyCategoryType"));
        assertEquals("个人办事", more.getStringExtra("applyCategoryName"));
    }
}
