/*
 * Loads a city list and, for each chosen area, a category list into this screen. loadData reads
 * type, cityCode and typeCode from the intent, then posts to the area endpoint and hands the reply
 * to CityListCallback. loadTypes posts the activity's type and an area code, both Base64-encoded,
 * to the dictionary endpoint and hands the reply to TypeListCallback. Both callbacks receive this
 * activity, so they can reach its public views and fields. finish closes with a bottom slide-out
 * animation.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.lzy.okgo.request.PostRequest;
import com.zhy.view.flowlayout.TagFlowLayout;

import e.t.CommonUtils;

import app.matters.guide.CityListCallback;
import app.matters.guide.CityListTypeToken;
import app.matters.guide.TypeListCallback;
import app.matters.guide.TypeListTypeToken;
import app.common.ApiUrls;
import app.common.TitleBar2;
import app.ui.base.BaseActivity;
import app.ui.common.Base64Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MatterTypeActivity extends BaseActivity {

    @BindView(R.id.matterTypeTitleBar)
    public RelativeLayout titleBar;
    @BindView(R.id.CityFlowLayout)
    public TagFlowLayout cityFlowLayout;
    @BindView(R.id.TypeFlowLayout)
    public TagFlowLayout typeFlowLayout;
    @BindView(R.id.officeCity)
    public TextView officeCity;
    @BindView(R.id.officePresentType)
    public TextView officePresentType;

    public String type;
    public String cityCode;
    public String typeCode;
    public String areaCode;

    // 日志TAG
    public String tag = MatterTypeActivity.class.getSimpleName() + "TAG";

    public boolean loading = false;

    // 按地区请求分类字典
    public static void loadTypes(MatterTypeActivity activity, String areaCode) {

        Map<String, Object> paras = new HashMap<>();
        paras.put("dictKey", Base64Util.encode(activity.type));
        paras.put("areaCode", Base64Util.encode(areaCode));
        JSONObject jsonObject = new JSONObject(paras);
        CommonUtils.log("d", activity.tag, jsonObject.toString());

        PostRequest httpRequest = new PostRequest<>(ApiUrls.ApproveApi.dictUrl);
        // The request is tagged with the activity, which ties it to that activity for OkGo's
        // tag-based lookup or cancel.
        httpRequest.tag(activity);
        httpRequest.upJson(jsonObject.toString());
        httpRequest.execute(new TypeListCallback(activity,new TypeListTypeToken(activity).getType()));
    }

    public void loadTypes(String areaCode) {
        loadTypes(this, areaCode);
    }

    @Override
    public void finish() {
        // The transition is set after super.finish, so the closing animation replaces the default
        // one.
        super.finish();
        overridePendingTransition(R.anim.ac_bottom_silent, R.anim.ac_bottom_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter_type;
    }

    @Override
    public void loadData() {
        TitleBar2 header = new TitleBar2(this);
        String title = getResources().getString(R.string.selectionSort);
        header.titleView.setText(title);
        header.setStatusBarColor(R.color.white);

        // type is the dictionary key that loadTypes later sends. cityCode and typeCode are only
        // logged in this method.
        type = getIntent().getStringExtra("type");
        cityCode = getIntent().getStringExtra("cityCode");
        typeCode = getIntent().getStringExtra("typeCode");
        CommonUtils.log("d", tag, new StringBuilder().append("城市码：").append(cityCode).append("分类码：").append(typeCode).toString());

        // 获取城市列表
        PostRequest httpRequest = new PostRequest<>(ApiUrls.ApproveApi.areaUrl);
        // The area request is sent without a body.
        httpRequest.execute(new CityListCallback(this, new CityListTypeToken(this).getType()));
    }
}
