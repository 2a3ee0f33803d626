/*
 * Handles the reply to a picture-captcha request for HighSchoolActivity. The reply is parsed with
 * the activity's JSON helper. Only code "0" has its data Base64-decoded into bytes, which are
 * decoded into a bitmap and put in imageAuthCode before the view is made visible. Other codes and
 * network errors leave the image as it was and only show a toast.
 */
package app.core.main.ui.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.HighSchoolActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.ui.common.ToastHelper;

/**
 * 图片验证码的回调：data 为 Base64 编码的 PNG 图片，显示在 imageAuthCode 中；失败时提示服务器的消息
 */
public class AuthCodeCallback extends StringCallback {
    public final HighSchoolActivity activity;

    public AuthCodeCallback(HighSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ResponseBean responseBean = HighSchoolActivity.getJsonHelper(activity).fromJson(response.body(), ResponseBean.class);
        if (!"0".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(HighSchoolActivity.getActivityContext(activity), ToastHelper.ToastState.error, responseBean.getMessage());
            // Returning here leaves imageAuthCode's image and visibility exactly as they were
            // before the request.
            return;
        }
        byte[] image = Base64.decode(responseBean.getData(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        activity.imageAuthCode.setImageBitmap(bitmap);
        activity.imageAuthCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        ToastHelper.showToastWithState(HighSchoolActivity.getActivityContext(activity), ToastHelper.ToastState.error, "网络异常");
    }
}
