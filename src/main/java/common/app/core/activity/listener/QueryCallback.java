/*
 * Fills the student record list from a query response. On code "0", the Base64 data is decoded
 * into a string map and turned into ten label/value rows in the activity's infoList. On any other
 * code, the server message is shown and the list stays empty. In both cases the RecyclerView is
 * set up on first use and refreshed, and the "no information" view is shown exactly when the list
 * is empty. A network error only shows a toast and leaves the list as it was.
 */
package common.app.core.activity.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.StudentActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;
import e.t.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学籍查询的回调：data 为 Base64 编码的学籍信息。keyNames 为显示的名称，valueNames 为对应的字段，
 * 每项以 {key, value} 放进 infoList。失败时提示服务器的消息，清空列表并显示“暂无信息”。
 */
public class QueryCallback extends StringCallback {
    public final StudentActivity activity;

    public QueryCallback(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.log("d", StudentActivity.getTag(activity), response.body());
        Gson gson = StudentActivity.getProgressHelper(activity);
        ResponseBean responseBean = gson.fromJson(response.body(), ResponseBean.class);
        List<Map<String, String>> infoList = StudentActivity.getInfoList(activity);
        // The list is cleared before the code check, so a failed query also removes the rows from
        // an earlier successful one.
        infoList.clear();
        if ("0".equals(responseBean.getCode())) {
            Map<String, String> student = gson.fromJson(Base64Util.decode(responseBean.getData()),
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            // Labels and field keys are paired by position, so valueNames must be at least as long
            // as keyNames and kept in the same order. For example, index 2 puts the value stored
            // under "certNo" next to the label 身份证号.
            String[] keyNames = StudentActivity.setKeyNames(activity,
                    new String[]{"姓名", "性别", "身份证号", "院校名称", "专业名称", "学历层次", "学习形式", "入学日期", "毕业日期", "学籍状态"});
            String[] valueNames = StudentActivity.setValueNames(activity,
                    new String[]{"name", "gender", "certNo", "school", "major", "level", "form", "enrollDate", "graduateDate", "status"});
            for (int i = 0; i < keyNames.length; i++) {
                Map<String, String> item = new HashMap<>();
                item.put("key", keyNames[i]);
                // A field missing from the decoded map gives a null value, and the row is still
                // added with that null.
                item.put("value", student.get(valueNames[i]));
                infoList.add(item);
            }
        } else {
            ToastHelper.showToastWithState(StudentActivity.getContext(activity), ToastHelper.ToastState.error, responseBean.getMessage());
        }
        // The layout manager and adapter are attached only on the first response. Later queries
        // reuse the adapter that was built over this same infoList instance, so notifying it is
        // enough to show the new rows.
        if (activity.recyclerView.getAdapter() == null) {
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(StudentActivity.getContext(activity)));
            activity.recyclerView.setAdapter(activity.new StudentInfoAdapter(R.layout.item_recycle_student, infoList));
        }
        activity.recyclerView.getAdapter().notifyDataSetChanged();
        // For example, a successful query adds ten rows and the view becomes GONE. A failed query
        // leaves zero rows and the view becomes VISIBLE.
        activity.notInformation.setVisibility(infoList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // infoList, the adapter and the empty view are not touched here, so the previous results
        // stay on screen after a network failure.
        ToastHelper.showToastWithState(StudentActivity.getContext(activity), ToastHelper.ToastState.error, "网络异常");
    }
}
