/*
 * Runs an exam-score query in two steps. A first request sends the candidate number and the last
 * six ID digits to AuthCodeCallback for an image code. A second request sends all three entries to
 * QueryCallback. Entries come from editTextList by index, and every request is stopped with a
 * focused field and a toast if a needed entry is empty. ResultAdapter shows each result row from a
 * string map held in resultList. Listeners and callbacks in another package reach context,
 * jsonHelper, resultList and logTag through the static getters.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import e.t.CommonUtils;

import com.galvilor.ServiceOfHunanGov.R;

import app.core.main.ui.listener.AuthCodeCallback;
import app.core.main.ui.listener.QueryCallback;
import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.ui.common.Base64Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HighSchoolActivity extends BaseActivity {
    public Context context;
    public Gson jsonHelper = new Gson();
    public final String logTag = HighSchoolActivity.class.getSimpleName() + "TAG";
    /**
     * One map per score row, read by outside code through getResultList.
     */
    public List<Map<String, String>> resultList = new ArrayList();
    public RelativeLayout titleBar;
    public RecyclerView recyclerView;
    public TextView notInformation;
    public CardView getAuthCode;
    public LinearLayout linearLayout;
    /**
     * Filled by the binding in a fixed order: 0 is the candidate number, 1 is the last six ID
     * digits, and 2 is the image code. Every index used below depends on that order.
     */
    public List<EditText> editTextList;
    public ImageView imageAuthCode;

    // Accessors used by the listener classes in another package.
    public static Context getActivityContext(HighSchoolActivity highSchoolActivity) {
        return highSchoolActivity.context;
    }

    public static Gson getJsonHelper(HighSchoolActivity highSchoolActivity) {
        return highSchoolActivity.jsonHelper;
    }

    public static List getResultList(HighSchoolActivity highSchoolActivity) {
        return highSchoolActivity.resultList;
    }

    public static String getLogTag(HighSchoolActivity highSchoolActivity) {
        return highSchoolActivity.logTag;
    }


    /**
     * Fills one score row from a map. Each map key sets one view id, for example "kmmc" into
     * R.id.km.
     */
    public class ResultAdapter extends BaseQuickAdapter {
        public ResultAdapter(int layoutResId, List<Map<String, String>> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            Map map = (Map) item;
            helper.setText(R.id.cj, (CharSequence) map.get("cj"));
            helper.setText(R.id.km, (CharSequence) map.get("kmmc"));
            // Every "+" is removed from xm, so "A+B" is shown as "AB".
            helper.setText(R.id.xm, ((String) map.get("xm")).replace("+", ""));
            helper.setText(R.id.cjlx, (CharSequence) map.get("cjlxmc"));
            helper.setText(R.id.ksh, (CharSequence) map.get("zkzh"));
        }
    }

    /**
     * Handles the buttons wired by HighSchoolActivity_ViewBinding. Ids not listed fall through the
     * switch with no effect.
     */
    public void Student2OnClick(View view) {
        switch (view.getId()) {
            case R.id.getAuthCode:

                String candidateNumber1 = editTextList.get(0).getText().toString();
                String IDNumber6 = editTextList.get(1).getText().toString();
                // Only the empty string is rejected, so an entry made of spaces is still sent.
                if (candidateNumber1.equals("")) {
                    CommonUtils.focusEditText(editTextList.get(0), context);
                    CommonUtils.showToast(context, "请输入考生号");
                    return;
                }
                if (IDNumber6.equals("")) {
                    CommonUtils.focusEditText(editTextList.get(1), context);
                    CommonUtils.showToast(context, "请输入身份证号后六位");
                    return;
                }
                Map<String, Object> requestData1 = new HashMap<>();
                // Both entries are joined with an underscore and then encoded. For example, "123"
                // and "456789" become Base64Util.encode("123_456789").
                requestData1.put("params", Base64Util.encode(candidateNumber1 + "_" + IDNumber6));
                JSONObject reqObject1 = new JSONObject(requestData1);

                PostRequest httpRequest1 = new PostRequest<>(ApiUrls.authCodeUrl);
                httpRequest1.upJson(reqObject1.toString());
                httpRequest1.execute(new AuthCodeCallback(this));
                // The code button is hidden once the request is sent. Only the reset button makes
                // it visible again.
                getAuthCode.setVisibility(View.GONE);
                break;
            case R.id.highSchoolRetun:
                finish();
                break;
            case R.id.student2Query:
                String candidateNumber5 = editTextList.get(0).getText().toString();
                String IDNumber5 = editTextList.get(1).getText().toString();
                String authCode = editTextList.get(2).getText().toString();
                if (candidateNumber5.equals("")) {
                    CommonUtils.focusEditText(editTextList.get(0), context);
                    CommonUtils.showToast(context, "请输入考生号");
                    return;
                }
                if (IDNumber5.equals("")) {
                    CommonUtils.focusEditText(editTextList.get(1), context);
                    CommonUtils.showToast(context, "请输入身份证号后六位");
                    return;
                }
                // The image code is checked last, after the other two entries, so the first empty
                // field is the one that gets focus.
                if (authCode.equals("")) {
                    CommonUtils.focusEditText(editTextList.get(2), context);
                    CommonUtils.showToast(context, "图片验证码");
                    return;
                }

                Map<String, Object> requestData2 = new HashMap<>();
                // Each of the three values is encoded on its own under kshId, pwdId and yzm.
                requestData2.put("kshId", Base64Util.encode(candidateNumber5));
                requestData2.put("pwdId", Base64Util.encode(IDNumber5));
                requestData2.put("yzm", Base64Util.encode(authCode));
                JSONObject reqObject2 = new JSONObject(requestData2);

                PostRequest httpRequest2 = new PostRequest<>(ApiUrls.scoreQueryUrl);
                httpRequest2.upJson(reqObject2.toString());
                httpRequest2.execute(new QueryCallback(this));
                break;
            // Clears all three entries, shows the code button again and hides the image, so a new
            // code must be requested.
            case R.id.student2Reset:
                editTextList.get(0).setText("");
                editTextList.get(1).setText("");
                editTextList.get(2).setText("");
                getAuthCode.setVisibility(View.VISIBLE);
                imageAuthCode.setVisibility(View.INVISIBLE);
                break;

            // These three ids each clear only the matching entry.
            case R.id.emptyCandidateNumber:
                editTextList.get(0).setText("");
                break;
            case R.id.emptyIDNumber6:
                editTextList.get(1).setText("");
                break;
            case R.id.emptyAuthCode:
                editTextList.get(2).setText("");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_highschool;
    }

    @Override
    public void loadData() {
        context = this;
        // Only the context and the status bar are set up here. Nothing is loaded until the user
        // taps a button.
        CommonUtils.adjustStatusBar(context, titleBar, "ll", 0);
    }

}
