/*
 * Runs a student record query screen. The user enters a name and an ID number and, once logged in,
 * posts them to the query endpoint, and QueryCallback handles the response. onResume refreshes the
 * login flag each time the screen comes back, so finishing the login screen is enough to allow a
 * query. Clear and reset buttons empty one or both input fields. Result data and helpers are
 * exposed through static accessors, and StudentInfoAdapter shows each map row as a key label and a
 * value.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import e.t.CommonUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;

import common.app.core.activity.listener.NameTextWatcher;
import common.app.core.activity.listener.CertificateTextWatcher;
import common.app.core.activity.listener.QueryCallback;
import app.ui.common.Base64Util;
import app.ui.common.PopupHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import app.common.ApiUrls;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StudentActivity extends BaseActivity {

    /**
     * Student组件
     */

    public RecyclerView recyclerView;


    public RelativeLayout titleBar;
    public Gson progressHelper = new Gson();
    /**
     * keyNames and valueNames are set only through setKeyNames and setValueNames; this class
     * itself reads neither.
     */
    public String[] keyNames;
    public String[] valueNames;
    /**
     * Rows are maps with "key" and "value" entries, which is the shape StudentInfoAdapter reads.
     */
    public List<Map<String, String>> infoList = new ArrayList<>();
    public TextView notInformation;


    public List<EditText> editTextList;
    public List<ImageButton> imageButtonList;
    public boolean loggedIn;
    public Context context;

    public final String tag = StudentActivity.class.getSimpleName() + "TAG";


    @Override
    public int getLayoutId() {
        return R.layout.activity_student;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is read again on every resume, so a login finished in LoginActivity is seen as
        // soon as the user returns here.
        this.loggedIn = PopupHelper.isUserLoggedIn(this.context);
    }

    @Override
    public void loadData() {
        this.context = this;
        //初始化标题栏样式
        CommonUtils.adjustStatusBar(context, this.titleBar, "ll", 0);
        // The name watcher goes on index 0 and the ID watcher on index 1, matching the order of
        // the binding's list.
        this.editTextList.get(0).addTextChangedListener(new NameTextWatcher(this));
        this.editTextList.get(1).addTextChangedListener(new CertificateTextWatcher(this));
    }

    public void StudentOnClick(View v) {
        Map<String, Object> paramsForQuery;
        JSONObject json;
        String realname;
        String certificateNum;
        switch (v.getId()) {
            case R.id.studentRetun:
                finish();
                break;
            case R.id.ImmediatelyQuery:
                // Without a login, the tap opens LoginActivity and skips validation entirely.
                if (!this.loggedIn) {
                    startActivity(new Intent(this.context, LoginActivity.class));
                    return;
                }
                realname = this.editTextList.get(0).getText().toString();
                certificateNum = this.editTextList.get(1).getText().toString();
                // These checks do not trim, unlike the publish and reply screens, so input made
                // only of spaces passes and is sent.
                if (realname.equals("")) {
                    CommonUtils.focusEditText(this.editTextList.get(0), this.context);
                    CommonUtils.showToast(this.context, "请输入姓名");
                    return;
                }
                if (certificateNum.equals("")) {
                    CommonUtils.focusEditText(this.editTextList.get(1), this.context);
                    CommonUtils.showToast(this.context, "请输入身份证号");
                    return;
                }

                //创建保存参数对象
                paramsForQuery = new HashMap<>();
                // Name and ID number are Base64-encoded; userId is read again from PopupHelper and
                // sent as it is.
                paramsForQuery.put("realname", Base64Util.encode(realname));
                paramsForQuery.put("certificateNum", Base64Util.encode(certificateNum));
                paramsForQuery.put("userId", PopupHelper.getUserId(context));
                json = new JSONObject(paramsForQuery);
                //创建请求对象
                PostRequest requestForQuery = new PostRequest<>(ApiUrls.STUDENT_QUERY);
                //设置请求参数
                requestForQuery.upJson(json.toString());
                //设置回掉
                requestForQuery.execute(new QueryCallback(StudentActivity.this));
                break;
            // Each clear button empties only its own field, and ResetInformation empties both.
            case R.id.emptyStudentName:
                this.editTextList.get(0).setText("");
                break;
            case R.id.emptyIDNumber:
                this.editTextList.get(1).setText("");
                break;
            case R.id.ResetInformation:
                this.editTextList.get(0).setText("");
                this.editTextList.get(1).setText("");
                break;
            default:
                break;
        }
    }


    public static Gson getProgressHelper(StudentActivity activity) {
        return activity.progressHelper;
    }

    public static String getTag(StudentActivity activity) {
        return activity.tag;
    }

    public static String[] getKeyNames(StudentActivity activity) {
        return activity.keyNames;
    }

    public static String[] setKeyNames(StudentActivity activity, String[] keyNames) {
        return (activity.keyNames = keyNames);
    }

    public static String[] getValueNames(StudentActivity activity) {
        return activity.valueNames;
    }

    public static String[] setValueNames(StudentActivity activity, String[] valueNames) {
        return (activity.valueNames = valueNames);
    }

    public static List getInfoList(StudentActivity activity) {
        return activity.infoList;
    }

    public static Context getContext(StudentActivity activity) {
        return activity.context;
    }


    /**
     * The adapter extends the raw BaseQuickAdapter, so convert receives an Object and casts it
     * back to the map rows passed to the constructor.
     */
    public class StudentInfoAdapter extends BaseQuickAdapter {

        public StudentInfoAdapter(int layoutResId, List<Map<String, String>> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            Map<String, String> itemList = (Map<String, String>) o;
            // A row without a "key" or "value" entry yields null from the map, and that null is
            // passed straight to setText.
            baseViewHolder.setText(R.id.studentKey, itemList.get("key"));
            baseViewHolder.setText(R.id.studentInformation, itemList.get("value"));
        }
    }

}
