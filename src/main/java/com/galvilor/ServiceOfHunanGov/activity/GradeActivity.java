/*
 * Shows the rating view for one target, named by the targetId and targetType intent extras, and
 * lets the user praise or trample it. initView reads those extras and the session user, then
 * queryGradeInfo builds a JSON request that GradeInfoCallback handles. Taps go through gradeClick
 * to submitScore, which first flips the praised and trampled flags and their icons through
 * updateFeedbackIcons. It then builds a request that ScoreSubmitCallback handles. The static
 * accessors give those callback classes the context, request client, tag and icon update.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.view.StarRatingBar;

import app.common.support.listener.GradeInfoCallback;
import app.common.support.listener.ScoreSubmitCallback;
import app.common.support.base.BaseActivity;
import app.common.support.api.ApiUrls;
import app.common.support.util.ParamEncoder;
import app.common.support.util.UserSession;
import f.f.b.p;
import f.i.a.k.b_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GradeActivity extends BaseActivity {
    public TextView gradeStarLevel;
    public ImageView imageIcon;
    public TextView gradeAppName;
    public StarRatingBar ratingBar;
    public TextView gradeNumber;
    public RelativeLayout titleBar;
    public TextView gradePraise;
    public TextView gradeTrample;

    public final String tag = GradeActivity.class.getName() + "TAG";
    public String targetId;
    public String targetType;
    public String userId;
    public Context context;
    public boolean praised = false;
    public boolean trampled = false;

    public p requestClient = new p();

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade;
    }

    @Override
    public void initView() {
        context = this;
        O.a(context, titleBar, 0);
        targetType = getIntent().getStringExtra("targetType");
        targetId = getIntent().getStringExtra("targetId");
        userId = UserSession.getUserId(context);
        // The intent fields must be read first, because queryGradeInfo calls equals on targetType
        // and throws if that extra is missing.
        queryGradeInfo(targetId, targetType);
    }

    public void gradeClick(View view) {
        switch (view.getId()) {
            case R.id.gradeReturn: {
                GradeActivity.this.finish();
                break;
            }
            case R.id.gradePraise: {
                // The flags stop a repeat of the same vote but allow switching. After a praise,
                // praised is true and trampled is false, so a trample tap still submits "2".
                if (praised) return;
                submitScore("1", targetType, targetId);
                break;
            }
            case R.id.gradeTrample:
                if (trampled) return;
                submitScore("2", targetType, targetId);
                break;
        }
    }

    /**
     * 查询评分信息
     *
     * @param targetId   目标ID
     * @param targetType 目标类型
     */
    private void queryGradeInfo(String targetId, String targetType) {
        // Only targetType "1" keeps the icon visible; any other type hides it before the request
        // is built.
        if (!targetType.equals("1")) {
            imageIcon.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        // userId goes in as is, while both target fields pass through ParamEncoder.encodeParam.
        params.put("userId", userId);
        params.put("targetId", ParamEncoder.encodeParam(targetId));
        params.put("targetType", ParamEncoder.encodeParam(targetType));
        JSONObject jsonObject = new JSONObject(params);
        b_2<String> instance = new b_2<>(ApiUrls.queryGradeUrl);
        instance.b(jsonObject.toString());
        instance.a(new GradeInfoCallback(this));
    }

    /**
     * 提交评分
     *
     * @param scoreType  评分类型
     * @param targetType 目标类型
     * @param targetId   目标ID
     */
    public final void submitScore(final String scoreType, String targetType, String targetId) {
        // Icons and flags change before the request is built. The screen shows the vote at once,
        // and a second tap on the same button is already ignored.
        updateFeedbackIcons(scoreType);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("targetId", ParamEncoder.encodeParam(targetId));
        params.put("targetType", ParamEncoder.encodeParam(targetType));
        params.put("scoreType", scoreType);
        JSONObject jsonObject = new JSONObject(params);
        b_2<String> instance = new b_2<>(ApiUrls.submitScoreUrl);
        instance.b(jsonObject.toString());
        instance.a(new ScoreSubmitCallback(this));
    }

    // 更新点赞和点踩图标
    public final void updateFeedbackIcons(String scoreType) {
        Drawable trampleDrawable, praiseDrawable;
        // Only "1" counts as praise; every other scoreType, not just "2", takes the trample
        // branch.
        if (scoreType.equals("1")) {
            praised = true;
            trampled = false;
            trampleDrawable = getResources().getDrawable(R.mipmap.ic_cai);
            praiseDrawable = getResources().getDrawable(R.mipmap.ic_dianzan_select);
        } else {
            trampled = true;
            praised = false;
            trampleDrawable = getResources().getDrawable(R.mipmap.ic_cai_select);
            praiseDrawable = getResources().getDrawable(R.mipmap.ic_dianzan);
        }
        // setCompoundDrawables draws with the bounds a drawable already has, so each icon is sized
        // to its minimum width and height first. With empty bounds nothing would be drawn.
        trampleDrawable.setBounds(0, 0, trampleDrawable.getMinimumWidth(),
                trampleDrawable.getMinimumHeight());
        praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(),
                praiseDrawable.getMinimumHeight());
        // Both icons sit above their labels, and both are replaced on every call, so exactly one
        // of the pair shows the selected image.
        gradePraise.setCompoundDrawables(null, praiseDrawable, null, null);
        gradeTrample.setCompoundDrawables(null, trampleDrawable, null, null);
    }

    // 供回调类访问
    public static Context contextOf(GradeActivity obj) {
        return obj.context;
    }

    public static void applyScoreType(GradeActivity obj, String str) {
        obj.updateFeedbackIcons(str);
    }

    public static p requestClientOf(GradeActivity obj) {
        return obj.requestClient;
    }

    public static String tagOf(GradeActivity obj) {
        return obj.tag;
    }
}
