/*
 * Handles the decoded guide response for a matter page. On success it stores the ApproveInfo body
 * on the MatterGuideActivity, fills the header text views and builds the adapters for five
 * RecyclerViews: essentials, flow chart, materials, FAQs and charges. All state lives on the
 * activity, so this must run after the activity has bound textViewList, recyclerViewList,
 * fieldNames and loadingDialog. Afterwards it sends a browse-history POST when a user id is
 * stored, and reports an event. A click on a material row may send a further POST, which
 * MaterialsSheetCallback handles.
 */
package app.matters.guide;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.entity.matters.ApproveInfo;
import com.galvilor.ServiceOfHunanGov.entity.matters.ApproveMaterials;

import e.t.CommonUtils;

import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.dialog.AwaitDialog;
import app.ui.common.Base64Util;
import app.ui.common.PopupHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 业务指南回调
 */
public class MatterGuideCallback extends DecodedResponseCallback<ApproveInfo> {

    /**
     * 上级activity
     */
    public final MatterGuideActivity activity;

    /**
     * 构造
     *
     * @param activity  上级activity
     * @param tClass    泛型类
     */
    public MatterGuideCallback(final MatterGuideActivity activity, final Class tClass) {
        // tClass is only forwarded to the base class; this class never reads it itself.
        super(tClass);
        this.activity = activity;
    }

    /**
     * Fills the page in a fixed order: it dismisses the loading dialog, stores the body, writes
     * the header, builds the essentials list, then each optional list, then sends the history
     * request and the event report. Every later step reads activity.approveInfo, so it must be
     * assigned first.
     */
    @Override
    public void onBusinessSuccess(final String callFrom, final String callMark,
                                  final Response<ApproveInfo> httpResponse) {
        // 取消 弹窗
        activity.loadingDialog.dismiss();
        // A null body would throw at the log call below, before any view is filled.
        activity.approveInfo = httpResponse.body();
        CommonUtils.log("d", activity.TAG, activity.approveInfo.toString());
        // Text views 0 to 8 make up the header; their order in textViewList decides which field
        // lands in which view.
        activity.ratingBar.setStarMark(activity.approveInfo.getApproveScore());
        activity.textViewList.get(0).setText(activity.approveInfo.getApproveName());
        activity.textViewList.get(1).setText(activity.getString(R.string.txt_matter_deadline,
                String.valueOf(activity.approveInfo.getCommitmentLimit())));
        activity.textViewList.get(2).setText(activity.getString(R.string.txt_matter_present,
                activity.approveInfo.getMinSeq()));
        // Only the exact string "0" selects the negative text, while null or "1" shows the
        // positive text. The next three flags follow the same rule.
        activity.textViewList.get(3).setText("0".equals(
                activity.approveInfo.getMakeTransaction()) ? "不支持预约办理" : "支持预约办理");
        activity.textViewList.get(4).setText("0".equals(
                activity.approveInfo.getOnlinePayment()) ? "不支持网络支付" : "支持网络支付");
        activity.textViewList.get(5).setText("0".equals(
                activity.approveInfo.getLogisticsExpress()) ? "不支持物流快递" : "支持物流快递");
        activity.textViewList.get(6).setText("0".equals(
                activity.approveInfo.getIsCharge()) ? "不需要收费" : "需要收费");
        activity.textViewList.get(7).setText(activity.approveInfo.getTransactAddress());
        // Only presence is checked: a null mobile-terminal URL gives the gray background, and any
        // value, whatever its content, gives the theme color.
        activity.textViewList.get(8).setBackgroundResource(
                activity.approveInfo.getMobileterminalurl() == null
                        ? R.color.darkgray: R.color.themeColor);
        // The array must stay index-aligned with activity.fieldNames, because the loop below pairs
        // fieldNames[i] with values[i]. It holds 33 entries, so fieldNames may not be longer than
        // that. Both limits get a working-day suffix, so an approve limit of 20 renders as 20
        // followed by the suffix. For the intermediary flag, only "N" maps to the not-involved
        // text.
        activity.values = new String[]{
                activity.approveInfo.getRightsCode(),
                activity.approveInfo.getApproveCodeMain(),
                activity.approveInfo.getTypeCode(),
                activity.approveInfo.getImplementationSubject(),
                activity.approveInfo.getApproveLimit() + "个工作日",
                activity.approveInfo.getCommitmentLimit() + "个工作日",
                activity.approveInfo.getConsultTel(),
                activity.approveInfo.getWorkTime(),
                activity.approveInfo.getTransactionFrom(),
                activity.approveInfo.getServeObject(),
                activity.approveInfo.getTransType(),
                activity.approveInfo.getDoScope(),
                activity.approveInfo.getSettingGist(),
                activity.approveInfo.getAcceptanceCondition(),
                activity.approveInfo.getApproveSource(),
                activity.approveInfo.getApproveContent(),
                activity.approveInfo.getAuthorityDivision(),
                activity.approveInfo.getImplementationSubject(),
                activity.approveInfo.getOperationSystem(),
                activity.approveInfo.getJointAgency(),
                "N".equals(activity.approveInfo.getIsIntermediaryServices()) ?
                        "不涉及中介服务" : "涉及中介服务",
                activity.approveInfo.getQuantitativeRestriction(),
                activity.approveInfo.getSpecialProcedure(),
                activity.approveInfo.getComplaintTel(),
                // 行政复议部门
                activity.approveInfo.getXzfyDepName(), activity.approveInfo.getXzfyDepAddress(),
                activity.approveInfo.getXzfyDepPhone(), activity.approveInfo.getXzfyDepWebsite(),
                // 行政诉讼部门
                activity.approveInfo.getXzssDepName(), activity.approveInfo.getXzssDepAddress(),
                activity.approveInfo.getXzssDepPhone(), activity.approveInfo.getXzssDepWebsite(),
                activity.approveInfo.getPowersource()
        };
        // Builds one row map per field name, with the keys title and content; a null value is
        // stored as it is.
        final List<Map<String, String>> listItems = new ArrayList<>();
        for (int i = 0; i < activity.fieldNames.length; i++) {
            final Map<String, String> listItem = new HashMap<>();
            listItem.put("title", activity.fieldNames[i]);
            listItem.put("content", activity.values[i]);
            listItems.add(listItem);
        }
        // 事项要素
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // List 0 is always configured, even when every value is null.
        activity.recyclerViewList.get(0).setLayoutManager(layoutManager);
        activity.recyclerViewList.get(0).setItemAnimator(new DefaultItemAnimator());
        activity.recyclerViewList.get(0).setHasFixedSize(true);
        // With nested scrolling turned off, the enclosing scroll view handles the drag, and the
        // tab listeners scroll that same view to jump between sections.
        activity.recyclerViewList.get(0).setNestedScrollingEnabled(false);
        activity.recyclerViewList.get(0).setAdapter(new MatterGuideActivity.GuideAdapter(R.layout.item_recycle_matter_essential, listItems));
        // 流程图
        if (null != activity.approveInfo.getAttachPath()) {
            // The attach path is split on commas, so "a,b" gives two rows. A value made only of
            // commas, such as ",,", splits to an empty array, and the section is then skipped.
            final String[] paths = activity.approveInfo.getAttachPath().split(",");
            if (paths.length > 0) {
                final List<String> list = new ArrayList<>();
                Collections.addAll(list, paths);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity.context);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager1.setSmoothScrollbarEnabled(true);
                layoutManager1.setAutoMeasureEnabled(true);
                activity.recyclerViewList.get(4).setLayoutManager(layoutManager1);
                activity.recyclerViewList.get(4).setHasFixedSize(true);
                activity.recyclerViewList.get(4).setNestedScrollingEnabled(false);
                activity.recyclerViewList.get(4).setItemAnimator(new DefaultItemAnimator());
                // item行分割线
                final DividerItemDecoration itemDecoration = new DividerItemDecoration(activity.context,LinearLayoutManager.VERTICAL);
                // requireNonNull makes a missing divider drawable fail here with an exception
                // instead of passing null to the decoration.
                itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity.context, R.drawable.shape_rv_divider_item)));
                activity.recyclerViewList.get(4).addItemDecoration(itemDecoration);
                // activity.new is required because FlowAdapter is an inner class tied to this
                // activity instance, unlike the nested adapters used for the other lists.
                activity.recyclerViewList.get(4).setAdapter(activity.new FlowAdapter(R.layout.item_recycle_flow_chart, list));
                // Text view 16 is hidden only when the flow list was filled. Text views 15, 11 and
                // 12 follow the same rule for materials, FAQs and charges.
                activity.textViewList.get(16).setVisibility(View.GONE);
            }
        }
        // 所需材料
        activity.materials = activity.approveInfo.getApproveMaterials();
        if (activity.materials != null && activity.materials.size() > 0) {
            final LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity.context);
            layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager1.setSmoothScrollbarEnabled(true);
            layoutManager1.setAutoMeasureEnabled(true);
            activity.recyclerViewList.get(1).setLayoutManager(layoutManager1);
            activity.recyclerViewList.get(1).setHasFixedSize(true);
            activity.recyclerViewList.get(1).setNestedScrollingEnabled(false);
            activity.recyclerViewList.get(1).setItemAnimator(new DefaultItemAnimator());
            final DividerItemDecoration itemDecoration = new DividerItemDecoration(activity.context,LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity.context, R.drawable.shape_rv_divider_item)));
            activity.recyclerViewList.get(1).addItemDecoration(itemDecoration);
            final BaseQuickAdapter materialsAdapter = new MatterGuideActivity.MaterialsAdapter(R.layout.item_recycle_matter_materials, activity.materials);
            activity.recyclerViewList.get(1).setAdapter(materialsAdapter);
            // 条目点击
            materialsAdapter.setOnItemClickListener((adapter, view, position) -> {
                final ApproveMaterials approveMaterials = activity.materials.get(position);
                final String isBlank = approveMaterials.getIsBlank();
                final String isModel = approveMaterials.getIsModel();
                final String materialId = approveMaterials.getMaterialId();
                // A click sends a request only for rows whose blank or model flag is "Y"; any
                // other row ignores it. The materialId is Base64-encoded into a JSON body built by
                // hand. The reply is parsed with the type supplied by MaterialsTypeToken.
                if ("Y".equals(isBlank) || "Y".equals(isModel)) {
                    // This dialog is stored in activity.dialog, a different field from
                    // loadingDialog, and this method never dismisses it.
                    activity.dialog = AwaitDialog.newInstance("加载中");
                    activity.dialog.show(activity.getSupportFragmentManager(), "办事材料");
                    final PostRequest request = new PostRequest<>(ApiUrls.ApproveApi.approveResultUrl);
                    request.tag(activity);
                    request.upJson("{\"materialId\":\"" + Base64Util.encode(materialId) + "\"}");
                    request.execute(new MaterialsSheetCallback(activity, new MaterialsTypeToken(activity).getType()));
                }
            });
            activity.textViewList.get(15).setVisibility(View.GONE);
        }
        // 问答
        activity.faqs = activity.approveInfo.getApproveFaqs();
        if (null != activity.faqs && activity.faqs.size() > 0) {
            final LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity.context);
            layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager1.setSmoothScrollbarEnabled(true);
            layoutManager1.setAutoMeasureEnabled(true);
            activity.recyclerViewList.get(2).setLayoutManager(layoutManager1);
            activity.recyclerViewList.get(2).setHasFixedSize(true);
            activity.recyclerViewList.get(2).setNestedScrollingEnabled(false);
            activity.recyclerViewList.get(2).setItemAnimator(new DefaultItemAnimator());
            final DividerItemDecoration itemDecoration = new DividerItemDecoration(activity.context,LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity.context, R.drawable.shape_rv_divider_item)));
            activity.recyclerViewList.get(2).addItemDecoration(itemDecoration);
            activity.recyclerViewList.get(2).setAdapter(new MatterGuideActivity.FaqAdapter(R.layout.item_recycle_matter_faq, activity.faqs));
            activity.textViewList.get(11).setVisibility(View.GONE);
        }
        // 费用
        activity.charges = activity.approveInfo.getApproveCharges();
        if (null != activity.charges && activity.charges.size() > 0) {
            CommonUtils.log("d", activity.TAG, "approveCharges" + CommonUtils.getGson().toJson(activity.charges));
            final LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity.context);
            layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager1.setSmoothScrollbarEnabled(true);
            layoutManager1.setAutoMeasureEnabled(true);
            activity.recyclerViewList.get(3).setLayoutManager(layoutManager1);
            activity.recyclerViewList.get(3).setHasFixedSize(true);
            activity.recyclerViewList.get(3).setNestedScrollingEnabled(false);
            activity.recyclerViewList.get(3).setItemAnimator(new DefaultItemAnimator());
            final DividerItemDecoration itemDecoration = new DividerItemDecoration(activity.context,LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity.context, R.drawable.shape_rv_divider_item)));
            activity.recyclerViewList.get(3).addItemDecoration(itemDecoration);
            activity.recyclerViewList.get(3).setAdapter(new MatterGuideActivity.ChargeAdapter(R.layout.item_recycle_matter_charge, activity.charges));
            activity.textViewList.get(12).setVisibility(View.GONE);
        }
        // 插入浏览记录
        final String userId = PopupHelper.getUserId(activity.context);
        if (!"".equals(userId)) {
            final Map<String, String> map = new HashMap<>();
            map.put("approveId", Base64Util.encode(activity.approveId));
            map.put("userId", userId);
            final JSONObject jsonObject = new JSONObject(map);
            final PostRequest request = new PostRequest<>(ApiUrls.ApproveApi.browseHistoryInsertUrl);
            request.tag(activity);
            request.upJson(jsonObject.toString());
            // The history reply goes to GuideTextCallback, and nothing here waits for it.
            request.execute(new GuideTextCallback(activity));
        }
        // The report payload is positional: the approve name with the guide prefix, the business
        // guide URL, then fixed codes placed around the approve id. It is reported whether or not
        // a user id exists.
        final String[] shareInformation = {
                "办事指南-" + activity.approveInfo.getApproveName(),
                ApiUrls.ApproveApi.businessGuideUrl,
                "1", activity.approveInfo.getId(), "2"
        };
        CommonUtils.reportEvent(
                activity.context, "3",
                shareInformation
        );
    }

    /**
     * Only the loading dialog is dismissed; no view is filled and no retry is made.
     */
    @Override
    public void onBusinessFailure(final String errorType, final String errorMsg,
                                  final Response<ApproveInfo> httpResponse) {
        activity.loadingDialog.dismiss();
    }
}
