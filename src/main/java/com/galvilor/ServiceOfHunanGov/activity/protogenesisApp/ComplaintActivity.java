/*
 * Shows the signed-in user's complaints as a paged list and lets them open PublishActivity or
 * report a complaint. loadData reads the user id and installs ComplaintRefreshListener, and each
 * onResume calls autoRefresh so that listener runs again. Network work is done in two private
 * methods. loadComplaints and reportComplaint post JSON bodies and hand the replies to
 * LoadComplaintsCallback and ReportComplaintCallback. Those callbacks and listeners sit in another
 * package. They reach the private methods and the shared state (page, totalCount, complaintList,
 * adapter, helpers) through the static invoke, get and set methods at the end.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import e.t.CommonUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserMsgComplaint;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.main.ui.listener.ComplaintItemCallback;
import app.core.main.ui.listener.ComplaintRefreshListener;
import app.core.main.ui.listener.LoadComplaintsCallback;
import app.core.main.ui.listener.ReportComplaintCallback;
import app.core.main.adapter.ComplaintAdapter;
import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.ui.common.Base64Util;
import app.ui.common.PopupHelper;
import app.ui.common.ClickAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lists the signed-in user's complaints page by page. onItemClick receives item clicks and
 * passes them on to ComplaintItemCallback.
 */
public class ComplaintActivity extends BaseActivity implements OnItemClickListener {

    /**
     * Current page number, starting at 1. It is sent as "page" and read and changed from outside
     * through getPage and setPage.
     */
    public int page = 1;
    /**
     * Starts at 0. This class only changes it through setTotalCount and never reads it itself.
     */
    public int totalCount = 0;
    /**
     * Sent as "pageSize" in every list request, so with the value 10 each page asks for up to ten
     * items.
     */
    public int pageSize = 10;

    public String userId;
    public Context context;
    public Gson jsonHelper = new Gson();
    /**
     * A JsonParser shared with the callbacks through getToastHelper. This class does not use it
     * itself.
     */
    public JsonParser toastHelper = new JsonParser();
    public ComplaintAdapter adapter;
    /**
     * Starts empty. Outside code reaches it through getComplaintList, and the adapter is installed
     * through setAdapter.
     */
    public List<UserMsgComplaint> complaintList = new ArrayList<>();
    /**
     * Resolves to "ComplaintActivityTAG", and callbacks read it through getLogTag.
     */
    public final String logTag = ComplaintActivity.class.getSimpleName() + "TAG";

    /**
     * These view fields stay null until ComplaintActivity_ViewBinding assigns them from the
     * layout.
     */
    public ImageView complaintNullBg;
    public RelativeLayout titleBar;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void loadData() {
        // context must be set first, because PopupHelper, CommonUtils and getActivityContext all
        // read it.
        context = this;
        userId = PopupHelper.getUserId(context);
        CommonUtils.setTranslucentStatusBar(context, titleBar, 0);
        // Paging and refresh handling start from this listener, which receives this activity so it
        // can reach the accessors below.
        smartRefreshLayout.setOnRefreshListener(new ComplaintRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with no delay, so coming back from PublishActivity starts a fresh
        // refresh. It relies on the listener installed in loadData.
        smartRefreshLayout.autoRefresh(0);

    }

    /**
     * Handles the two ids wired by ComplaintActivity_ViewBinding. Any other id falls through the
     * switch with no effect, and the empty Intent is then unused.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.IHaveAComplaint:
                intent.setClass(context,PublishActivity.class);
                startActivity(intent);
                break;
            case R.id.complaintReturn:
                finish();
                break;
        }
    }

    /**
     * Posts one page request. The page argument shadows the field, so callers decide which page to
     * load. For example, page 2 gives the body {"page":2,"userId":<userId>,"pageSize":10}, with
     * key order not fixed because the map is a HashMap.
     */
    private void loadComplaints(final Integer page, final boolean isRefresh) {

        Map<String, Object> requestData = new HashMap<>();
        requestData.put("page", page);
        requestData.put("userId", userId);
        requestData.put("pageSize", pageSize);
        JSONObject reqObject = new JSONObject(requestData);
        PostRequest httpRequest = new PostRequest<>(ApiUrls.complaintListUrl);
        httpRequest.upJson(reqObject.toString());
        // isRefresh travels with the callback, so the reply can be told apart as a refresh or a
        // load of a further page.
        httpRequest.execute(new LoadComplaintsCallback(this, isRefresh));
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // The click animation runs first. ComplaintItemCallback then gets the clicked position so
        // it can act on that list item.
        ClickAnimator.startClickAnimation(view, context, new ComplaintItemCallback(this, position));
    }

    /**
     * Reports one complaint by id.
     */
    private void reportComplaint(String targetId) {

        Map<String, Object> requestData = new HashMap<>();
        // Both values pass through Base64Util.encode, unlike the list request, which sends page,
        // userId and pageSize as they are.
        requestData.put("targetType", Base64Util.encode("2"));
        requestData.put("targetId", Base64Util.encode(targetId));

        JSONObject reqObject = new JSONObject(requestData);
        PostRequest httpRequest = new PostRequest<>(ApiUrls.complaintActionUrl);
        // The body goes in through upJson here, as in
        // loadComplaints.
        httpRequest.upJson(reqObject.toString());
        httpRequest.execute(new ReportComplaintCallback(this));
    }

    // Accessors used by the listener classes in another package.
    public static void invokeReportComplaint(ComplaintActivity complaintActivity, String str) {
        // Lets outside code reach the private reportComplaint.
        complaintActivity.reportComplaint(str);
    }

    public static void invokeLoadComplaints(ComplaintActivity complaintActivity, Integer num, boolean z) {
        // Lets outside code reach the private loadComplaints with a chosen page and refresh flag.
        complaintActivity.loadComplaints(num, z);
    }

    public static String getLogTag(ComplaintActivity complaintActivity) {
        return complaintActivity.logTag;
    }

    public static int getTotalCount(ComplaintActivity complaintActivity) {
        return complaintActivity.totalCount;
    }

    /**
     * Returns the value it stores, so a caller can assign and use the result in one expression.
     */
    public static int setTotalCount(ComplaintActivity complaintActivity, int i2) {
        complaintActivity.totalCount = i2;
        return i2;
    }

    public static int getPage(ComplaintActivity complaintActivity) {
        return complaintActivity.page;
    }

    /**
     * Returns the new page number, so a caller can do something like setPage(a, getPage(a) + 1)
     * and use the result directly.
     */
    public static int setPage(ComplaintActivity complaintActivity, int i2) {
        complaintActivity.page = i2;
        return i2;
    }

    public static Context getActivityContext(ComplaintActivity complaintActivity) {
        return complaintActivity.context;
    }

    public static Gson getJsonHelper(ComplaintActivity complaintActivity) {
        return complaintActivity.jsonHelper;
    }

    public static int getPageSize(ComplaintActivity complaintActivity) {
        return complaintActivity.pageSize;
    }

    public static JsonParser getToastHelper(ComplaintActivity complaintActivity) {
        return complaintActivity.toastHelper;
    }

    public static List getComplaintList(ComplaintActivity complaintActivity) {
        return complaintActivity.complaintList;
    }

    public static ComplaintAdapter getAdapter(ComplaintActivity complaintActivity) {
        return complaintActivity.adapter;
    }

    public static ComplaintAdapter setAdapter(ComplaintActivity complaintActivity, ComplaintAdapter complaintAdapter) {
        complaintActivity.adapter = complaintAdapter;
        return complaintAdapter;
    }
}
