/*
 * Shows the details of one micro-app, named by the applyId, applyUrl and applyName intent extras,
 * and lets the user open, collect, call, rate or share it. initView stores the extras, shows a
 * loading dialog and posts the encoded id and the user id to ApiUrls.APPLY_DETAIL_URL.
 * ApplyDetailCallback is given the activity and reaches its state through the static accessors.
 * appClick handles the views bound by ApplyActivity_ViewBinding, reading the extras and the
 * applyInfo and collected fields that those accessors can set.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.service.common.activity.ApplyDetailCallback;
import app.service.common.base.BaseActivity;
import app.service.common.config.ApiUrls;
import app.service.common.dialog.LoadingDialog;
import app.service.common.util.ParamEncoder;
import app.service.common.util.UserSession;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.ApplyInfo;
import com.galvilor.ServiceOfHunanGov.view.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.view.StarRatingBar;

import f.f.b.p;
import f.i.a.k.b_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ApplyActivity extends BaseActivity {

    public List<TextView> essentialTextView;
    public List<TextView> textViewList;
    public ImageView appIcon;
    public StarRatingBar appRatingBar;
    public ObservableScrollView scrollView;
    public RelativeLayout appUpdateExplainRl;

    public String applyUrl, applyName;
    public String applyId;
    public Context context;
    public p requestHelper = new p();
    public ApplyInfo applyInfo;
    public LoadingDialog loadingDialog;
    /**
     * Starts false and is set either by the collect callback in appClick or through setCollected.
     * Once it is true, further collect taps send nothing.
     */
    public boolean collected = false;
    /**
     * The tag is passed with "d" to O.a and is built from the runtime simple class name, e.g.
     * ApplyActivityTAG.
     */
    public final String tag = getClass().getSimpleName() + "TAG";

    // 供请求回调类访问
    public static LoadingDialog getLoadingDialog(ApplyActivity activity) {
        return activity.loadingDialog;
    }

    public static p getRequestHelper(ApplyActivity activity) {
        return activity.requestHelper;
    }

    public static ApplyInfo getApplyInfo(ApplyActivity activity) {
        return activity.applyInfo;
    }

    public static String getTag(ApplyActivity activity) {
        return activity.tag;
    }

    public static Context getContext(ApplyActivity activity) {
        return activity.context;
    }

    public static boolean isCollected(ApplyActivity activity) {
        return activity.collected;
    }

    /**
     * Each setter returns the value it just stored, so a caller can assign and use it in one
     * expression.
     */
    public static ApplyInfo setApplyInfo(ApplyActivity activity, ApplyInfo applyInfo) {
        activity.applyInfo = applyInfo;
        return applyInfo;
    }

    public static boolean setCollected(ApplyActivity activity, boolean collected) {
        activity.collected = collected;
        return collected;
    }

    public void appClick(View view) {
        switch (view.getId()) {
//            返回
            case R.id.appReturn:
                finish();
                break;
//            进入微应用
            case R.id.appEntrance:
                Intent intent = new Intent(context, ApplyWebActivity.class);
                intent.putExtra("applyUrl", applyUrl);
                intent.putExtra("applyName", applyName);
                intent.putExtra("applyId", applyId);
                startActivity(intent);
                break;
//            收藏
            case R.id.appCollect:
                // A collected app skips the request. On success, the collect view gets the
                // selected icon and the collected label; it is index 6 of textViewList, the
                // seventh view in the binding's order. The result and message go to O.a whether or
                // not the collect succeeded.
                if (collected) {
                    break;
                }
                O.a(context, applyId, "1", (isCollect, message) -> {

                    O.a("d", tag, "是否收藏：" + isCollect + "信息：" + message);

                    if (isCollect) {
                        collected = true;
                        Drawable drawable = getResources().getDrawable(R
                                .mipmap.icon_app_collection_selected);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                        textViewList.get(6).setCompoundDrawablesWithIntrinsicBounds
                                (drawable, null, null, null);

                        textViewList.get(6).setText("已收藏");
                    }
                    O.a(context, isCollect, message);
                });
                break;
//            拨打电话
            case R.id.appPhone:
                // A null or empty mobile falls back to a fixed dial string. applyInfo must already
                // have been assigned through setApplyInfo before this tap.
                if (applyInfo.getMobile() == null || applyInfo.getMobile().equals("")) {
                    Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
                    startActivity(tel);
                } else {
                    Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + applyInfo
                            .getMobile()));
                    startActivity(tel);
                }
                break;
//            跳转到评论页面
            case R.id.appEvaluate:
                // Rating requires a login. A signed-out user is sent to LoginActivity and gets no
                // rating screen from this tap. The target type "1" matches the one passed to the
                // collect call.
                if (!UserSession.isLoggedIn(context)) {
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    startActivity(loginIntent);
                    break;
                }
                Intent gradeIntent = new Intent(context, GradeActivity.class);
                gradeIntent.putExtra("targetType", "1");
                gradeIntent.putExtra("targetId", applyId);
                startActivity(gradeIntent);
                break;
//            分享
            case R.id.appShare:
                // Shares plain text through the system chooser: the fixed title, the app name and
                // its URL, each on its own line.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "湖南政务服务");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "湖南政务服务" + "\n" + applyName +
                        "\n" + applyUrl);
                startActivity(Intent.createChooser(shareIntent, "分享到"));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    public void initView() {

        context = this;

        O.a(context, scrollView, "ll", 5);

        O.a(this, false);

        applyId = getIntent().getStringExtra("applyId");
        applyUrl = getIntent().getStringExtra("applyUrl");
        applyName = getIntent().getStringExtra("applyName");

//        加载动画
        loadingDialog = LoadingDialog.newInstance("加载中");
        // The dialog is shown before the request goes out, so it is up while the request runs. The
        // callback can reach it through getLoadingDialog.
        loadingDialog.a(j(), "微应用详情");

        Map<String, Object> map = new HashMap<>();
        // The id goes through ParamEncoder, while userId is sent exactly as UserSession returns
        // it.
        map.put("id", ParamEncoder.encode(applyId));
        map.put("userId", UserSession.getUserId(context));

        JSONObject json = new JSONObject(map);

        b_2<String> request = new b_2<>
                (ApiUrls.APPLY_DETAIL_URL);
        request.b(json.toString());
        // The callback gets this activity and works through the static accessors above.
        request.a(new ApplyDetailCallback(this));
//        统计微应用点击量
        O.a(context, "3", new String[]{"微应用-" + applyName, applyUrl, "1", applyId, "1"});
    }
}
