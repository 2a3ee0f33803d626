/*
 * Handles the score query response by logging the body, parsing it as a ResponseBean and refilling
 * the result list that the activity's adapter shows. With code "0", the decoded data rows are
 * added to the list. With any other code, the server message is shown as an error toast and the
 * list stays empty. The RecyclerView adapter is built only on the first response and gets this
 * same list, so later responses clear and refill that list and then notify the adapter. A network
 * failure only shows a toast and leaves the shown rows as they were.
 */
package app.core.main.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.HighSchoolActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;
import e.t.CommonUtils;

import java.util.List;
import java.util.Map;

/**
 * 成绩查询的回调：data 为 Base64 编码的成绩列表（每科一项，键 zkzh、xm、kmmc、cj、cjlxmc）。
 * 成功时显示列表；失败时提示服务器的消息（如验证码错误），清空列表并显示“暂无信息”。
 */
public class QueryCallback extends StringCallback {
    public final HighSchoolActivity activity;

    public QueryCallback(HighSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.log("d", HighSchoolActivity.getLogTag(activity), response.body());
        Gson gson = HighSchoolActivity.getJsonHelper(activity);
        ResponseBean responseBean = gson.fromJson(response.body(), ResponseBean.class);
        List<Map<String, String>> results = HighSchoolActivity.getResultList(activity);
        // The list is cleared before the code check so that a refused query, for example one with
        // a wrong captcha, also removes the previous student's scores instead of leaving them on
        // screen.
        results.clear();
        if ("0".equals(responseBean.getCode())) {
            results.addAll(gson.fromJson(Base64Util.decode(responseBean.getData()),
                    new TypeToken<List<Map<String, String>>>() {
                    }.getType()));
        } else {
            ToastHelper.showToastWithState(HighSchoolActivity.getActivityContext(activity), ToastHelper.ToastState.error, responseBean.getMessage());
        }
        // The layout manager and the adapter are set only once; the adapter holds this list, which
        // is why the list is refilled in place rather than replaced.
        if (activity.recyclerView.getAdapter() == null) {
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(HighSchoolActivity.getActivityContext(activity)));
            activity.recyclerView.setAdapter(activity.new ResultAdapter(R.layout.item_recycle_score, results));
        }
        // This runs on both paths, so the cleared list of a failed query is redrawn too.
        activity.recyclerView.getAdapter().notifyDataSetChanged();
        // For example, a code of "1" leaves zero rows, so the "暂无信息" view becomes visible; a
        // successful query with rows hides it.
        activity.notInformation.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Response<String> response) {
        // StringCallback's own error handling runs first, and the toast is shown after it.
        super.onError(response);
        ToastHelper.showToastWithState(HighSchoolActivity.getActivityContext(activity), ToastHelper.ToastState.error, "网络异常");
    }
}
