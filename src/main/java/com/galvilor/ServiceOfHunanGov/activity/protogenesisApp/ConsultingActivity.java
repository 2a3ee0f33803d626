/*
 * Shows the replies between the user and the service in a pull-to-refresh list and sends new
 * messages. loadData sets up the refresh colours, the listener and the user's head icon, then
 * loads page 1 at once. ConsultOnClick checks the text, locks the send button for five seconds
 * through SendCodeTimer, and posts the message to SendReplyCallback. Replies load through the
 * private loadReplies into LoadRepliesCallback. Listeners in another package reach that method and
 * the shared paging state through the static accessors.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import e.t.CommonUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserReplyVo;

import app.core.main.ui.listener.ConsultRefreshListener;
import app.core.main.ui.listener.LoadRepliesCallback;
import app.core.main.ui.listener.SendReplyCallback;
import app.core.main.adapter.ReplyAdapter;
import app.common.ApiUrls;
import app.ui.base.BaseActivity;
import app.ui.common.Base64Util;
import app.core.main.util.StatusBarHelper;
import app.ui.common.PopupHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConsultingActivity extends BaseActivity {

    /**
     * Current page number, starting at 1, which outside code changes through setPage.
     */
    public int page = 1;
    public int totalCount = 0;
    public int pageSize = 10;
    public String userId;
    public Context context;
    /**
     * Resource id of the user's head image. It stays 0 if the stored user message is missing or
     * cannot be parsed.
     */
    public int headIconRes;
    public Gson jsonHelper = new Gson();
    public JsonParser toastHelper = new JsonParser();
    public ReplyAdapter adapter;
    /**
     * Starts empty. Outside code reaches it through getReplyList, and the adapter is installed
     * with setAdapter.
     */
    public List<UserReplyVo> replyList = new ArrayList<>();
    public final String logTag = ConsultingActivity.class.getSimpleName() + "TAG";

    public ImageView consulttBg;
    public TextView consult_SendMsg;
    public EditText consult_EtMsg;
    public RecyclerView consultRecyclerView;
    public RelativeLayout tileBar;
    public SwipeRefreshLayout consultRefreshLayout;

    // Accessors used by the listener classes in another package.
    public static Context getActivityContext(ConsultingActivity consultingActivity) {
        return consultingActivity.context;
    }

    public static String getLogTag(ConsultingActivity consultingActivity) {
        return consultingActivity.logTag;
    }

    public static int getHeadIconRes(ConsultingActivity consultingActivity) {
        return consultingActivity.headIconRes;
    }

    public static int getPageSize(ConsultingActivity consultingActivity) {
        return consultingActivity.pageSize;
    }

    public static Gson getJsonHelper(ConsultingActivity consultingActivity) {
        return consultingActivity.jsonHelper;
    }

    public static JsonParser getToastHelper(ConsultingActivity consultingActivity) {
        return consultingActivity.toastHelper;
    }

    public static int getTotalCount(ConsultingActivity consultingActivity) {
        return consultingActivity.totalCount;
    }

    public static List getReplyList(ConsultingActivity consultingActivity) {
        return consultingActivity.replyList;
    }

    public static ReplyAdapter getAdapter(ConsultingActivity consultingActivity) {
        return consultingActivity.adapter;
    }

    public static int getPage(ConsultingActivity consultingActivity) {
        return consultingActivity.page;
    }

    /**
     * Lets outside code reach the private loadReplies.
     */
    public static void invokeLoadReplies(ConsultingActivity consultingActivity, Integer num, boolean z) {
        consultingActivity.loadReplies(num, z);
    }

    /**
     * Returns the value it stores, like the other setters.
     */
    public static int setPage(ConsultingActivity consultingActivity, int i2) {
        consultingActivity.page = i2;
        return i2;
    }

    public static int setTotalCount(ConsultingActivity consultingActivity, int i2) {
        consultingActivity.totalCount = i2;
        return i2;
    }

    public static ReplyAdapter setAdapter(ConsultingActivity consultingActivity, ReplyAdapter replyAdapter) {
        consultingActivity.adapter = replyAdapter;
        return replyAdapter;
    }


    /**
     * consultRetun closes the screen and consult_SendMsg sends a message. Other ids do nothing.
     */
    public void ConsultOnClick(View view) {
        switch (view.getId()) {
            case R.id.consultRetun:
                finish();
                return;
            case R.id.consult_SendMsg:
                String msgContent = consult_EtMsg.getText().toString();
                // Text made only of spaces counts as empty: the field gets focus and nothing is
                // sent.
                if (msgContent.trim().equals("")) {
                    CommonUtils.focusEditText(consult_EtMsg, context);
                    return;
                }
                // Starts the five-second lock before the request, so the button stays locked for
                // the full five seconds whether or not the send succeeds.
                new SendCodeTimer(5000, 1000).start();
                Map<String, Object> requestData = new HashMap<>();
                // targetId and machineType are sent as they are, while replyContent and targetType
                // pass through Base64Util.encode.
                requestData.put("targetId", userId);
                requestData.put("replyContent", Base64Util.encode(msgContent));
                requestData.put("targetType", Base64Util.encode("1"));
                requestData.put("machineType", "1");
                JSONObject reqObject = new JSONObject(requestData);
                PostRequest httpRequest = new PostRequest<>(ApiUrls.sendReplyUrl);
                httpRequest.upJson(reqObject.toString());
                httpRequest.execute(new SendReplyCallback(this));
                return;
            default:
                return;
        }
    }

    @Override
    public void loadData() {
        new StatusBarHelper(this);
        context = this;
        userId = PopupHelper.getUserId(context);
        CommonUtils.setTranslucentStatusBar(context, tileBar, 0);
        consultRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light);
        consultRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        consultRefreshLayout.setOnRefreshListener(new ConsultRefreshListener(this));
        try {
            // Reads the saved "userMessage" JSON string, with "" as the default.
            String json = (String) CommonUtils.getPreference(context, "userMessage", "");
            if (json != null) {
                // The stored zero-based headImgPosition is shifted by one to build a mipmap name.
                // For example, "2" becomes "head3". getIdentifier returns 0 when no such drawable
                // exists.
                headIconRes = getResources().getIdentifier("head" + (Integer.parseInt(new JSONObject(json).getString("headImgPosition")) + 1), "mipmap", getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads the first page as a refresh as soon as setup is done.
        loadReplies(1, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult;
    }

    /**
     * Counts down on the send button once a second, showing the seconds left and keeping it
     * unclickable with the false background until it finishes.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long j, long j2) {
            super(j, j2);
        }

        @Override
        public void onFinish() {
            // At the end the button gets back its label, its clickable state and the true
            // background.
            consult_SendMsg.setText("发送");
            consult_SendMsg.setClickable(true);

            consult_SendMsg.setBackgroundResource(R.drawable.shape_login_bt_true_bg);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            // Whole seconds are left after integer division. For example, 3400 ms shows "3s".
            consult_SendMsg.setText((millisUntilFinished / 1000) + "s");
            consult_SendMsg.setClickable(false);
            consult_SendMsg.setBackgroundResource(R.drawable.shape_login_bt_false_bg);
        }
    }

    /**
     * Posts one page request for the user's replies, using the same targetType "1" as the send
     * request.
     */
    private void loadReplies(final Integer page, final boolean isRefresh) {

        Map<String, Object> requestData = new HashMap<>();
        requestData.put("page", page);
        // The page size is written here as 10, the same value the pageSize field holds and
        // getPageSize reports.
        requestData.put("pageSize", 10);
        requestData.put("targetId", userId);
        requestData.put("targetType", Base64Util.encode("1"));
        JSONObject reqObject = new JSONObject(requestData);
        PostRequest httpRequest = new PostRequest<>(ApiUrls.replyListUrl);
        httpRequest.upJson(reqObject.toString());
        httpRequest.execute(new LoadRepliesCallback(this, isRefresh));
    }


}
