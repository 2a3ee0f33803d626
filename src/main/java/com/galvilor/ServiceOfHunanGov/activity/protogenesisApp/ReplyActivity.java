/*
 * Shows one complaint with its reply thread and lets the user post a reply. loadData reads the
 * complaint id, title and content from the launching intent and fills the header text views. It
 * then requests page 1 of replies and sets up pull-to-refresh and the user's avatar resource id.
 * loadReplies posts a page request whose result goes to ReplyLoadCallback. Sending goes through
 * AboutClick to ReplySendCallback, while SendCountDownTimer locks the send button for five
 * seconds. Public fields and static getters and setters expose page state, the adapter, the reply
 * list and helpers to other classes.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import e.t.CommonUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserReplyVo;

import common.app.core.activity.listener.ReplyLoadCallback;
import common.app.core.activity.listener.ReplySendCallback;
import common.app.core.activity.listener.ReplyRefreshListener;
import app.core.main.adapter.ReplyAdapter;
import app.ui.base.BaseActivity;
import common.app.core.util.ActivityHelper;
import app.ui.common.Base64Util;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lzy.okgo.request.PostRequest;
import app.common.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReplyActivity extends BaseActivity {

    /**
     * ReplyView 组件
     * replyTargetId：回复目标Id
     * page：页数(默认为 1)
     * pageSize：每页数据数量(默认为 10)
     * progressHelper：请求辅助控件
     * adapter：适配器
     */

    public RelativeLayout relativeLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String replyTargetId;
    /**
     * page starts at 1 and previousPage at 0. Inside this class they change only through the
     * static setters, and loadReplies does not read or update page.
     */
    public Integer page = 1;
    public Integer previousPage = 0;
    public Integer pageSize = 10;
    public Gson progressHelper = new Gson();
    public JsonParser listHelper = new JsonParser();
    public ReplyAdapter adapter;
    /**
     * The list starts empty and is handed out through getReplyList; this class never adds entries
     * to it.
     */
    public List<UserReplyVo> replyList = new ArrayList<>();
    //当前用户头像资源Id
    public int headImageId;

    public final String tag = ReplyActivity.class.getSimpleName();
    public EditText replyEtMsg;
    public List<TextView> textViewList;
    public RecyclerView replyRecyclerView;


    public static List getReplyList(ReplyActivity activity) {
        return activity.replyList;
    }

    public static Integer getPreviousPage(ReplyActivity activity) {
        return activity.previousPage;
    }

    /**
     * The setters return the value just assigned, so a caller can set it and use it in one
     * expression.
     */
    public static Integer setPreviousPage(ReplyActivity activity, Integer previousPage) {
        return (activity.previousPage = previousPage);
    }

    /**
     * Forwards to loadReplies; the boolean is passed on unchanged as its refresh flag.
     */
    public static void loadRepliesFor(ReplyActivity activity, Integer page, boolean replay) {
        activity.loadReplies(page, replay);
    }

    public static Integer getPage(ReplyActivity activity) {
        return activity.page;
    }

    public static Integer setPage(ReplyActivity activity, Integer page) {
        return (activity.page = page);
    }

    public static Gson getProgressHelper(ReplyActivity activity) {
        return activity.progressHelper;
    }

    public static Integer getPageSize(ReplyActivity activity) {
        return activity.pageSize;
    }

    public static JsonParser getListHelper(ReplyActivity activity) {
        return activity.listHelper;
    }

    public static ReplyAdapter getAdapter(ReplyActivity activity) {
        return activity.adapter;
    }

    public static ReplyAdapter setAdapter(ReplyActivity activity, ReplyAdapter adapter) {
        return (activity.adapter = adapter);
    }

    public static int getHeadImageId(ReplyActivity activity) {
        return activity.headImageId;

    }

    public static String getTag(ReplyActivity activity) {
        return activity.tag;
    }


    @Override
    public void loadData() {
        new ActivityHelper(this);
        //初始化标题栏样式
        CommonUtils.setTranslucentStatusBar(this, this.relativeLayout, 0);
        // A missing extra comes back as null. The id is kept and is used as targetId in every
        // later load and send request.
        this.replyTargetId = getIntent().getStringExtra("id");
        String titleText = getIntent().getStringExtra("title");
        String contentText = getIntent().getStringExtra("content");
        //初始化投诉框
        textViewList.get(0).setText(contentText);
        textViewList.get(1).setText(titleText);
        //加载回复列表
        loadReplies(1, true);
        //初始化下拉刷新控件
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new ReplyRefreshListener(this));
        //获取登录用户的相关信息并初始化头像
        try {
            // The default "" stands for no saved user; both null and empty skip the avatar lookup,
            // which leaves headImageId at 0.
            String json = (String) CommonUtils.getPreference(this, "userMessage", "");
            if (json != null && !json.equals("")) {
                json = new JSONObject(json).getString("headImgPosition");
                // The stored position counts from zero while the drawables count from 1, so
                // position "0" resolves to mipmap head1 and "4" to head5. getIdentifier returns 0
                // when no such resource exists.
                String resPath = "head" + (Integer.parseInt(json) + 1);
                this.headImageId = this.getResources().getIdentifier(resPath, "mipmap", this.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void AboutClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.reply_retun:
                finish();
                break;
            case R.id.replySendMsg:
                String msg = replyEtMsg.getText().toString();
                // An empty message sends nothing. Whitespace alone is treated as empty.
                if (msg.trim().equals("")) {
                    return;
                }
                //启动一个计时器
                new SendCountDownTimer(5000, 100).start();
                Map<String, String> params = new HashMap<>();
                // Every value is Base64-encoded here, including the fixed targetType "2" and
                // machineType "1".
                params.put("targetType", Base64Util.encode("2"));
                params.put("targetId", Base64Util.encode(this.replyTargetId));
                params.put("machineType", Base64Util.encode("1"));
                // The field is read again and trimmed, so the sent text has no leading or trailing
                // spaces, even though msg still held them.
                params.put("replyContent", Base64Util.encode(replyEtMsg.getText().toString().trim()));
                JSONObject json = new JSONObject(params);
                //创建请求对象
                PostRequest httpRequest = new PostRequest<>(ApiUrls.SEND_REPLY);
                //请求参数设置
                httpRequest.upJson(json.toString());
                //设置回掉
                httpRequest.execute(new ReplySendCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply;
    }

    /**
     * Unlike the send request, page and pageSize go as plain numbers while targetId and targetType
     * are Base64-encoded. The page argument is not stored in the page field; the refresh flag only
     * travels on to ReplyLoadCallback.
     */
    public final void loadReplies(Integer page, boolean refresh) {
        //创建请求Json数据
        Map<String, Object> paramsForLoad = new HashMap<>();
        paramsForLoad.put("targetId", Base64Util.encode(this.replyTargetId));
        paramsForLoad.put("targetType", Base64Util.encode("2"));
        paramsForLoad.put("page", page);
        paramsForLoad.put("pageSize", this.pageSize);
        JSONObject jsonForLoad = new JSONObject(paramsForLoad);
        //创建请求对象
        PostRequest requestForLoad = new PostRequest<>(ApiUrls.REPLY_LIST);
        //请求参数设置
        requestForLoad.upJson(jsonForLoad.toString());
        //设置回掉
        requestForLoad.execute(new ReplyLoadCallback(this, refresh));
    }


    /**
     * An inner timer that works on textViewList index 2 of the enclosing activity, which is the
     * send button.
     */
    class SendCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When time runs out, the button gets back its label, its clickability and its enabled
            // background.
            textViewList.get(2).setText("发送");
            textViewList.get(2).setClickable(true);
            textViewList.get(2).setBackgroundResource(R.drawable.shape_login_bt_true_bg);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors to whole seconds: 2300 ms left shows "2s" and 900 ms shows
            // "0s". Each tick also re-applies the locked state and the disabled background.
            textViewList.get(2).setText(millisUntilFinished / 1000 + "s");
            textViewList.get(2).setClickable(false);
            textViewList.get(2).setBackgroundResource(R.drawable.shape_login_bt_false_bg);
        }
    }
}
