/*
 * Opens ApplyCategoryActivity with the extras a 更多 tile gives and checks the list it loads from
 * StubServer. Type 1 hosts a WorkMoreFragment and type 2 a HomeMoreFragment, as its first
 * fragment. Lists load asynchronously, so each test polls the RecyclerView's child count before
 * reading titles with texts. It then taps a row with tapRow, which returns the intent that row
 * started.
 */
package com.galvilor.ServiceOfHunanGov.activity.apply;

import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.apply.fragment.HomeMoreFragment;
import com.galvilor.ServiceOfHunanGov.activity.apply.fragment.WorkMoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapRow;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.texts;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApplyCategoryActivityTest {

    @Before
    public void server() {
        // A restarted and reset StubServer gives each test the seed categories and services.
        StubServer.start();
        StubServer.reset();
    }

    /** The category screen as a "更多" tile starts it: type "1" from the 办事 tab, "2" from the home page. */
    static ApplyCategoryActivity open(String id, String type, String name) {
        // All three extras are strings; the name becomes the title shown in appTitle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyCategoryActivity.class)
                .putExtra("applyCategoryId", id).putExtra("applyCategoryType", type).putExtra("applyCategoryName", name);
        return Robolectric.buildActivity(ApplyCategoryActivity.class, intent).setup().get();
    }

    /** The 办事 tab's 更多 lists all services of its group, which open by the rule. */
    @Test
    public void workGroupsMoreListsAllItsServices() {
        // Logs in as the PERSON account before opening the work group.
        login(PERSON);
        ApplyCategoryActivity category = open("w1", "1", "个人办事");
        assertEquals("个人办事", ((android.widget.TextView) category.findViewById(R.id.appTitle)).getText().toString());
        WorkMoreFragment more = (WorkMoreFragment) category.getSupportFragmentManager().getFragments().get(0);
        // Waits for all four services to be bound before reading them.
        until(() -> more.recyclerView.getChildCount() == 4);
        assertEquals("社保查询|公积金查询|驾驶证业务|医保电子凭证", texts(more.recyclerView, R.id.subscription_title));
        // Row 3 is 医保电子凭证, which opens as a web service with the URL the server gave it.
        Intent web = tapRow(category, more.recyclerView, 3);
        assertEquals(ApplyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.portal.example/apply/yibao/index.html", web.getStringExtra("applyUrl"));
    }

    /** The home page's 更多 lists its category's services two to a row; a category the server does not know is refused. */
    @Test
    public void homeCategoriesMoreListsItsServicesAndAnUnknownOneIsRefused() {
        ApplyCategoryActivity category = open("c1", "2", "社保医疗");
        HomeMoreFragment more = (HomeMoreFragment) category.getSupportFragmentManager().getFragments().get(0);
        until(() -> more.recyclerView.getChildCount() == 3);
        assertEquals("社保查询|医保电子凭证|公积金查询", texts(more.recyclerView, R.id.microAppTitle));
        // Row 2, 公积金查询, opens the information page instead of a web page.
        Intent info = tapRow(category, more.recyclerView, 2);
        assertEquals(ApplyInfoActivity.class.getName(), info.getComponent().getClassName());

        ApplyCategoryActivity unknown = open("x9", "2", "无");
        HomeMoreFragment none = (HomeMoreFragment) unknown.getSupportFragmentManager().getFragments().get(0);
        // An unknown id gets the server's refusal as a toast and leaves the fragment's list empty.
        until(() -> "该分类不存在".equals(toast()));
        assertTrue(none.applies.isEmpty());
    }
}
