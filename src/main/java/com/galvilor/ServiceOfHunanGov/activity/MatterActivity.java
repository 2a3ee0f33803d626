/*
 * Lists service matters filtered by matter type, service category and city. initView sets the city
 * label, and when a matterType extra is given it posts a classification request and sets the
 * title. The type picker opens with request code 1978, and its result replaces the type and city
 * codes and reloads page 1. loadMatters builds a JSON body from page, pageSize, typeCode, cityCode
 * and matterType, then passes the results to MatterListCallback along with the refresh flag. Item
 * taps and child taps both go through ViewAnimator.animateClick with an action that carries the
 * tapped position.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.adapter.MatterAdapter;
import com.galvilor.ServiceOfHunanGov.api.ApiUrls;
import com.galvilor.ServiceOfHunanGov.base.BaseActivity;
import com.galvilor.ServiceOfHunanGov.entity.ApproveInfoVos;
import com.galvilor.ServiceOfHunanGov.utils.ParamEncoder;
import com.galvilor.ServiceOfHunanGov.utils.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.e.a.a.a.e_2;
import f.f.b.p;
import f.f.b.z;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MatterActivity extends BaseActivity implements e_2.a_2, e_2.b_2 {

    public RelativeLayout matterTitleBar;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public Context context;
    public int pageNum = 1;
    public int totalPages = 0;
    public int pageSize = 10;
    public MatterAdapter adapter;
    public p requestHelper = new p();
    public z progressHelper = new z();
    public List<ApproveInfoVos> approveInfoList = new ArrayList<>();
    public String matterType;
    public String cityCode;
    public String typeCode;
    public List<TextView> textViewList;
    public final String logTag = MatterActivity.class.getSimpleName() + "TAG";


    /**
     * Dispatches on the clicked view id, and ids without a case are ignored. The type picker
     * receives the current matterType, typeCode and cityCode, and its request code 1978 must match
     * the case in onActivityResult.
     */
    public void matterClick(View view) {
        switch (view.getId()) {
            case R.id.matterLlType://选择服务类型

                Intent intent = new Intent(context, MatterTypeActivity.class);
                intent.putExtra("type", matterType);
                intent.putExtra("typeCode", typeCode);
                intent.putExtra("cityCode", cityCode);
                startActivityForResult(intent, 1978);
                overridePendingTransition(R.anim.ac_bottom_in, R.anim.ac_bottom_silent);
                break;
            case R.id.matterReturn://返回
                finish();
                break;

            case R.id.matterSearch://搜索
                Intent intent1 = new Intent(context, SearchActivity.class);
                startActivity(intent1);

                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled, so cancelling the picker keeps the current filters and
        // list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1978: {
                    // Indices follow the binding order: 0 is the type label and 2 is the city
                    // label. Index 1, the title, keeps the text set in initView.
                    textViewList.get(0).setText(data.getStringExtra("dictValue"));
                    textViewList.get(2).setText(data.getStringExtra("city"));
                    typeCode = data.getStringExtra("typeCode");
                    cityCode = data.getStringExtra("cityCode");
                    // Reloads from page 1 with the refresh flag set. pageNum is reset only after
                    // the call, which is harmless because loadMatters uses its argument rather
                    // than the field.
                    loadMatters(1, true);
                    pageNum = 1;
                }

                break;
            }
        }
    }

    @Override
    public void initView() {

        context = this;
        O.a(context, matterTitleBar, 0);
        matterType = getIntent().getStringExtra("matterType");//上层页面传递来的该参数，用以区分服务标签-主题服务
        //从私密存储获得地级市区域code与name
        cityCode = (String) O.a(context, "cityCode", "439900000000");
        String cityName = (String) O.a(context, "cityName", "湖南省");
        textViewList.get(2).setText(cityName);
        //获得分类信息
        JSONObject jsonObject = null;
        if (null != matterType) {
            // The classification query sends the city code as its dictKey, so the categories
            // offered depend on the current city.
            String deptCode = cityCode;
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", ParamEncoder.encode(matterType));
            paramsMap.put("dictKey", ParamEncoder.encode(deptCode));
            jsonObject = new JSONObject(paramsMap);
            b_2 request = new b_2<>(ApiUrls.CLASSIFY_URL);
            request.b(jsonObject.toString());
            request.a(new MatterClassifyCallback(this));
            // Only "1", "2" and "3" set the title, and any other value leaves it unchanged. When
            // matterType is null this whole block is skipped, so no classification request is sent
            // and no title is set.
            switch (matterType) {

                case "1":
                    textViewList.get(1).setText(getText(R.string.txt_query_workType1));
                    break;

                case "2":
                    textViewList.get(1).setText(getText(R.string.txt_query_workType2));
                    break;

                case "3":
                    textViewList.get(1).setText(getText(R.string.txt_query_workType3));
                    break;
            }
        }

        //下拉刷新
        smartRefreshLayout.a(new MatterRefreshListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter;
    }

    @Override
    public void b(e_2 adapter, View view, int position) {
        // Child taps pass the activity context, while item taps in a() pass the application
        // context; both hand the position to the action.
        ViewAnimator.animateClick(view, context, new MatterItemChildClickAction(this, position));

    }


    //开始联网请求
    public final void loadMatters(Integer pageNum, boolean isPullToRefresh) {

        Map<String, Object> paramsMap = new HashMap<>();
        // The page argument is sent, not the pageNum field. For example, loadMatters(1, true) asks
        // for the first page of 10 entries, since pageSize is 10.
        paramsMap.put("page", pageNum);

        paramsMap.put("pageSize", pageSize);
        // code and areaCode go through ParamEncoder, whereas page, pageSize and serveObject are
        // sent as they are.
        paramsMap.put("code", ParamEncoder.encode(typeCode));
        paramsMap.put("areaCode", ParamEncoder.encode(cityCode));
        paramsMap.put("serveObject", matterType);

        JSONObject jsonObject = new JSONObject(paramsMap);

        //获得服务事项
        b_2 request = new b_2<>(ApiUrls.MATTER_LIST_URL);
        request.b(jsonObject.toString());
        // isPullToRefresh is only forwarded to MatterListCallback and is not read in this method.
        request.a(new MatterListCallback(this, isPullToRefresh));

    }

    @Override
    public void a(e_2 adapter, View view, int position) {
        ViewAnimator.animateClick(view, getApplicationContext(), new MatterItemClickAction(this, position));


    }
}
