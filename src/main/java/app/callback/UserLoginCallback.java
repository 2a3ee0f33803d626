/*
 * Checks the reply to a login request, parsed as a ResponseBean. Code "0" leaves everything as it
 * is. Any other code, including a missing one, wipes the stored userId, userType and userMessage
 * preferences, sets userIsLogin to false and shows the server message as an error toast.
 */
package app.callback;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import e.t.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class UserLoginCallback extends StringCallback {

	public final MainActivity activity;

	public UserLoginCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Response<String> result) {
		ResponseBean responseBean = activity.jsonParser.fromJson(result.body(), ResponseBean.class);
		// 判断登录是否成功
		if (!"0".equals(responseBean.getCode())) {
			// 登录不成功时,清除已存在的数据
			CommonUtils.putPreference(activity.context, "userId", "");
			CommonUtils.putPreference(activity.context, "userType", "");
			CommonUtils.putPreference(activity.context, "userMessage", "");
			CommonUtils.putPreference(activity.context, "userIsLogin", Boolean.valueOf(false));

			ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, responseBean.getMessage());
		}
	}
}
