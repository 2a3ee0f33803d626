/*
 * Loads a like-or-dislike vote for a target passed in the Intent, submits new votes and shows the
 * returned counts and star score. loadData must run first: it stores targetId, targetType and the
 * user id, sets the title and icon, and posts a query handled by ScoreCallback. A tap on the
 * praise or trample view goes through scoreOnClick to submitScore. submitScore updates the icons
 * and the praised/trampled flags at once, then posts the vote and, on success, refreshes the
 * counts, rating bar and level text. The click handler and updateVoteIcons share the two flags,
 * which keep the same vote from being sent twice in a row.
 */
package com.galvilor.ServiceOfHunanGov.activity.score;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserApplyScore;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import e.t.CommonUtils;

import app.ui.base.BaseActivity;
import app.score.ui.ScoreCallback;
import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.common.TitleBar2;
import app.ui.common.Base64Util;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * describe:评分页面
 */
public class ScoreActivity extends BaseActivity {

    @BindView(R.id.scoreName)
    public TextView scoreName;
    @BindView(R.id.scoreIcon)
    public ImageView scoreIcon;
    @BindView(R.id.scorePraise)
    public TextView scorePraise;
    @BindView(R.id.scoreNumber)
    public QMUIRoundButton scoreNumber;
    @BindView(R.id.scoreTrample)
    public TextView scoreTrample;
    @BindView(R.id.scoreStarLevel)
    public TextView scoreStarLevel;
    @BindView(R.id.scoreRatingBar)
    public RatingBar ratingBar;

    public String userId;
    public String targetType;
    public String targetId;
    /**
     * After any vote at most one of praised and trampled is true; both start false.
     */
    public boolean praised = false;
    public boolean trampled = false;
    /**
     * Log tag, used when a vote result is logged.
     */
    public final String tag = ScoreActivity.class.getSimpleName() + "TAG";
    public Context context;

    /**
     * Both helpers only show a toast on the given activity; they differ in name alone.
     */
    public static void showLoadToast(ScoreActivity activity, ToastHelper.ToastState state, String message) {
        ToastHelper.showToastWithState(activity, state, message);
    }

    public static void showSubmitToast(ScoreActivity activity, ToastHelper.ToastState state, String message) {
        ToastHelper.showToastWithState(activity, state, message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public void loadData() {
        context = this;
        TitleBar2 titleBar2 = new TitleBar2(this);
        titleBar2.setStatusBarColor(R.color.white);
        // Either extra may be missing, giving null. A null type falls to the default title and
        // hides the icon.
        targetId = getIntent().getStringExtra("targetId");
        targetType = getIntent().getStringExtra("targetType");
        // Type 3 gets a fixed title literal; every other type uses the txt_score string.
        if ("3".equals(targetType)) {
            titleBar2.titleView.setText("点赞");
        }else {
            String title = getResources().getString(R.string.txt_score);
            titleBar2.titleView.setText(title);
        }
        String u = PopupHelper.getUserId(context);

        String tId = targetId;
        String tType = targetType;
        userId = u;

        // The icon stays visible only for target type 1.
        if (!"1".equals(tType)) {
            scoreIcon.setVisibility(View.GONE);
        }
        Map<String, Object> data = new HashMap<>();
        // The user id is sent as is, while both target fields are Base64-encoded, the same
        // encoding submitScore uses.
        data.put("userId", u);
        data.put("targetId", Base64Util.encode(tId));
        data.put("targetType", Base64Util.encode(tType));
        JSONObject json = new JSONObject(data);

        String url = ApiUrls.ScoreApi.scoreGetUrl;
        PostRequest request = new PostRequest(url);
        request.tag(this);
        request.tag(this);
        // The response is handled by ScoreCallback, which receives this activity and the
        // UserApplyScore class.
        request
                .upJson(json.toString())
                .execute(new ScoreCallback(this, UserApplyScore.class));
    }

    @OnClick({R.id.scorePraise, R.id.scoreTrample})
    public void scoreOnClick(View view) {
        switch (view.getId()) {
            // A repeat tap on the current choice is ignored, but the other choice is allowed,
            // because updateVoteIcons clears the opposite flag. Example: praise sets praised;
            // trample then sets trampled and clears praised, so praise is accepted again.
            case R.id.scorePraise:
                // 点赞
                if (praised) break;
                submitScore("1", targetType, targetId);
                break;
            case R.id.scoreTrample:
                if (trampled) {
                    // 已踩不可再踩
                    break;
                }
                submitScore("2", targetType, targetId);
                break;
            default:
                break;
        }
    }

    /**
     * describe:提交点赞或踩的信息
     *
     * @param scoreType  点赞踩标志(1 点赞,2 踩)
     * @param targetType 目标类型
     * @param targetId   目标Id
     */
    public final void submitScore(String scoreType, String targetType, String targetId) {
        // Icons and flags change before the request is sent. On failure only a toast is shown, and
        // they keep the new state.
        updateVoteIcons(scoreType);
        Map<String, Object> data = new HashMap<>();
        data.put("scoreType", scoreType);
        data.put("userId", userId);
        // The payload matches the query in loadData, plus scoreType 1 for praise or 2 for trample.
        data.put("targetId", Base64Util.encode(targetId));
        data.put("targetType", Base64Util.encode(targetType));
        JSONObject json = new JSONObject(data);

        String url = ApiUrls.ScoreApi.userApplicationUrl;
        PostRequest request = new PostRequest(url);
        request.tag(this);
        request.tag(this);
        request
                .upJson(json.toString())
                .execute(new DecodedResponseCallback<UserApplyScore>(UserApplyScore.class) {
                    @Override
                    public void onBusinessFailure(String code, String message, Response<UserApplyScore> response) {
                        ScoreActivity.showSubmitToast(ScoreActivity.this, ToastHelper.ToastState.error, message);
                    }

                    @Override
                    public void onBusinessSuccess(String code, String message, Response<UserApplyScore> response) {
                        UserApplyScore userApplyScore = response.body();
                        CommonUtils.log("d", ScoreActivity.this.tag, "设置评分：" + userApplyScore.toString());
                        // 成功后更新赞、踩和评分
                        scoreTrample.setText(String.valueOf(userApplyScore.getStepOnNum()));
                        scorePraise.setText(String.valueOf(userApplyScore.getFabulousNum()));
                        // The levels use strict greater-than: 4.5 gives the very-satisfied text,
                        // exactly 4.0 the satisfied text, 2.5 the general text, and 1.0 or less
                        // the lowest level. The score is formatted into each string via
                        // String.valueOf, so 4 appears as "4.0".
                        float score = userApplyScore.getTargetScore();
                        String score2 = String.valueOf(score);
                        ratingBar.setStarMark(score);
                        // Satisfied and general share one color, and the two lowest levels share
                        // another.
                        if (score > 4) {
                            scoreStarLevel.setText(getResources().getString(R.string.txt_very_satisfaction, score2));
                            scoreStarLevel.setTextColor(Color.parseColor("#ea3d08"));
                        } else if (score > 3) {
                            scoreStarLevel.setText(getResources().getString(R.string.txt_satisfaction, score2));
                            scoreStarLevel.setTextColor(Color.parseColor("#ffd460"));
                        } else if (score > 2) {
                            scoreStarLevel.setText(getResources().getString(R.string.txt_general, score2));
                            scoreStarLevel.setTextColor(Color.parseColor("#ffd460"));
                        } else if (score > 1) {
                            scoreStarLevel.setText(getResources().getString(R.string.txt_cha, score2));
                            scoreStarLevel.setTextColor(Color.parseColor("#808080"));
                        } else {
                            scoreStarLevel.setText(getResources().getString(R.string.txt_very_cha, score2));
                            scoreStarLevel.setTextColor(Color.parseColor("#808080"));
                        }
                    }
                });
    }

    public final void updateVoteIcons(String type) {
        Drawable trample;
        Drawable praise;
        // Type 1 selects the praise icon and unselects trample. Any other value, not only 2, does
        // the reverse.
        if ("1".equals(type)) {
            praised = true;
            trampled = false;
            trample = getResources().getDrawable(R.mipmap.icon_grade_cai);
            praise = getResources().getDrawable(R.mipmap.icon_grade_zan_select);
        } else {
            trampled = true;
            praised = false;
            trample = getResources().getDrawable(R.mipmap.icon_grade_cai_select);
            praise = getResources().getDrawable(R.mipmap.icon_grade_zan);
        }

        // 这一步必须要做,否则不会显示.
        trample.setBounds(0, 0, trample.getMinimumWidth(), trample.getMinimumHeight());
        praise.setBounds(0, 0, praise.getMinimumWidth(), praise.getMinimumHeight());
        // The second argument places each icon above its text, replacing any icon previously set
        // there.
        scorePraise.setCompoundDrawables(null, praise, null, null);
        scoreTrample.setCompoundDrawables(null, trample, null, null);
    }
}
