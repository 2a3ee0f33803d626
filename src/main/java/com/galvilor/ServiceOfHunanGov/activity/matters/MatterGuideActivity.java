/*
 * Shows the guide for one government service matter and lets the user collect it, rate it, open
 * online handling, or download material attachments. loadData does the setup in order: it
 * registers with EventBus, builds the title bar and its "more" popup, reads the matter id and user
 * id, and shows a loading dialog. It then adds identical tabs to both tab rows and posts the
 * business-guide request, whose response MatterGuideCallback handles as ApproveInfo. The fields
 * userId, approveId, popupWindow and approveInfo are shared between the popup handlers, onResume
 * and the click handler. The nested adapters turn flow images, FAQs, materials, guide rows and
 * charges into list rows.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.score.ScoreActivity;
import com.galvilor.ServiceOfHunanGov.entity.Bean;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.CollectEvent;
import com.galvilor.ServiceOfHunanGov.entity.matters.ApproveCharge;
import com.galvilor.ServiceOfHunanGov.entity.matters.ApproveFaq;
import com.galvilor.ServiceOfHunanGov.entity.matters.ApproveInfo;
import com.galvilor.ServiceOfHunanGov.entity.matters.ApproveMaterials;
import com.galvilor.ServiceOfHunanGov.entity.matters.ApproveMaterialsResult;
import com.galvilor.ServiceOfHunanGov.widget.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import e.t.CommonUtils;

import app.matters.guide.DownloadCallback;
import app.matters.guide.MatterGuideCallback;
import app.matters.guide.TabSyncListener;
import app.matters.guide.TabSyncListenerAlt;
import app.list.adapter.PopupHomeAdapter;
import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.common.MoreTitleBar;
import app.dialog.AwaitDialog;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MatterGuideActivity extends BaseActivity {
    public Context context;
    public MoreTitleBar titleBar;
    public String[] titles;
    public String[] values;
    public AwaitDialog dialog;
    /**
     * The popup currently opened from the "more" button; the menu click handler and onResume both
     * dismiss it.
     */
    public PopupWindow popupWindow;

    /**
     * Two rows holding the same tabs: index 0 sits in the page and index 1 is shown or hidden by
     * the scroll listener in loadData.
     */
    @BindViews({R.id.matterGuide_tabLyout, R.id.matterGuide_tabLyout2})
    public List<TabLayout> tabLayoutList;

    /**
     * The list order follows the ids in the annotation, so index 0 is the essential list and index
     * 4 is the flow list.
     */
    @BindViews({R.id.essentialRecyclerView, R.id.materialsRecyclerView, R.id.faqRecyclerView, R.id.chargeRecyclerView, R.id.flowRecyclerView})
    public List<RecyclerView> recyclerViewList;
    /**
     * Entries keep the order of the ids listed here, so any index-based access depends on this
     * order.
     */
    @BindViews({R.id.matterGuide_title, R.id.matterGuide_deadline, R.id.matterGuide_present, R.id.matterGuide_isSubscribe,
            R.id.matterGuide_payment, R.id.matterGuide_expressage, R.id.matterGuide_isCharge, R.id.matterGuide_matterSite, R.id.matterGuide_transaction,
            R.id.matterGuide_materials, R.id.matterGuide_procedures, R.id.matterGuide_notFAQ,
            R.id.charge_tab_notIssue, R.id.matterGuide_FAQ, R.id.matterGuide_chargingSituation,
            R.id.matterGuide_notMaterials, R.id.matterGuide_notProcedures
    })
    public List<TextView> textViewList;
    @BindView(R.id.matterGuide_ratingBar)
    public RatingBar ratingBar;

    @BindView(R.id.observableScrollView)
    public ObservableScrollView scrollView;

    /**
     * Backs officeGuideOnClick, which does nothing while this is null.
     */
    public ApproveInfo approveInfo;
    public AwaitDialog loadingDialog;

    /**
     * Read from the Intent extra "id", then sent in the guide request and the collection and score
     * calls.
     */
    public String approveId;    //事项id
    /**
     * Reloaded in onResume, so a login made in LoginActivity takes effect when the user returns
     * here.
     */
    public String userId;//用户ID


    public List<ApproveMaterials> materials;
    public List<ApproveFaq> faqs;
    public List<ApproveCharge> charges;
    public QMUIBottomSheet requestHelper;
    public boolean isLoaded;
    /**
     * Reused by every scroll callback to receive screen coordinates, where index 1 holds the y
     * value.
     */
    public int[] secondTabLocation = new int[2];
    public int[] firstTabLocation = new int[2];
    public final String TAG = MatterGuideActivity.class.getSimpleName() + "TAG";
    /**
     * Chinese display labels for a matter's basic-information fields, such as codes, time limits,
     * service scope and review or litigation department contacts.
     */
    public String[] fieldNames = new String[]{
            "基本编码", "实施编码", "事项类型", "实施主体", "法定办结时限", "承诺办结时限", "咨询方式",
            "办理时间", "办理形式", "服务对象", "办件类型", "通办范围", "设定依据", "受理条件", "行使层级",
            "行使内容", "权限划分", "实施主体性质", "运行系统", "联办机构", "中介服务", "数量限制", "特别程序",
            "监督投诉方式", "行政复议部门名称", "行政复议部门地址", "行政复议部门电话", "行政复议部门网址", "行政诉讼部门名称",
            "行政诉讼部门地址", "行政诉讼部门电话", "行政诉讼部门网址", "权力来源"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter_guide;
    }

    /**
     * Order matters: tabs must exist in both rows before the tab sync listeners are attached, so
     * that tab indexes match between the rows.
     */
    @Override
    public void loadData() {
        // Paired with unregister in onDestroy, so the bus drops its reference to this activity
        // when it is destroyed.
        EventBus.getDefault().register(this);
        context = this;
        titleBar = new MoreTitleBar(this);
        String titleText = getResources().getString(R.string.txt_matter_guidance);
        titleBar.titleView.setText(titleText);
        titleBar.setStatusBarColor(R.color.white);//白色状态栏
        //右侧更多按钮设置
        titleBar.getMoreTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(this, R.mipmap.icon_home_more), null);
        // Builds a fresh popup and adapter on every click, so the collection state is queried
        // again each time.
        titleBar.getMoreTextView().setOnClickListener(view -> {

            View layoutPopup = LayoutInflater.from(context).inflate(R.layout.layout_drop_down_popup, null);
            RecyclerView recyclerView = layoutPopup.findViewById(R.id.popupRecyclerView);
            // Index 0 is collect and index 1 is rate; the switch in the item click handler depends
            // on this order.
            String[] titles = {"收藏", "评分"};
            int[] imageIds = {
                    R.mipmap.icon_menu_collection, R.mipmap.icon_menu_evaluation};
            List<Bean> data = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                Bean beans = new Bean();
                beans.setIcon(imageIds[i]);
                beans.setTitle(titles[i]);
                data.add(beans);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            //纵向布局
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            PopupHomeAdapter popupHomeAdapter = new PopupHomeAdapter(R.layout.item_recycle_popup, data);
            recyclerView.setAdapter(popupHomeAdapter);
            // The collection state is queried only for a logged-in user. When the item is already
            // collected, entry 0 switches to the selected icon and the title "已收藏" ("collected"),
            // which the click handler checks.
            if (!"".equals(userId) && userId != null) {
                CommonUtils.isCollected(userId, "2", approveId,
                        isCollect -> {
                            if (isCollect) {
                                Bean bean = data.get(0);
                                bean.setIcon(R.mipmap.icon_menu_collection_select);
                                bean.setTitle("已收藏");
                                popupHomeAdapter.notifyDataSetChanged();
                            }
                        });
            }

            popupHomeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // The popup is closed before either action runs. That fires its dismiss listener,
                // which restores the window alpha.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

                switch (position) {
                    case 0:
                        if ("".equals(userId) || userId == null) {//未登陆跳转登陆页面
                            startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // This title check skips a second add. Because the title comes from
                            // the asynchronous isCollected reply, a click before that reply
                            // arrives still calls addCollection.
                            if ("已收藏".equals(data.get(position).getTitle())) {
                                CommonUtils.log("d", TAG, "已收藏");
                            } else {
                                // The target type "2" is used for isCollected, addCollection and
                                // the score screen alike.
                                CommonUtils.addCollection(userId, approveId, "2",
                                        (isCollect, message) -> {
                                            // Shows a success or error toast according to the
                                            // reply, with the server message as its text.
                                            ToastHelper.showToastWithState(this,
                                                    isCollect ? ToastHelper.ToastState.success : ToastHelper.ToastState.error, message);
                                            CommonUtils.log("d",
                                                    TAG, "收藏是否成功：" + isCollect + "收藏信息：" + message);
                                        });
                            }
                        }
                        break;
                    case 1:
                        if ("".equals(userId) || userId == null) {//未登陆跳转登陆页面
                            startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // ScoreActivity receives the same targetType "2" and the matter id as
                            // targetId.
                            Intent intent = new Intent(context, ScoreActivity.class);
                            intent.putExtra("targetType", "2");
                            intent.putExtra("targetId", approveId);
                            startActivity(intent);
                        }
                        break;
                }
            });
            popupWindow = PopupHelper.showPopup(layoutPopup, context, titleBar.getMoreTextView(), 130);
            //给popupwindow设置消失监听
            //设置背景透明度<<0.0全透明->1.0全不透明>>
            setWindowAlpha(0.6f);
            popupWindow.setOnDismissListener(() ->
                    setWindowAlpha(1.0f));
        });
        //intent传递的id
        approveId = getIntent().getStringExtra("id");
        userId = PopupHelper.getUserId(context);
        loadingDialog = AwaitDialog.newInstance("加载中");
        loadingDialog.show(getSupportFragmentManager(), "事项加载中");

        // Both rows get the same five tabs in the same order, so tab index n means the same
        // section in each row.
        TabLayout tab1 = tabLayoutList.get(0);
        tab1.addTab(tab1.newTab().setText("基本信息"));
        tab1.addTab(tab1.newTab().setText("申请材料"));
        tab1.addTab(tab1.newTab().setText("办理流程"));
        tab1.addTab(tab1.newTab().setText("常见问题"));
        tab1.addTab(tab1.newTab().setText("收费情况"));

        TabLayout tab2 = tabLayoutList.get(1);
        tab2.addTab(tab2.newTab().setText("基本信息"));
        tab2.addTab(tab2.newTab().setText("申请材料"));
        tab2.addTab(tab2.newTab().setText("办理流程"));
        tab2.addTab(tab2.newTab().setText("常见问题"));
        tab2.addTab(tab2.newTab().setText("收费情况"));


        //请求业务指南接口
        HashMap<String, String> maps = new HashMap<>();
        maps.put("approveId", approveId);
        JSONObject jsonObject = new JSONObject(maps);
        String jsonData = jsonObject.toString();
        PostRequest httpRequest = new PostRequest<>(ApiUrls.ApproveApi.businessGuideUrl);
        // Tagging with the activity lets OkGo requests for this screen be cancelled by that tag.
        httpRequest.tag(this);
        httpRequest.upJson(jsonData);
        httpRequest.execute(new MatterGuideCallback(this, ApproveInfo.class));
        // Compares the screen y of the two rows. If the in-page row is still below the second row
        // (for example first at y=800, second at y=200), the second row is hidden. Once the
        // in-page row scrolls up to or above it (first at y=150), the second row is shown and acts
        // as a pinned header.
        scrollView.setOnScrollListener((l, t, oldl, oldt) -> {
            tabLayoutList.get(1).getLocationOnScreen(secondTabLocation);
            tabLayoutList.get(0).getLocationOnScreen(firstTabLocation);
            if (firstTabLocation[1] > secondTabLocation[1]) {
                tabLayoutList.get(1).setVisibility(View.INVISIBLE);
            } else {
                tabLayoutList.get(1).setVisibility(View.VISIBLE);
            }
        });
        // 两个标签栏互相同步选中项，监听器不重复添加
        TabLayout firstTabLayout = tabLayoutList.get(0);
        // Each row gets its own listener, added once here, so the two rows keep the same tab
        // selected.
        TabSyncListener tabSyncListener = new TabSyncListener(this);
        firstTabLayout.addOnTabSelectedListener(tabSyncListener);
        TabLayout secondTabLayout = tabLayoutList.get(1);
        TabSyncListenerAlt tabSyncListenerAlt = new TabSyncListenerAlt(this);
        secondTabLayout.addOnTabSelectedListener(tabSyncListenerAlt);
    }

    /**
     * Takes the ApproveMaterialsResult at position in results, builds the file-download query from
     * its attach name and path, and makes sure the app-private "HunanXz" folder exists. If the
     * name would place the file outside that folder, it shows an error toast and stops. Otherwise
     * DownloadCallback saves the response under that folder as "/" + attach name.
     */
    public void downloadMaterial(List results, QMUIBottomSheet requestHelper, View view, int position, String id) {
        ApproveMaterialsResult result = (ApproveMaterialsResult) results.get(position);
        String materialName = result.getAttachName();

        String url_temp = "http://apis.zwfw.hunan.gov.cn/H043/openapi/apis/file/fileDown?";
        // Uri.encode percent-escapes both values, so names with spaces, '&' or '/' cannot break
        // the query string; for example "a b.doc" becomes "a%20b.doc".
        url_temp = url_temp + "fileName=" + Uri.encode(materialName) + "&filePath=" + Uri.encode(result.getAttachPath());

        File root = new File(getFilesDir().getAbsolutePath() + "/HunanXz" );
        // mkdirs reports a failure by returning false, not by throwing, so only a
        // SecurityException reaches the catch.
        try {
            if (!root.exists()) {
                root.mkdirs();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        String downloadDir = getFilesDir().getAbsolutePath() + "/HunanXz";
        // Rejects names that leave the folder. "../x.doc" resolves to the parent directory, and an
        // empty name resolves to the folder itself, so both fail; the toast "附件名称无效" means
        // "invalid attachment name".
        if (!isInsideFolder(downloadDir, downloadDir + "/" + materialName)) {
            ToastHelper.showToastWithState(this, ToastHelper.ToastState.error, "附件名称无效");
            return;
        }
        GetRequest callback = new GetRequest<>(url_temp);
        callback.execute(new DownloadCallback(this, downloadDir, "/" + materialName));
    }

    /**
     * Resolves both paths canonically, which removes "..", "." and symlinks, and then requires the
     * target to start with the folder path plus a separator. The separator stops
     * "/files/HunanXz2/a" from matching "/files/HunanXz". Any IOException during resolution
     * returns false.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String folderPath = new File(folder).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(folderPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Needs a loaded approveInfo. A logged-out user goes to login, and a null mobile URL shows
     * "此事项暂不支持在线办理" ("online handling not supported"). Otherwise MatterWebActivity opens with the
     * URL and the matter id.
     */
    @OnClick({R.id.matterGuide_transaction})
    public void officeGuideOnClick(View view) {
        switch (view.getId()) {
            case R.id.matterGuide_transaction:
                if (approveInfo != null) {
                    String url = approveInfo.getMobileterminalurl();
                    if ("".equals(userId) || userId == null) {//未登陆跳转登陆页面
                        startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        if (url == null) {
                            ToastHelper.showToastWithState(this, ToastHelper.ToastState.error, "此事项暂不支持在线办理");
                        } else {
                            //跳转Web页面
                            Intent intent = new Intent(context, MatterWebActivity.class);
                            intent.putExtra("URL", url);
                            intent.putExtra("ID", approveInfo.getId());
                            startActivity(intent);
                            break;
                        }
                    }
                }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call at the start of loadData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        userId = PopupHelper.getUserId(this);
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    //监听收藏事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCollectEvent(CollectEvent collectEvent) {
        CommonUtils.log("d", "CollectEvent", collectEvent.getMessage() + "--" + collectEvent.isCollect());
    }

    /**
     * Not static, because convert uses the activity's context and window manager. Each item is an
     * image URL, loaded with rounded corners of 10 px, scaled to the display width and the
     * original height, with the launcher icon as placeholder, fallback and error image.
     */
    public class FlowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public FlowAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.flowChartImage);
            RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .placeholder(R.mipmap.ic_launcher)
                    .fallback(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .override(getWindowManager().getDefaultDisplay().getWidth(), Target.SIZE_ORIGINAL);

            Glide.with(context)
                    .load(item)
                    .apply(option)
                    .into(imageView);
        }
    }

    public static class FaqAdapter extends BaseQuickAdapter<ApproveFaq, BaseViewHolder> {
        public FaqAdapter(int layoutResId, List<ApproveFaq> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ApproveFaq item) {
            helper.setText(R.id.faqAsk, item.getFaqTitle())
                    .setText(R.id.faqAnswer, item.getReplyContent());
        }
    }

    public static class MaterialsAdapter extends BaseQuickAdapter<ApproveMaterials, BaseViewHolder> {
        public MaterialsAdapter(int layoutResId, List<ApproveMaterials> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ApproveMaterials item) {
            ImageView imageView = helper.getView(R.id.materials_download);
            // The download icon shows when the material has a blank form or a template, that is
            // when either flag equals "Y"; otherwise it is removed from the layout.
            if ("Y".equals(item.getIsBlank()) || "Y".equals(item.getIsModel())) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            helper.setText(R.id.materials_Title, item.getMaterialTitle())
                    .setText(R.id.materials_Copies, item.getCopiesNum())
                    .setText(R.id.materials_way, item.getCommitWay());
        }
    }

    /**
     * Each item is a map read by the keys "title" and "content"; a missing key yields null text.
     */
    public static class GuideAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
        public GuideAdapter(int layoutResId, List<Map<String, String>> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Map<String, String> item) {
            helper.setText(R.id.guideItem_title, item.get("title"))
                    .setText(R.id.guideItem_content, item.get("content"));
        }
    }

    public static class ChargeAdapter extends BaseQuickAdapter<ApproveCharge, BaseViewHolder> {
        public ChargeAdapter(int layoutResId, List<ApproveCharge> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ApproveCharge item) {
            TextView view = helper.getView(R.id.chargeTab_mitigate);
            // The flag "0" shows "无减免" ("no reduction"); any other value, including null, shows
            // the reduction description.
            if ("0".equals(item.getIsdesc())) {
                view.setText("无减免");
            } else {
                view.setText(item.getDescexplain());
            }
            helper.setText(R.id.chargeTab_projectName, item.getFeename())
                    .setText(R.id.chargeTab_chargeName, item.getFeestand());
        }
    }
}
