/*
 * Robolectric tests of the 查询 tab (InquireFragment) inside HomeActivity, run against the stub
 * server. Each test builds the home screen and selects the tab through the Run helpers. It waits
 * with until for lists and counts that load asynchronously, then taps rows or views and checks the
 * Intent each tap starts instead of following it. The recent-views section depends on the login
 * state, so the first test logs in before opening the tab, and the second calls onResume by hand
 * after logging in so the fragment rereads that state.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.content.Intent;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.home;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.settle;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tab;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tap;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapRow;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.texts;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InquireFragmentTest {

    /**
     * Runs before every test, starting the stub server and then resetting it, so each test begins
     * from the same served data rather than from what an earlier test left behind.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The 查询 tab shows the hot matters, the counts, the flagship stores and, logged in, the matters the user viewed. */
    @Test
    public void queryTabShowsHotMattersCountsStoresAndMyRecentViews() {
        login(PERSON);
        // Opening matter m4's guide while logged in should produce the single recent-view row
        // checked further down; the id extra tells the guide which matter to show.
        Intent viewed = new Intent(RuntimeEnvironment.getApplication(), MatterGuideActivity.class).putExtra("id", "m4");
        MatterGuideActivity guide = Robolectric.buildActivity(MatterGuideActivity.class, viewed).setup().get();
        // Waits for the guide to load its matter and lets pending work settle, so that the view
        // has been handled before the home screen is built.
        until(() -> guide.approveInfo != null);
        settle();

        HomeActivity home = home();
        InquireFragment query = tab(home, "查询");
        // Waiting on the adapter first avoids reading a null adapter before the request returns;
        // six hot matters come from the stub data.
        until(() -> query.hotRecyclerView.getAdapter() != null && query.hotRecyclerView.getAdapter().getItemCount() == 6);
        assertTrue(texts(query.hotRecyclerView, R.id.matterName).contains("户口迁入登记"));
        // The counts arrive asynchronously, so the test waits for the personal count to be
        // non-empty and then reads all three, assuming the other two are filled by then.
        until(() -> query.personageCount.getText().length() > 0);
        assertEquals("共13项服务", query.personageCount.getText().toString());
        assertEquals("共1项服务", query.legalCount.getText().toString());
        assertEquals("共15项服务", query.departmentCount.getText().toString());
        until(() -> query.superviseRecyclerView.getAdapter() != null && query.superviseRecyclerView.getAdapter().getItemCount() == 3);

        // There is exactly one recent view, the m4 guide opened above; with a record present, the
        // notAvailable placeholder must be hidden.
        until(() -> query.recordRecyclerView.getAdapter() != null && query.recordRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, query.notAvailable.getVisibility());
        // tapRow returns the Intent the tap started, so the target screen and its extras are
        // checked without launching it.
        Intent open = tapRow(home, query.recordRecyclerView, 0);
        assertEquals(MatterGuideActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m4", open.getStringExtra("id"));

        // The first flagship store opens in ApplyWebActivity, with its page address passed under
        // applyUrl.
        Intent store = tapRow(home, query.superviseRecyclerView, 0);
        assertEquals(ApplyWebActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("http://app.portal.example/store/renshe/index.html", store.getStringExtra("applyUrl"));
    }

    /** Logged out, the recent views ask for a login and the history entry leads to the login; the cards open their kind of matters. */
    @Test
    public void loggedOutRecentViewsLeadToLoginAndCardsOpenTheirMatterType() {
        // No login in this test, so the recent-views area shows the login prompt instead of
        // records.
        HomeActivity home = home();
        InquireFragment query = tab(home, "查询");
        until(() -> query.hotRecyclerView.getAdapter() != null);
        assertEquals("请登录查看历史事项", query.notAvailable.getText().toString());
        // While logged out, both the prompt text and the officeHistory entry must lead to
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), tap(home, query.notAvailable).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(home, query.rootView.findViewById(R.id.officeHistory)).getComponent().getClassName());

        // The cardViewMatter2 card starts MatterActivity with matterType "2", the kind
        // MatterActivityTest treats as legal-person matters.
        Intent legal = tap(home, query.rootView.findViewById(R.id.cardViewMatter2));
        assertEquals(MatterActivity.class.getName(), legal.getComponent().getClassName());
        assertEquals("2", legal.getStringExtra("matterType"));

        // After logging in, onResume is called by hand so the fragment rereads the login state,
        // and settle lets the reload finish. The prompt then becomes the empty-history message,
        // and officeHistory opens MatterRecordActivity.
        login(PERSON);
        query.onResume();
        settle();
        assertEquals("暂无历史事项", query.notAvailable.getText().toString());
        assertEquals(MatterRecordActivity.class.getName(), tap(home, query.rootView.findViewById(R.id.officeHistory)).getComponent().getClassName());
    }
}
