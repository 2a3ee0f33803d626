/*
 * Shows a server-paged list of approval matters, filtered by a type code and an area code.
 * loadData wires the list adapter, pull-to-refresh and load-more to loadPage, reads the area from
 * saved preferences and, when a matterType extra is present, posts a dictionary request and picks
 * the title. MatterTypeActivity returns new filters through onActivityResult, which stores them
 * and starts a refresh. loadPage posts the filters with a page number: a refresh replaces the list
 * and a load-more appends to it, and the server's page and total decide whether more can load.
 * Tapping a row or its matterTransaction view opens MatterGuideActivity with that item's id.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.search.SearchActivity;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;
import com.galvilor.ServiceOfHunanGov.entity.matters.Approve;
import com.galvilor.ServiceOfHunanGov.entity.matters.DictSysVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.t.CommonUtils;

import app.list.adapter.ApproveAdapter;
import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.common.TitleBar2;
import app.ui.common.ClickAnimator;
import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;
import app.matters.guide.MatterDictCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MatterActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.matterCity)
    public TextView matterCity;
    public ApproveAdapter adapter;
    public Context context;
    /**
     * typeCode is assigned only from the MatterTypeActivity result; cityCode starts from the saved
     * preference and is replaced by that result too.
     */
    public String typeCode, cityCode, type;
    /**
     * page and total are overwritten from each successful response, and the load-more listener
     * compares them against pageSize.
     */
    public int page = 1, total = 0, pageSize = 10;
    /**
     * The adapter is built on this same list, so it is cleared and filled in place and then
     * notifyDataSetChanged is called, never reassigned.
     */
    public List<Approve> approves = new ArrayList<>();
    @BindView(R.id.matterSmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.matterType)
    public TextView mattype;
    @BindView(R.id.matterRecyclerView)
    public RecyclerView recyclerView;

    public MatterActivity() {
        new Gson();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter;
    }

    @OnClick({R.id.matterLlType, R.id.matterSearch})
    public void matterClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.matterLlType:
                intent = new Intent(context, MatterTypeActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("typeCode", typeCode);
                intent.putExtra("cityCode", cityCode);
                // The request code 1978 must match the check in onActivityResult, or the picked
                // filters are ignored.
                startActivityForResult(intent, 1978);
                overridePendingTransition(R.anim.ac_bottom_in, R.anim.ac_bottom_silent);
                break;
            case R.id.matterSearch:
                intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadData() {
        // context is assigned first because the adapter, the intents and the click animation all
        // use it.
        context = this;
        TitleBar2 titleBar2 = new TitleBar2(this);
        titleBar2.setStatusBarColor(R.color.white);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new ApproveAdapter(R.layout.item_recycle_matter, approves, context);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Only the matterTransaction view inside a row is reported to onItemChildClick; a tap
        // elsewhere in the row goes to onItemClick.
        adapter.addChildClickViewIds(new int[]{R.id.matterTransaction});
        adapter.setOnItemClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example with pageSize 10 and total 25: after page 2, 25 <= 20 is false, so page 3 is
            // requested; after page 3, 25 <= 30 ends loading.
            if (total <= pageSize * page) {
                adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            int page2 = page + 1;
            loadPage(page2, false);
        });
        // type is the caller's matterType. It is Base64-encoded into the dictionary request and passed on to
        // MatterTypeActivity.
        type = getIntent().getStringExtra("matterType");
        // The stored values are used when present; otherwise the given defaults fill the area code
        // and label.
        cityCode = (String) CommonUtils.getPreference(context, "cityCode", "439900000000");
        String cityName = (String) CommonUtils.getPreference(context, "cityName", "湖南省");
        matterCity.setText(cityName);
        if (type != null) {
            // Both dictionary fields are Base64-encoded, and MatterDictCallback handles the reply
            // as DictSysVo.
            HashMap<String, String> map = new HashMap<>();
            map.put("type", Base64Util.encode(type));
            map.put("dictKey", Base64Util.encode(cityCode));
            String string = new JSONObject(map).toString();
            PostRequest httpRequest = new PostRequest<>(ApiUrls.ApproveApi.indexCategoryUrl);
            httpRequest.tag(this);
            httpRequest.upJson(string);
            httpRequest.execute(new MatterDictCallback(this, DictSysVo.class));
            int i;
            // The values "1", "2" and "3" map to the three title strings; any other value leaves
            // the title bar text unchanged.
            switch (type) {
                case "1":
                    i = 0;
                    break;
                case "2":
                    i = 1;
                    break;
                case "3":
                    i = 2;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    titleBar2.titleView.setText(getText(R.string.txt_query_workType1));
                    break;
                case 1:
                    titleBar2.titleView.setText(getText(R.string.txt_query_workType2));
                    break;
                case 2:
                    titleBar2.titleView.setText(getText(R.string.txt_query_workType3));
                    break;
                default:
                    break;
            }
        }
        // Pull-to-refresh always asks for page 1 with status true, so a successful reply replaces
        // the whole list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadPage(1, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker updates the labels and filters.
        if (resultCode == RESULT_OK && requestCode == 1978) {
            mattype.setText(data.getStringExtra("dictValue"));
            matterCity.setText(data.getStringExtra("city"));
            typeCode = data.getStringExtra("typeCode");
            cityCode = data.getStringExtra("cityCode");
            // trigger the refresh layout right away, which reloads the first page
            smartRefreshLayout.autoRefresh(0);
            // The refresh's success later overwrites page with the page number the server reports.
            page = 1;
        }
    }

    /**
     * status true marks a refresh, which clears the list and ends the refresh animation; false
     * marks a load-more, which appends rows and reports to the load-more footer.
     */
    public final void loadPage(Integer page, boolean status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("code", Base64Util.encode(typeCode));
        map.put("areaCode", Base64Util.encode(cityCode));
        // type is sent as it came in, while the two codes are Base64-encoded.
        map.put("serveObject", type);
        String string = new JSONObject(map).toString();
        PostRequest request = new PostRequest<>(ApiUrls.ApproveApi.categoryApproveUrl);
        request.tag(this);
        request.upJson(string);
        request
                .execute(new DecodedResponseCallback<PagingBean<Approve>>(new TypeToken<PagingBean<Approve>>() {
                }.getType()) {

                    @Override
                    public void onBusinessFailure(String debugMessage, String displayMessage, Response<PagingBean<Approve>> response) {
                        // The refresh indicator is stopped on every failure; the load-more failure
                        // state is set only when this call was a load-more.
                        smartRefreshLayout.finishRefresh(false);
                        if (!status) {
                            MatterActivity.this.adapter.getLoadMoreModule().loadMoreFail();
                        }
                        showError(MatterActivity.this, ToastHelper.ToastState.error, displayMessage);
                    }

                    @Override
                    public void onBusinessSuccess(String debugMessage, String displayMessage, Response<PagingBean<Approve>> response) {
                        PagingBean<Approve> pagingBean = response.body();
                        // page is taken from the response, not from the requested value, so the
                        // next load-more asks for one past what the server returned.
                        MatterActivity.this.page = pagingBean.getPage();
                        MatterActivity.this.total = pagingBean.getTotal();
                        // On refresh the old rows are cleared before the new page is added, so the
                        // list holds only the first page.
                        if (status) {
                            approves.clear();
                            smartRefreshLayout.finishRefresh(true);
                        } else {
                            MatterActivity.this.adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        approves.addAll(pagingBean.getData());
                        adapter.notifyDataSetChanged();
                        if (status) {
                            // a new first page can load more again, also after an earlier list ended
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Forwards the message to ToastHelper with the activity as the context.
     */
    public static void showError(MatterActivity activity, ToastHelper.ToastState error, String displayMessage) {
        ToastHelper.showToastWithState(activity, error, displayMessage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Builds the guide intent inside the animation callback from the item at the tapped
        // position; this path passes the application context to the animation.
        ClickAnimator.startClickAnimation(view, getApplicationContext(), (animation) -> {
            Approve approve = approves.get(position);
            Intent intent = new Intent(context, MatterGuideActivity.class);
            intent.putExtra("id", approve.getId());
            startActivity(intent);
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Same navigation as onItemClick, but triggered by the matterTransaction view and animated
        // with the activity context.
        ClickAnimator.startClickAnimation(view, context, (animation) -> {
                    Approve approve = approves.get(position);
                    Intent intent = new Intent(context, MatterGuideActivity.class);
                    intent.putExtra("id", approve.getId());
                    startActivity(intent);
                }
        );
    }
}
