/*
 * Fills ApplyInfoActivity with the details of one application once the server reply has been
 * decoded into a MicroApplyInfo. On business success it dismisses the loading dialog and stores
 * the object in activity.applyInfo. It then reads the icon, name, rating, publisher, browse count,
 * description, five basic-info rows, update notes and collection state from that stored copy. On
 * business failure it dismisses the dialog and shows the server message as an error toast. The
 * activity's views must already be bound when the reply arrives.
 */
package app.apply;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyInfoActivity;
import com.galvilor.ServiceOfHunanGov.entity.MicroApplyInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.common.DecodedResponseCallback;
import app.ui.common.ToastHelper;
import com.lzy.okgo.model.Response;

public class ApplyInfoCallback extends DecodedResponseCallback<MicroApplyInfo> {
    public final ApplyInfoActivity activity;

    public ApplyInfoCallback(ApplyInfoActivity activity, Class cls) {
        super(cls);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<MicroApplyInfo> response) {
        activity.loadingDialog.dismiss();
        // Stored first because all the lines that follow read from activity.applyInfo rather than
        // from the response.
        activity.applyInfo = response.body();
        // 应用图标
        Glide.with(activity.context)
                .load(activity.applyInfo.getApplyIcon())
                .apply(RequestOptions.circleCropTransform())
                .into(activity.applyIcon);
        // 应用名称
        activity.applyTitle.setText(activity.applyInfo.getApplyName());
        // 评分
        activity.applyRatingBar.setStarMark(activity.applyInfo.getScore());
        // 公布单位
        activity.applyPromulgator.setText(activity.applyInfo.getServiceSubject());
        // 评分
        activity.applyScore.setText(activity.getResources().getString(R.string.txt_apply_score, String.valueOf(activity.applyInfo.getScore())));
        // 浏览量
        activity.applyBrowseNumber.setText(activity.getResources().getString(R.string.txt_apply_user_number, activity.applyInfo.getBrowseNum()));
        // 服务内容
        activity.serviceSynopsis.setText(activity.applyInfo.getServiceContent());
        // 基础信息
        activity.essentialTextView.get(0).setText(activity.applyInfo.getServiceSubject());
        // essentialTextView needs at least five entries: index 0 above takes the service subject,
        // then 1 to 4 take the category, area, version and site.
        activity.essentialTextView.get(1).setText(activity.applyInfo.getServiceCategoryName());
        activity.essentialTextView.get(2).setText(activity.applyInfo.getServiceArea());
        activity.essentialTextView.get(3).setText(activity.applyInfo.getServiceVersion());
        activity.essentialTextView.get(4).setText(activity.applyInfo.getServiceSite());
        // 更新说明
        if ("0".equals(activity.applyInfo.getUpdateStatus())) {
            // INVISIBLE rather than GONE keeps the section's space in the layout when the update
            // status is "0".
            activity.updatedInstructions.setVisibility(View.INVISIBLE);
        } else {
            activity.updatedInstructions.setVisibility(View.VISIBLE);
            activity.applyUpdateContent.setText(activity.applyInfo.getUpdateContent());
        }
        // Any value other than "0", including null, marks the app as collected, and that flag
        // picks both the label and the icon below.
        activity.collected = !"0".equals(activity.applyInfo.getIsCollection());
        activity.applyCollect.setText(activity.getText(activity.collected ? R.string.txt_in_order_to_collect : R.string.txt_collect));

        Drawable drawable = activity.getResources()
                .getDrawable(activity.collected ? R.mipmap.icon_app_collection_selected : R.mipmap.icon_app_collection_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.applyCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onBusinessFailure(String code, String message, Response<MicroApplyInfo> response) {
        activity.loadingDialog.dismiss();
        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, message);
    }
}
