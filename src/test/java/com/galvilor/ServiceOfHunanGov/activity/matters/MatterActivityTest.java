/*
 * Robolectric tests of the matters list screen (MatterActivity) for personal ("1"), legal-person
 * ("2") and department matters. open starts the screen the way the 查询 cards do and waits for the
 * first page of matters. pick drives the type picker MatterTypeActivity by hand, and because the
 * two activities are built separately, it hands the picker's result back with receiveResult. The
 * tests check list contents, paging on scroll and on pull, the stored city code, a refused city,
 * and the guide a row opens.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.home;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.middleColour;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.pull;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.scrollToEnd;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tab;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tap;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapRow;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatterActivityTest {

    /**
     * Starts and resets the stub server before every test, so the matter lists and page sizes
     * checked below come from the same data each time.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The screen as the 查询 tab's card of this kind starts it. */
    static MatterActivity open(String matterType) {
        // matterType selects the kind of matters; the city comes from the cityCode entry in the
        // config preferences, as the refused-city test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatterActivity.class).putExtra("matterType", matterType);
        MatterActivity matters = Robolectric.buildActivity(MatterActivity.class, intent).setup().get();
        // approves holds the loaded matters, so a non-empty list means the first page has arrived.
        until(() -> !matters.approves.isEmpty());
        return matters;
    }

    /** Picks a city and then a type on the screen the matters' type bar opens, and hands its result back. */
    static void pick(MatterActivity matters, int city, String type) {
        // Tapping the type bar only yields the picker's Intent; the picker is then built from that
        // same Intent so it receives the extras MatterActivity gave it.
        Intent intent = tap(matters, matters.findViewById(R.id.matterLlType));
        assertEquals(MatterTypeActivity.class.getName(), intent.getComponent().getClassName());
        MatterTypeActivity picker = Robolectric.buildActivity(MatterTypeActivity.class, intent).setup().get();
        // The picker loads its three cities and its types asynchronously, so both must be present
        // before anything is clicked.
        until(() -> picker.cityFlowLayout.getChildCount() == 3 && picker.typeFlowLayout.getChildCount() > 0);
        // A negative city index keeps the current city. Otherwise the chosen city must show in
        // officeCity before a type is picked; the wait expects 长沙市, so callers pass index 1.
        if (city >= 0) {
            picker.cityFlowLayout.getChildAt(city).performClick();
            until(() -> picker.officeCity.getText().toString().equals("当前城市：长沙市"));
        }
        // Each type tag is a ViewGroup whose first child is the label. Clicking the matching tag
        // should finish the picker; if no label matches, nothing is clicked and the isFinishing
        // assertion fails.
        for (int i = 0; i < picker.typeFlowLayout.getChildCount(); i++) {
            android.widget.TextView tag = (android.widget.TextView) ((android.view.ViewGroup) picker.typeFlowLayout.getChildAt(i)).getChildAt(0);
            if (type.equals(tag.getText().toString())) {
                picker.typeFlowLayout.getChildAt(i).performClick();
                break;
            }
        }
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and result Intent to MatterActivity against the
        // request Intent, as a return from an activity started for a result would.
        shadowOf(matters).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Personal matters open on their first type in the stored city; picking another city and type lists that city's matters. */
    @Test
    public void mattersOfTheCardsKindListedByTypeAndCity() {
        MatterActivity matters = open("1");
        // Personal matters start on the first type, 户籍办理, and the city shows 湖南省 before any pick.
        assertEquals("户籍办理", matters.mattype.getText().toString());
        assertEquals("湖南省", matters.matterCity.getText().toString());
        assertEquals(1, matters.approves.size());
        assertEquals("户口迁入登记", matters.approves.get(0).getApproveName());

        pick(matters, 1, "交通出行");
        // The new city and type reload the list; the test waits until it holds only that pair's
        // single matter.
        until(() -> matters.approves.size() == 1 && "机动车驾驶证换证".equals(matters.approves.get(0).getApproveName()));
        assertEquals("长沙市", matters.matterCity.getText().toString());
        assertEquals("交通出行", matters.mattype.getText().toString());
        Context app = RuntimeEnvironment.getApplication();
        // Picking a city stores its code under cityCode in the config preferences, which later
        // screens read.
        assertEquals("430100000000", app.getSharedPreferences("config", 0).getString("cityCode", ""));

        // Row 0 is matter m3, and its guide is opened by that id.
        Intent guide = tapRow(matters, matters.recyclerView, 0);
        assertEquals(MatterGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("m3", guide.getStringExtra("id"));
    }

    /** A type with more matters than a page loads the next page at the list's end; pulling down loads the first page again. */
    @Test
    public void loadMoreAppendsTheNextPageAndPullRefreshReloadsTheFirst() {
        MatterActivity matters = open("1");
        // 社会保障 has 11 matters in the stub data while a page holds 10, so the first load stops at
        // 10.
        pick(matters, -1, "社会保障");
        until(() -> matters.approves.size() == 10);
        assertEquals("养老保险关系转移", matters.approves.get(0).getApproveName());

        // Reaching the end of the list loads the next page, which appends the 11th matter after
        // the first ten.
        scrollToEnd(matters.recyclerView);
        until(() -> matters.approves.size() == 11);
        assertEquals("见习补贴申领", matters.approves.get(10).getApproveName());

        // The list returns to the top and the main looper is idled before the pull, so the refresh
        // starts from a settled list; it then replaces the list with the first 10 rather than
        // appending.
        matters.recyclerView.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pull(matters.smartRefreshLayout);
        until(() -> matters.approves.size() == 10);
    }

    /** Legal-person matters come with their own title and types; a city the server does not know is refused. */
    @Test
    public void legalMattersHaveTheirOwnTypesAndAnUnknownCityIsRefused() {
        // matterType "2" switches the title and the type list to legal-person matters.
        MatterActivity legal = open("2");
        assertEquals("法人办事", ((android.widget.TextView) legal.findViewById(R.id.appTitle)).getText().toString());
        assertEquals("设立变更", legal.mattype.getText().toString());
        assertEquals("企业设立登记", legal.approves.get(0).getApproveName());

        // commit writes the unknown code synchronously before the next screen is built and reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("cityCode", "999900000000").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatterActivity.class).putExtra("matterType", "1");
        Activity unknown = Robolectric.buildActivity(MatterActivity.class, intent).setup().get();
        // The refusal shows only as a toast and leaves approves empty.
        until(() -> "事项列表获取失败请稍后重试".equals(toast()));
        assertTrue(((MatterActivity) unknown).approves.isEmpty());
    }

    /** Department matters, from the 查询 tab's card: a second page, two picks of the type bar (type, then city and type), and a guide whose flow chart shows pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void departmentMattersListByTypePageOnAndShowTheirFlowChart() {
        // Starting from the real 查询 card means the Intent carries whatever extras the fragment
        // sets for department matters. Native graphics mode gives the decoded flow-chart picture
        // real pixels, which the colour check at the end needs.
        HomeActivity home = home();
        tab(home, "查询");
        Intent card = tap(home, home.findViewById(R.id.cardViewMatter3));
        MatterActivity department = Robolectric.buildActivity(MatterActivity.class, card).setup().get();
        until(() -> department.approves.size() == 10);
        assertEquals("部门办事", ((android.widget.TextView) department.findViewById(R.id.appTitle)).getText().toString());
        assertEquals("公安", department.mattype.getText().toString());
        // The department type 公安 also spans more than one page: 10 matters first, then 11 after
        // scrolling to the end.
        scrollToEnd(department.recyclerView);
        until(() -> department.approves.size() == 11);

        // The first pick keeps the city and changes the type; the second pick changes both the
        // city and the type.
        pick(department, -1, "人社");
        until(() -> department.approves.size() == 2 && "专业技术资格评审".equals(department.approves.get(0).getApproveName()));
        pick(department, 1, "公安");
        until(() -> department.approves.size() == 1 && "居住证签注".equals(department.approves.get(0).getApproveName()));

        // Row 0 is m28, whose guide has a flow chart; its list at recyclerViewList index 4 is
        // awaited until it holds three entries.
        Intent intent = tapRow(department, department.recyclerView, 0);
        assertEquals("m28", intent.getStringExtra("id"));
        MatterGuideActivity guide = Robolectric.buildActivity(MatterGuideActivity.class, intent).setup().get();
        until(() -> guide.approveInfo != null && guide.recyclerViewList.get(4).getChildCount() == 3);
        // Taking the top byte with >>> 24 and comparing it to 0xff requires the middle pixel to be
        // fully opaque.
        android.widget.ImageView flow = guide.recyclerViewList.get(4).getChildAt(0).findViewById(R.id.flowChartImage);
        // the served picture, not the launcher icon that Glide shows while loading and on an error
        until(() -> flow.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && middleColour(flow) >>> 24 == 0xff && middleColour(flow) != 0xffae0a9a);
    }
}
