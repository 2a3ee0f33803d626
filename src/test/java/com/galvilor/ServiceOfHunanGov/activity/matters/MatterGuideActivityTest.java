/*
 * Robolectric tests of the matter guide screen (MatterGuideActivity) against the stub server. open
 * starts the guide for a matter id and waits for approveInfo. find searches a view tree
 * depth-first for a TextView with exactly the given text and is used to reach rows inside the
 * download dialog. The tests cover the guide's texts and materials, downloading a material into
 * the app's files, applying online with and without a login or a web address, and the title bar
 * menu for collecting and rating. textViewList and recyclerViewList are read by index, so the
 * tests depend on the guide's layout order.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.score.ScoreActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.openMenu;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.settle;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tap;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapMenu;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapRow;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.texts;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatterGuideActivityTest {

    /**
     * Starts and resets the stub server before every test, so collecting and downloads begin from
     * the same state.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The guide as a matters list's row opens it. */
    static MatterGuideActivity open(String id) {
        // The guide reads the matter from the id extra, and approveInfo is set once the matter's
        // details have arrived.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatterGuideActivity.class).putExtra("id", id);
        MatterGuideActivity guide = Robolectric.buildActivity(MatterGuideActivity.class, intent).setup().get();
        until(() -> guide.approveInfo != null);
        return guide;
    }

    /** A view showing this text inside root, or null. */
    static View find(View root, String text) {
        // The search visits children in order and returns the first match, so with duplicate texts
        // the earliest view in the tree wins. Matching is exact, so the 样表 file's name does not
        // match the plain form's.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The guide shows the matter, its materials download into the app's files, and "apply online" opens the matter's web address. */
    @Test
    public void guideShowsTheMatterDownloadsAMaterialAndAppliesOnline() throws Exception {
        login(PERSON);
        MatterGuideActivity guide = open("m1");
        assertEquals("户口迁入登记", guide.textViewList.get(0).getText().toString());
        assertEquals("承诺时限：5个工作日", guide.textViewList.get(1).getText().toString());
        until(() -> guide.recyclerViewList.get(1).getChildCount() == 2);
        assertEquals("户口迁移申请表|居民身份证", texts(guide.recyclerViewList.get(1), R.id.materials_Title));
        assertEquals(View.GONE, guide.textViewList.get(15).getVisibility());

        // Clicking the first material opens a dialog listing its files; the test waits until the
        // dialog shows and its list has filled.
        guide.recyclerViewList.get(1).getChildAt(0).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "户口迁移申请表样表.doc") != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View row = find(sheet.getWindow().getDecorView(), "户口迁移申请表.doc");
        // find returns the name label, so the loop climbs through the parents to the first view
        // with a click listener, which is the row to tap.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The download reports completion with a toast, and the file is saved under HunanXz in the
        // app's files directory, under the material file's name.
        until(() -> "下载成功".equals(toast()));
        File file = new File(guide.getFilesDir(), "HunanXz/户口迁移申请表.doc");
        assertTrue(file.isFile());
        // The saved bytes are read as UTF-8 and must contain the marker the stub serves for this
        // file.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("F001"));

        // textViewList index 8 is the apply-online control; once logged in, it opens
        // MatterWebActivity with the matter's address under URL and its id under ID.
        Intent online = tap(guide, guide.textViewList.get(8));
        assertEquals(MatterWebActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("http://app.portal.example/matter/m1/apply.html", online.getStringExtra("URL"));
        assertEquals("m1", online.getStringExtra("ID"));
    }

    /** Logged out, applying online leads to the login; a matter without a web address cannot be applied for online. */
    @Test
    public void applyOnlineNeedsALoginAndAWebAddress() {
        MatterGuideActivity guide = open("m3");
        // While logged out, the tap leads to the login before the web address is considered.
        assertEquals(LoginActivity.class.getName(), tap(guide, guide.textViewList.get(8)).getComponent().getClassName());

        login(PERSON);
        // onResume lets the guide pick up the login. m3 has no web address, so no activity starts,
        // tap returns null, and a toast explains why.
        guide.onResume();
        assertNull(tap(guide, guide.textViewList.get(8)));
        assertEquals("此事项暂不支持在线办理", toast());
    }

    /** Matter: its menu collects the matter once; the menu then shows it collected, and 评分 opens the rating of the matter. */
    @Test
    public void menuCollectsTheMatterAndOpensItsRating() {
        login(PERSON);
        MatterGuideActivity guide = open("m2");
        // tapMenu opens the title bar's more menu and taps the entry with that text; collecting is
        // confirmed by a toast.
        tapMenu(guide.titleBar.getMoreTextView(), "收藏");
        until(() -> "收藏成功".equals(toast()));
        // PopupHelper holds the open popup in a static field; it is dismissed before the menu is
        // opened again, so openMenu shows a fresh list.
        app.ui.common.PopupHelper.popupWindow.dismiss();
        androidx.recyclerview.widget.RecyclerView menu = openMenu(guide.titleBar.getMoreTextView());
        // After collecting, the first entry reads 已收藏 instead of 收藏, followed by 评分.
        until(() -> texts(menu, R.id.popup_home_tv).equals("已收藏|评分"));
        app.ui.common.PopupHelper.popupWindow.dismiss();

        tapMenu(guide.titleBar.getMoreTextView(), "评分");
        // 评分 starts ScoreActivity with targetType "2" and the matter's id m2 as targetId.
        Intent rating = shadowOf(guide).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("2", rating.getStringExtra("targetType"));
        assertEquals("m2", rating.getStringExtra("targetId"));
    }
}
