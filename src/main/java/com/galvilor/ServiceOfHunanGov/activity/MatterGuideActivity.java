/*
 * Shows the guide for one approval matter whose id arrives as the "id" intent extra. initView adds
 * the same five tabs to both tab bars, builds a request for ApiUrls.S whose JSON body holds that
 * id and hands it an ApproveInfoCallback, then attaches scroll and tab listeners that each receive
 * this activity. Those callback classes reach the activity's fields through the static accessors
 * and setters, so the fields are state shared between the activity and its callbacks.
 * officeGuideOnClick handles going back, online handling and the "more" menu. The materials
 * download popup is opened through openMaterialsPopup, and onResume refreshes the login flag and
 * closes any popup still showing.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.q.a.k_2;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.ApproveChargeVo;
import com.galvilor.ServiceOfHunanGov.entity.ApproveFaqVo;
import com.galvilor.ServiceOfHunanGov.entity.ApproveInfoVo;
import com.galvilor.ServiceOfHunanGov.entity.ApproveMaterialVo;
import com.galvilor.ServiceOfHunanGov.entity.ApproveResultVo;
import com.galvilor.ServiceOfHunanGov.entity.PopupWindowVo;
import com.galvilor.ServiceOfHunanGov.view.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.view.StarRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import f.c.a.a.ApproveInfoCallback;
import f.c.a.a.CollectStatusCallback;
import f.c.a.a.GuideScrollListener;
import f.c.a.a.GuideTabSelectedListener;
import f.c.a.a.MaterialResultCallback;
import f.c.a.a.MaterialsDownloadClickListener;
import f.c.a.a.MaterialsPopupDismissListener;
import f.c.a.a.MorePopupDismissListener;
import f.c.a.a.PopupItemClickListener;
import f.c.a.a.StickyTabSelectedListener;
import f.c.a.a.UserApproveCallback;
import f.c.a.b.PopupWindowAdapter;
import f.c.a.c.BaseActivity;
import f.c.a.d.ApiUrls;
import f.c.a.e.LoadingDialog;
import f.c.a.j.ParamEncoder;
import f.c.a.j.UserSession;
import f.c.a.k.SpacingItemDecoration;
import f.e.a.a.a.e_2;
import f.e.a.a.a.g_2;
import f.f.b.p;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * MatterGuideActivity_ViewBinding assigns relativeLayout, matterGuide_more, scrollView, ratingBar
 * and the three view lists from the activity_matter_guide layout.
 */
public class MatterGuideActivity extends BaseActivity {
    // 事项详情对象
    public ApproveInfoVo approveInfo;
    // 事项常见问题列表
    public List<ApproveFaqVo> faqList;
    // 事项收费情况列表
    public List<ApproveChargeVo> chargeList;
    // 事项申请材料列表
    public List<ApproveMaterialVo> materialList;
    public ImageButton matterGuide_more; // 右上角下拉框按钮
    public StarRatingBar ratingBar; // 评分视图
    // 存放下拉界面RecyclerView控件视图列表
    public List<RecyclerView> recyclerViewList;
    /**
     * Bound to guideTitleBar and passed to O.a at the start of initView.
     */
    public RelativeLayout relativeLayout;
    // 事项ID
    public String approveId;
    public ObservableScrollView scrollView; // 滚动视图
    public String[] materialNames; // 材料下载公共名称
    // 存放下拉界面TabLayout控件视图列表
    public List<TabLayout> tabLayoutList;
    // 存放下拉界面TextView控件视图列表
    public List<TextView> textViewList;
    /**
     * Null until initView runs, so getActivityContext and anything built from it must come after
     * that point.
     */
    public Context context; // 活动环境
    // 标记用户登录情况
    public boolean loggedIn;
    // 事项加载弹窗
    public LoadingDialog loadingDialog;
    public PopupWindow popupWindow; // 下拉列表页面
    // 提示弹窗
    public LoadingDialog promptDialog;
    /**
     * Created once per activity instance and handed out to callbacks through getHelper.
     */
    public p helper = new p();
    /**
     * Returned by reference from getScrollLocation, so a caller can write the x and y values
     * straight into this array without a setter.
     */
    public int[] scrollLocation = new int[2]; // 记录滚动视图左上角坐标
    /**
     * Shared by reference in the same way through getAnchorLocation.
     */
    public int[] anchorLocation = new int[2]; // 记录锚点左上角坐标
    /**
     * Starts empty and has no setter, so getResultList always returns this same instance and any
     * change must be made to that list.
     */
    public List<ApproveResultVo> resultList = new ArrayList<>(); // 材料下载列表
    /**
     * For example, this gives "MatterGuideActivityTAG".
     */
    public final String logTag = MatterGuideActivity.class.getSimpleName() + "TAG";

    // 事项入口查询界面基本信息标题
    public String[] infoLabels = {"基本编码", "实施编码", "事项类型", "实施主体", "法定办结时限",
            "承诺办结时限", "咨询方式", "办理时间", "办理形式", "服务对象", "办件类型", "通办范围",
            "设定依据", "受理条件", "行使层级", "行使内容", "权限划分", "实施主体性质",
            "运行系统", "联办机构", "中介服务", "数量限制", "特别程序", "监督投诉方式", "行政复议部门名称",
            "行政复议部门地址", "行政复议部门电话", "行政复议部门网址", "行政诉讼部门名称", "行政诉讼部门地址",
            "行政诉讼部门电话", "行政诉讼部门网址", "权力来源"};

    // 供回调类读写活动状态的静态方法
    public static LoadingDialog getLoadingDialog(MatterGuideActivity activity) {
        return activity.loadingDialog;
    }

    public static p getHelper(MatterGuideActivity activity) {
        return activity.helper;
    }

    public static List getFaqList(MatterGuideActivity activity) {
        return activity.faqList;
    }

    public static List getChargeList(MatterGuideActivity activity) {
        return activity.chargeList;
    }

    public static PopupWindow getPopupWindow(MatterGuideActivity activity) {
        return activity.popupWindow;
    }

    public static String getApproveId(MatterGuideActivity activity) {
        return activity.approveId;
    }

    public static boolean isLoggedIn(MatterGuideActivity activity) {
        return activity.loggedIn;
    }

    public static int[] getScrollLocation(MatterGuideActivity activity) {
        return activity.scrollLocation;
    }

    public static int[] getAnchorLocation(MatterGuideActivity activity) {
        return activity.anchorLocation;
    }

    public static ApproveInfoVo getApproveInfo(MatterGuideActivity activity) {
        return activity.approveInfo;
    }

    public static List getResultList(MatterGuideActivity activity) {
        return activity.resultList;
    }

    public static String getLogTag(MatterGuideActivity activity) {
        return activity.logTag;
    }

    public static String[] getMaterialNames(MatterGuideActivity activity) {
        return activity.materialNames;
    }

    public static String[] getInfoLabels(MatterGuideActivity activity) {
        return activity.infoLabels;
    }

    public static Context getActivityContext(MatterGuideActivity activity) {
        return activity.context;
    }

    public static List getMaterialList(MatterGuideActivity activity) {
        return activity.materialList;
    }

    public static LoadingDialog getPromptDialog(MatterGuideActivity activity) {
        return activity.promptDialog;
    }

    /**
     * Each setter stores the value and returns it unchanged, so a caller can assign and use the
     * value in one expression.
     */
    public static List setFaqList(MatterGuideActivity activity, List list) {
        activity.faqList = list;
        return list;
    }

    public static List setChargeList(MatterGuideActivity activity, List list) {
        activity.chargeList = list;
        return list;
    }

    /**
     * Every call builds a new PopupWindow and replaces the popupWindow field.
     */
    public static void openMaterialsPopup(MatterGuideActivity activity, List list) {
        activity.showMaterialsPopup(list);
    }

    public static List setMaterialList(MatterGuideActivity activity, List list) {
        activity.materialList = list;
        return list;
    }

    public static void requestUserStatus(MatterGuideActivity activity, String userId) {
        activity.fetchUserStatus(userId);
    }

    // 背景透明度设置
    public static void changeBackgroundAlpha(MatterGuideActivity activity, float alpha) {
        // Has the same effect as applyBackgroundAlpha: both forward to setBackgroundAlpha.
        activity.setBackgroundAlpha(alpha);
    }

    // 背景透明度设置
    public static void applyBackgroundAlpha(MatterGuideActivity activity, float alpha) {
        activity.setBackgroundAlpha(alpha);
    }

    public static void requestMaterialResults(MatterGuideActivity activity, String materialId) {
        activity.fetchMaterialResults(materialId);
    }

    public static ApproveInfoVo setApproveInfo(MatterGuideActivity activity, ApproveInfoVo info) {
        activity.approveInfo = info;
        return info;
    }

    public static String[] setMaterialNames(MatterGuideActivity activity, String[] names) {
        activity.materialNames = names;
        return names;
    }

    public static LoadingDialog setPromptDialog(MatterGuideActivity activity, LoadingDialog dialog) {
        activity.promptDialog = dialog;
        return dialog;
    }

    /**
     * Returns the flag it is given. The activity's loggedIn field is assigned only in onResume.
     */
    public static boolean loggedInFlag(MatterGuideActivity activity, boolean loggedIn) {
        return loggedIn;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter_guide;
    }

    @Override
    public void initView() {
        // This must come first, because the listeners, adapters and dialogs created later use this
        // context.
        context = this;

        O.a(context, relativeLayout, 0);

        // 获取上一个界面传来的事项ID
        approveId = getIntent().getStringExtra("id");

        // 设置加载中进度弹窗并显示
        loadingDialog = LoadingDialog.a("加载中");
        // The dialog is shown before the lookup request is built.
        loadingDialog.a(j(), "事项加载中");

        // 添加TabLayout控件中的标签
        tabLayoutList.get(0).a(tabLayoutList.get(0).d().a("基本信息"));
        // Both bars get the same five labels in the same order, so a tab index names the same
        // section in either bar: 0 basic info, 1 materials, 2 flow, 3 FAQ, 4 charges.
        tabLayoutList.get(0).a(tabLayoutList.get(0).d().a("申请材料"));
        tabLayoutList.get(0).a(tabLayoutList.get(0).d().a("办理流程"));
        tabLayoutList.get(0).a(tabLayoutList.get(0).d().a("常见问题"));
        tabLayoutList.get(0).a(tabLayoutList.get(0).d().a("收费情况"));
        tabLayoutList.get(1).a(tabLayoutList.get(1).d().a("基本信息"));
        tabLayoutList.get(1).a(tabLayoutList.get(1).d().a("申请材料"));
        tabLayoutList.get(1).a(tabLayoutList.get(1).d().a("办理流程"));
        tabLayoutList.get(1).a(tabLayoutList.get(1).d().a("常见问题"));
        tabLayoutList.get(1).a(tabLayoutList.get(1).d().a("收费情况"));

        // 事项入口查询界面
        String       url = ApiUrls.S;
        b_2          request = new b_2<>(url);
        Map          mapParam = new HashMap<String, String>();
        // This id is sent as it arrived, while fetchUserStatus passes it through ParamEncoder.b
        // first.
        mapParam.put("approveId", approveId);
        JSONObject jsonObject = new JSONObject(mapParam);
        request.b(jsonObject.toString());
        // The callback is given this activity so it can work through the static accessors above.
        request.a(new ApproveInfoCallback(this));

        // 滑动监听事件
        scrollView.setOnScrollListener(new GuideScrollListener(this));

        // 事项详情界面顶部TabLayout控件添加选项监听事件
        tabLayoutList.get(0).a(new GuideTabSelectedListener(this));

        // 附着事项详情界面的顶部TabLayout控件添加选项监听事件
        tabLayoutList.get(1).a(new StickyTabSelectedListener(this));
    }

    // 用户查询收藏状态
    public final void fetchUserStatus(String userId) {
        // An empty id returns without building a request. A null id would throw here, because
        // equals is called on it.
        if (userId.equals("")) {
            return;
        }
        Map param = new HashMap<>();
        // The approve id is encoded with ParamEncoder.b, while userId goes in unchanged.
        param.put("approveId", ParamEncoder.b(approveId));
        param.put("userId", userId);
        JSONObject     jsonObject = new JSONObject(param);
        String         url = ApiUrls.U;
        b_2 request = new b_2<>(url);
        request.b(jsonObject.toString());
        request.a(new UserApproveCallback(this));
    }

    // 查询材料下载列表
    public final void fetchMaterialResults(String materialId) {
        String url = ApiUrls.T;
        b_2 request = new b_2<>(url);
        // The body is built by hand. For example, if the encoded id is "42", the body is
        // {"materialId":"42"}.
        request.b("{\"materialId\":\"" + ParamEncoder.b(materialId) + "\"}");
        request.a(new MaterialResultCallback(this));
    }

    /**
     * Fills a popup anchored at the bottom of the screen with one row per attachment in list, and
     * dims the background to 0.6 while it shows.
     */
    public final void showMaterialsPopup(List<ApproveResultVo> list) {
        // 获取布局动态视图
        View popupView = LayoutInflater.from(this)
                .inflate(R.layout.layout_materials_popup, null);
        // 新建弹窗
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可获取焦点
        popupWindow.setFocusable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置窗口外部可触屏
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //在底部显示
        popupWindow.showAtLocation(popupView,
                Gravity.BOTTOM, 0, 0);
        RecyclerView recyclerView = popupView.findViewById(R.id.materialsTemplate);
        // 设置线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.i(RecyclerView.VERTICAL); // 设置纵向控件排布
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new k_2());
        // 设置控件行间距
        recyclerView.a(new SpacingItemDecoration(context));
        // 设置事项适配器
        e_2 adapter = new MaterialsDownloadAdapter(R.layout.
                item_recycle_materials_downloa, list);
        recyclerView.setAdapter(adapter);
        TextView materialsDownload = popupView.findViewById(R.id.materialsDownload);
        // 添加监听事件
        materialsDownload.setOnClickListener(new MaterialsDownloadClickListener(this));
        // The same 0.6 value is used for the "more" menu.
        setBackgroundAlpha(0.6f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new MaterialsPopupDismissListener(this));
    }

    // 下拉列表按钮单击事件响应管理
    public void officeGuideOnClick(View view) {
        // Clicks from views whose id matches no case do nothing.
        switch (view.getId()) {
            case R.id.guideReturn: // 返回上一界面
                this.finish();
                break;
            case R.id.matterGuide_transaction: // 在线办理
                // Nothing happens while approveInfo is still null, for example before a result has
                // been stored through setApproveInfo.
                if (approveInfo != null) {
                    String mUrl = approveInfo.getMobileterminalurl();
                    // The login check comes before the URL check, so a user who is not logged in
                    // goes to LoginActivity even when the matter has no mobile URL.
                    if (!loggedIn) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (mUrl != null) {
                        Intent intent = new Intent(context, MatterWebActivity.class);
                        // MatterWebActivity receives the URL under "URL" and the matter id under
                        // "ID".
                        intent.putExtra("URL", mUrl);
                        intent.putExtra("ID", approveInfo.getId());
                        startActivity(intent);
                    } else {
                        O.a(context, false, "此事项暂不支持在线办理");
                    }
                }
                break;
            case R.id.matterGuide_more: // 下拉列表选项
                // 获取布局动态视图
                View popupView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_drop_down_popup, null);
                RecyclerView recyclerView = popupView.findViewById(R.id.popupRecyclerView);
                // 设置名称
                String[] titleArray = {"收藏", "评分"};
                // 设置图标
                int[] icons = new int[]{R.mipmap.shoucang, R.mipmap.haoping};
                // 新建List<PopupWindowVo>保存下拉选项的icon和title
                List<PopupWindowVo> popupWindowVoList = new ArrayList<>();
                // The loop is driven by titleArray, so icons must have at least as many entries.
                // Here both arrays hold two, giving two menu items.
                for (int i = 0; i < titleArray.length; i++) {
                    PopupWindowVo vo = new PopupWindowVo();
                    vo.setIcon(icons[i]);
                    vo.setTitle(titleArray[i]);
                    popupWindowVoList.add(vo);
                }
                // 设置线性布局管理器
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.i(RecyclerView.VERTICAL); // 设置纵向控件排布
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setItemAnimator(new k_2());
                // 设置下拉列表项适配器
                PopupWindowAdapter adapter = new PopupWindowAdapter(
                        R.layout.item_recycle_popup, popupWindowVoList);
                recyclerView.setAdapter(adapter);
                // 查询收藏状态
                O.a(getApplicationContext(),
                        "2", approveId, new CollectStatusCallback(this, popupWindowVoList, adapter));
                // 添加下拉列表项单击事件
                adapter.i = new PopupItemClickListener(this, popupWindowVoList);
                // Replaces any earlier popupWindow; the popup is anchored to the matterGuide_more
                // button.
                popupWindow = O.a(popupView, context, matterGuide_more, 130);
                setBackgroundAlpha(0.6f);
                //添加pop窗口关闭事件
                popupWindow.setOnDismissListener(new MorePopupDismissListener(this));

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so coming back from LoginActivity updates the flag before
        // the next online-handling click.
        loggedIn = UserSession.b(context);
        // 返回界面时关闭仍在显示的弹窗
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    // 事项基本信息适配器
    public class GuideItemAdapter extends e_2<Map<String, String>, g_2> {

        public GuideItemAdapter(int layoutResId, List<Map<String, String>> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(g_2 holder, Map<String, String> item) {
            // Each row reads the "title" and "content" keys; a missing key puts null into the
            // view.
            holder.a(R.id.guideItem_title, item.get("title"));
            holder.a(R.id.guideItem_content, item.get("content"));
        }
    }

    // 申请材料适配器
    public class MaterialAdapter extends e_2<ApproveMaterialVo, g_2> {

        public MaterialAdapter(int layoutResId, List<ApproveMaterialVo> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(g_2 holder, ApproveMaterialVo item) {
            ImageView downloadIcon = holder.d(R.id.materials_download);
            // The icon shows when isBlank or isModel is exactly "Y" (case-sensitive). Any other
            // value, such as "y", uses GONE, so the icon takes no space in the row.
            if (item.getIsBlank().equals("Y") || item.getIsModel().equals("Y")) {
               downloadIcon.setVisibility(View.VISIBLE);
            } else {
                downloadIcon.setVisibility(View.GONE);
            }
            holder.a(R.id.materials_Title, item.getMaterialTitle());
            holder.a(R.id.materials_Copies, item.getCopiesNum());
            holder.a(R.id.materials_way, item.getCommitWay());
        }
    }

    // 常见问题适配器
    public class FaqAdapter extends e_2<ApproveFaqVo, g_2> {

        public FaqAdapter(int layoutResId, List<ApproveFaqVo> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(g_2 holder, ApproveFaqVo item) {
            holder.a(R.id.faqAsk, item.getFaqTitle());
            holder.a(R.id.faqAnswer, item.getReplyContent());
        }
    }

    // 办理流程适配器
    public class FlowChartAdapter extends e_2<String, g_2> {

        public FlowChartAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(g_2 holder, String item) {
            // Each item is the image location passed to Glide.
            ImageView imageView = holder.d(R.id.flowChartImage);
            // ic_launcher stands in while the image is loading, when the item is null and when
            // loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .fallback(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);
            // Image requests are scoped to this activity.
            Glide.with(MatterGuideActivity.this).load(item).apply(options).into(imageView);
        }
    }

    // 收费情况适配器
    public class ChargeAdapter extends e_2<ApproveChargeVo, g_2> {

        public ChargeAdapter(int layoutResId, List<ApproveChargeVo> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(g_2 holder, ApproveChargeVo item) {
            TextView textView = holder.d(R.id.chargeTab_mitigate);
            // An isdesc of exactly "0" shows the fixed text meaning no reduction. Any other value
            // shows the descexplain text.
            if (item.getIsdesc().equals("0")) {
                textView.setText("无减免");
            } else {
              textView.setText(item.getDescexplain());
            }
            holder.a(R.id.chargeTab_projectName, item.getFeename());
            holder.a(R.id.chargeTab_chargeName, item.getFeename());
        }
    }

    // 材料下载选项适配器
    private class MaterialsDownloadAdapter extends e_2<ApproveResultVo, g_2> {

        public MaterialsDownloadAdapter(int layoutResId, List<ApproveResultVo> data) {
            super(layoutResId, data);
        }

        @Override
        public void a(g_2 holder, ApproveResultVo item) {
            // Only the attachment name is shown in each row.
            TextView downloadTitle = holder.d(R.id.materialsDownloadName);
            downloadTitle.setText(item.getAttachName());
        }
    }
}
