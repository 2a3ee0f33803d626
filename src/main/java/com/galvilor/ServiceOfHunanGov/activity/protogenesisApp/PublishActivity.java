/*
 * Runs the complaint-publishing screen, where a title and a content field are checked on submit
 * and then sent as one JSON POST. titleBar, publishBtSubmit, editTextList and textViewList are
 * filled from outside the class by the binding. loadData and onClick read editTextList by fixed
 * index, so index 0 must be the title field and 1 the content field. loadData caches the context
 * and user id and attaches text watchers. onClick validates both fields, disables the submit
 * button and posts the encoded text with the user id, handing the response to PublishCallback.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import e.t.CommonUtils;

import com.galvilor.ServiceOfHunanGov.R;

import common.app.core.activity.listener.ContentTextWatcher;
import common.app.core.activity.listener.PublishCallback;
import common.app.core.activity.listener.TitleTextWatcher;
import app.ui.base.BaseActivity;
import app.ui.common.Base64Util;
import app.ui.common.PopupHelper;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import app.common.ApiUrls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublishActivity extends BaseActivity {

    /**
     * Publish Fields
     */
    public RelativeLayout titleBar;
    public CardView publishBtSubmit;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 用户Id
     */
    public String userId;

    /**
     * Other classes read this through getMaxLength; this class does not itself compare any text
     * length against it.
     */
    public int maxLength = 1000;
    public List<EditText> editTextList;
    public List<TextView> textViewList;
    public Gson progressHelper = new Gson();
    public String tag = PublishActivity.class.getSimpleName() + "TAG";

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void loadData() {
        // context and userId are set here rather than at construction, so getContext returns null
        // until loadData has run.
        this.context = this;
        this.userId = PopupHelper.getUserId(context);
        //初始化标题栏样式
        CommonUtils.setTranslucentStatusBar(context, this.titleBar, 0);
        //EditText 添加 TextChanged 事件监听器
        this.editTextList.get(0).addTextChangedListener(new TitleTextWatcher(this));
        // The title watcher goes on index 0 and the content watcher on index 1, matching the order
        // in which the binding builds editTextList.
        this.editTextList.get(1).addTextChangedListener(new ContentTextWatcher(this));
    }

    public void onClick(View v) {
        String title;
        String content;
        //点击事件监听器
        switch (v.getId()) {
            case R.id.publishReturn:
                finish();
                break;
            case R.id.publishBtSubmit:
                title = editTextList.get(0).getText().toString();
                // An empty or blank title stops the submit, shows a toast and moves focus to the
                // title field. Content is only checked once the title passes.
                if (title.trim().equals("")) {
                    CommonUtils.showToast(context, "请输入投诉标题");
                    CommonUtils.focusEditText(editTextList.get(0), context);
                    return;
                }
                content = editTextList.get(1).getText().toString();
                if (content.trim().equals("")) {
                    CommonUtils.showToast(context, "请输入投诉内容");
                    CommonUtils.focusEditText(editTextList.get(1), context);
                    return;
                }
                //设置按钮不能点击
                publishBtSubmit.setClickable(false);
                //创建请求的参数，并用map来装载
                Map<String, Object> params = new HashMap<>();
                // Title and content are Base64-encoded, while userId and machineType are sent as
                // plain strings.
                params.put("userId", this.userId);
                params.put("msgTitle", Base64Util.encode(title));
                params.put("msgContent", Base64Util.encode(content));
                //加入 machineType 并转换成Json数据格式
                params.put("machineType", "1");
                // The title variable is reused here to hold the serialized JSON body of all four
                // entries, so from this point on it no longer holds the user's title.
                title = new JSONObject(params).toString();
                //创建请求对象
                PostRequest httpRequest = new PostRequest<>(ApiUrls.PUBLISH_MESSAGE);
                //设置请求参数
                httpRequest.upJson(title);
                //设置回调
                httpRequest.execute(new PublishCallback(this));
                break;
            default:
        }
    }

    /**
     * These static accessors take the instance as an argument and return the matching field
     * unchanged.
     */
    public static int getMaxLength(PublishActivity activity) {
        return activity.maxLength;
    }

    public static Context getContext(PublishActivity activity) {
        return activity.context;
    }

    public static Gson getProgressHelper(PublishActivity activity) {
        return activity.progressHelper;
    }

    public static String getTag(PublishActivity activity) {
        return activity.tag;
    }

}
