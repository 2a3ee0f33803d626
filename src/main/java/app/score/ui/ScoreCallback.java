/*
 * Fills the score screen from a decoded UserApplyScore. It logs the result, sets the name, user
 * count, down-vote and up-vote counts, loads a round icon, sets the star rating, and picks one of
 * five satisfaction texts and colours from the score bands. It updates the vote icons when a score
 * type is present. On failure it shows an error toast.
 */
package app.score.ui;

import android.graphics.Color;

import app.common.DecodedResponseCallback;
import app.ui.common.ToastHelper;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.score.ScoreActivity;
import com.galvilor.ServiceOfHunanGov.entity.UserApplyScore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import e.t.CommonUtils;

import com.lzy.okgo.model.Response;

/**
 * The decoding base class hands this callback an already parsed UserApplyScore in the response
 * body.
 */
public class ScoreCallback extends DecodedResponseCallback<UserApplyScore> {
    public final ScoreActivity activity;

    public ScoreCallback(ScoreActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<UserApplyScore> httpResponse) {
        final UserApplyScore userApplyScore = httpResponse.body();
        //日志
        final StringBuilder builder = new StringBuilder();
        // The whole object is logged through its toString, under the activity's tag.
        builder.append("获取评分：").append(userApplyScore.toString());
        CommonUtils.log("d", activity.tag, builder.toString());
        //数据显示
        activity.scoreName.setText(userApplyScore.getTargetName());
        //使用人数
        activity.scoreNumber.setText(activity.getResources().getString(R.string.txt_user_number, userApplyScore.getTargetUseNum()));
        //踩
        activity.scoreTrample.setText(String.valueOf(userApplyScore.getStepOnNum()));
        //赞
        activity.scorePraise.setText(String.valueOf(userApplyScore.getFabulousNum()));
        RequestOptions options = new RequestOptions()
                .fallback(R.mipmap.icon_apply_do_not_use)
                .error(R.mipmap.icon_apply_do_not_use)
                .circleCrop();
        // A null image URL shows the fallback mipmap and a failed load shows the error mipmap,
        // both cropped to a circle.
        Glide.with(activity.context).load(userApplyScore.getTargetImg()).apply(options).into(activity.scoreIcon);
        //评分星级
        float targetScore = userApplyScore.getTargetScore();
        // The score as text feeds every band's string resource, so a score of 4.5 is inserted as
        // "4.5".
        final String scoreStringY = String.valueOf(targetScore);
        // Bands use strict greater-than: 4.5 is very satisfied, exactly 4.0 falls to satisfied,
        // 3.0 to general, 2.0 to poor, and 1.0 or below to very poor.
        activity.ratingBar.setStarMark(targetScore);
        //评分描述
        if (targetScore > 4) {
            //1.非常满意
            activity.scoreStarLevel.setText(activity.getResources().getString(R.string.txt_very_satisfaction, scoreStringY));
            //设置评分星级文字颜色
            activity.scoreStarLevel.setTextColor(Color.parseColor("#ea3d08"));
        } else if (targetScore > 3) {
            //2.满意
            activity.scoreStarLevel.setText(activity.getResources().getString(R.string.txt_satisfaction, scoreStringY));
            // Satisfied and general share this colour. The top band has its own colour, and the
            // two lowest bands share another.
            activity.scoreStarLevel.setTextColor(Color.parseColor("#ffd460"));
        } else if (targetScore > 2) {
            //3.【一般】
            activity.scoreStarLevel.setText(activity.getResources().getString(R.string.txt_general, scoreStringY));
            activity.scoreStarLevel.setTextColor(Color.parseColor("#ffd460"));
        } else if (targetScore > 1) {
            //4.【差】
            activity.scoreStarLevel.setText(activity.getResources().getString(R.string.txt_cha, scoreStringY));
            activity.scoreStarLevel.setTextColor(Color.parseColor("#808080"));
        } else {
            //5.【非常差】
            activity.scoreStarLevel.setText(activity.getResources().getString(R.string.txt_very_cha, scoreStringY));
            // Scores of 1 or less, including 0 and negatives, end up here.
            activity.scoreStarLevel.setTextColor(Color.parseColor("#808080"));
        }
        //投票
        if (userApplyScore.getTargetScoreType() != null) {
            // Without a score type, the vote icons keep whatever state they already had.
            activity.updateVoteIcons(userApplyScore.getTargetScoreType());
        }
    }

    @Override
    public void onBusinessFailure(String code, String message, Response<UserApplyScore> httpResponse) {
        // Failures show a toast with the server message in the error state.
        ScoreActivity.showLoadToast(activity, ToastHelper.ToastState.error, message);
    }

}
