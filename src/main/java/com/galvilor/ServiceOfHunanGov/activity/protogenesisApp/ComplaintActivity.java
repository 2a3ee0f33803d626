package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserMsgComplaint;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.text.helper.StringUtils;
import app.core.main.ui.listener.ComplaintItemCallback;
import app.core.main.ui.listener.ComplaintRefreshListener;
import app.core.main.ui.listener.LoadComplaintsCallback;
import app.core.main.ui.listener.ReportComplaintCallback;
import app.core.main.adapter.ComplaintAdapter;
import app.core.main.base.BaseActivity;
import app.core.main.api.ApiUrls;
import app.core.main.util.ParamEncoder;
import app.core.main.util.UserSession;
import app.core.main.util.ViewAnimator;
import f.e.a.a.a.e_2;
import f.f.b.p;
import f.f.b.z;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lists the signed-in user's complaints page by page. a(e_2, View, int) receives item clicks and
 * passes them on to ComplaintItemCallback.
 */
public class ComplaintActivity extends BaseActivity implements e_2.b_2 {

    /**
     * Paging starts at 1, with 10 rows per request. The listener classes read and write page and
     * totalCount through the static accessors below.
     */
    public int page = 1;
    public int totalCount = 0;
    public int pageSize = 10;

    public String userId;
    public Context context;
    public p jsonHelper = new p();
    public z toastHelper = new z();
    public ComplaintAdapter adapter;
    public List<UserMsgComplaint> complaintList = new ArrayList<>();
    public final String logTag = StringUtils.buildTag(ComplaintActivity.class, new StringBuilder(), "TAG");

    public ImageView complaintNullBg;
    public RelativeLayout titleBar;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        context = this;
        // Read once here. Every list request sends this value.
        userId = UserSession.getUserId(context);
        O.a(context, titleBar, 0);
        smartRefreshLayout.a(new ComplaintRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from PublishActivity after a complaint is
        // posted.
        smartRefreshLayout.b(0);

    }

    /**
     * Bound to IHaveAComplaint and complaintReturn by the view binding. Any other id does nothing.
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
     * Sends the page that is passed in, not the page field; callers keep the field in step through
     * setPage. isRefresh goes to LoadComplaintsCallback unchanged.
     */
    private void loadComplaints(final Integer page, final boolean isRefresh) {

        Map<String, Object> requestData = new HashMap<>();
        // These values are sent as plain values. reportComplaint runs each of its values through
        // ParamEncoder.encode.
        requestData.put("page", page);
        requestData.put("userId", userId);
        requestData.put("pageSize", pageSize);
        JSONObject reqObject = new JSONObject(requestData);
        b_2 httpRequest = new b_2<>(ApiUrls.complaintListUrl);
        httpRequest.b(reqObject.toString());
        httpRequest.a(new LoadComplaintsCallback(this, isRefresh));
    }



    @Override
    public void a(e_2 adapter, View view, final int position) {
        // The position is captured now and only used by ComplaintItemCallback once the animation
        // calls back.
        ViewAnimator.animate(view, context, new ComplaintItemCallback(this, position));
    }

    /**
     * Posts targetType "2" with the given targetId, both encoded. ReportComplaintCallback handles
     * the result.
     */
    private void reportComplaint(String targetId) {

        Map<String, Object> requestData = new HashMap<>();
        requestData.put("targetType", ParamEncoder.encode("2"));
        requestData.put("targetId", ParamEncoder.encode(targetId));

        JSONObject reqObject = new JSONObject(requestData);
        b_2 httpRequest = new b_2<>(ApiUrls.complaintActionUrl);
        // The body and p are set directly on the request fields here, not through b(...) as in
        // loadComplaints.
        httpRequest.q = reqObject.toString();
        httpRequest.p = f.i.a.j.b_2.a;
        httpRequest.a(new ReportComplaintCallback(this));
    }

    // Accessors used by the listener classes in another package.
    public static void invokeReportComplaint(ComplaintActivity complaintActivity, String str) {
        complaintActivity.reportComplaint(str);
    }

    public static void invokeLoadComplaints(ComplaintActivity complaintActivity, Integer num, boolean z) {
        complaintActivity.loadComplaints(num, z);
    }

    public static String getLogTag(ComplaintActivity complaintActivity) {
        return complaintActivity.logTag;
    }

    public static int getTotalCount(ComplaintActivity complaintActivity) {
        return complaintActivity.totalCount;
    }

    /**
     * Like setPage, this returns the value it stored, so a caller can use the assignment as an
     * expression.
     */
    public static int setTotalCount(ComplaintActivity complaintActivity, int i2) {
        complaintActivity.totalCount = i2;
        return i2;
    }

    public static int getPage(ComplaintActivity complaintActivity) {
        return complaintActivity.page;
    }

    public static int setPage(ComplaintActivity complaintActivity, int i2) {
        complaintActivity.page = i2;
        return i2;
    }

    public static Context getActivityContext(ComplaintActivity complaintActivity) {
        return complaintActivity.context;
    }

    public static p getJsonHelper(ComplaintActivity complaintActivity) {
        return complaintActivity.jsonHelper;
    }

    public static int getPageSize(ComplaintActivity complaintActivity) {
        return complaintActivity.pageSize;
    }

    public static z getToastHelper(ComplaintActivity complaintActivity) {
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
