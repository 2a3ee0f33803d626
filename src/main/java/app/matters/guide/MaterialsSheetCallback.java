package app.matters.guide;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.entity.matters.ApproveMaterialsResult;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBehavior;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.common.DecodedResponseCallback;
import app.ui.common.ToastHelper;
import common.util.AppUtils;
import h.l.a.j.d_2;
import h.m.a.f_2;
import h.m.a.i_2;
import h.m.a.l.c_2;
import h.m.a.p.g_2;
import h.m.a.s.g.b;
import h.m.a.s.g.h_2;
import h.m.a.s.g.j_2;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Turns the decoded material list into a bottom sheet with one row per attachment, shown on the
 * guide activity.
 */
public class MaterialsSheetCallback extends DecodedResponseCallback<List<ApproveMaterialsResult>> {
    private final MatterGuideActivity activity;

    public MaterialsSheetCallback(MatterGuideActivity activity, Type innerType) {
        super(innerType);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String responseCode, String msg, d_2<List<ApproveMaterialsResult>> response) {
        // The loading view is hidden first on both the success and the failure path, so it never
        // stays up after a reply.
        activity.loadingView.a(false,false);
        List<ApproveMaterialsResult> list = response.a;
        b.e_2 builder = new b.e_2(activity.context);
        // Rows are added in list order, because the click handler below looks entries up by
        // position. An empty list still shows a sheet holding only the title and the cancel
        // button.
        for (int i = 0; i < list.size(); i++) {
            String attachName = list.get(i).getAttachName();
            builder.i.add(new j_2(attachName, attachName));
        }
        builder.c = "下载模板及范本";
        builder.d = true;
        builder.g = true;
        // The handler gets the whole list, so a row's position must match its index in the list.
        builder.l = (dialog, itemView, position, tag) -> activity.onMaterialItemClick(list, dialog, itemView, position, tag);

        // build the bottom sheet
        Context context = (builder.b = new b(builder.a, i_2.QMUI_BottomSheet)).getContext();
        // The container is cleared first so that rebuilding adds no rows on top of earlier views.
        builder.b.h_4.removeAllViews();

        // title row
        CharSequence title = builder.c;
        QMUISpanTouchFixTextView titleView;
        // A title row is added only for non-empty text. Because builder.c is set above, this
        // branch always runs here.
        if (title != null && title.length() != 0) {
            titleView = new QMUISpanTouchFixTextView(context);
            titleView.setId(f_2.qmui_bottom_sheet_title);
            titleView.setText(builder.c);
            int separatorColor = AppUtils.getAttrColor(context.getTheme(), h.m.a.b.qmui_skin_support_bottom_sheet_separator_color);
            c_2 layoutHelper = titleView.i;
            layoutHelper.l = 0;
            layoutHelper.m = 0;
            layoutHelper.n = separatorColor;
            layoutHelper.k = 1;
            layoutHelper.p = 0;
            layoutHelper.u = 0;
            layoutHelper.f = 0;
            titleView.invalidate();
            AppUtils.applyTextStyle(titleView, h.m.a.b.qmui_bottom_sheet_title_style);
            g_2 skin = g_2.a();
            skin.c(h.m.a.b.qmui_skin_support_bottom_sheet_title_text_color);
            // The separator colour attribute is registered under "bottomSeparator" together with
            // the title text colour.
            skin.a.put("bottomSeparator", String.valueOf(h.m.a.b.qmui_skin_support_bottom_sheet_separator_color));
            h.m.a.p.e_2.a(titleView, skin);
            g_2.a(skin);
        } else {
            titleView = null;
        }
        if (titleView != null) {
            builder.b.h_4.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
        }

        // item list
        b sheet = builder.b;
        RecyclerView itemList = new RecyclerView(context);
        itemList.setOverScrollMode(2);
        h_2 adapter = new h_2(builder.j, builder.k);
        itemList.setAdapter(adapter);
        itemList.setLayoutManager(new h.m.a.s.g.c_2(builder, context));
        itemList.addItemDecoration(new h.m.a.s.g.i_2(context));
        List<j_2> items = builder.i;
        adapter.c = null;
        adapter.d = null;
        adapter.e_3.clear();
        // A null item list leaves the adapter empty instead of failing.
        if (items != null) {
            adapter.e_3.addAll(items);
        }
        adapter.a_4.b();
        adapter.i = new h.m.a.s.g.d_2(builder, sheet);
        adapter.h_4 = 0;
        adapter.a_4.b();
        itemList.scrollToPosition(0);
        builder.b.h_4.addView(itemList, new LinearLayout.LayoutParams(-1, -2));

        // cancel button
        if (builder.d) {
            QMUIButton cancelButton = new QMUIButton(context);
            cancelButton.setId(f_2.qmui_bottom_sheet_cancel);
            String cancelText = builder.e;
            // A null or empty cancel label falls back to the library's cancel string resource.
            if (cancelText == null || cancelText.isEmpty()) {
                builder.e = context.getString(h.m.a.h_2.qmui_cancel);
            }
            cancelButton.setPadding(0, 0, 0, 0);
            cancelButton.setBackground(AppUtils.getAttrDrawable(context, context.getTheme(), h.m.a.b.qmui_skin_support_bottom_sheet_cancel_bg));
            cancelButton.setText(builder.e);
            AppUtils.applyTextStyle(cancelButton, h.m.a.b.qmui_bottom_sheet_cancel_style);
            cancelButton.setOnClickListener(new h.m.a.s.g.e_2(builder, sheet));
            int separatorColor = AppUtils.getAttrColor(context.getTheme(), h.m.a.b.qmui_skin_support_bottom_sheet_separator_color);
            c_2 buttonLayoutHelper = cancelButton.e;
            buttonLayoutHelper.g = 0;
            buttonLayoutHelper.h_4 = 0;
            buttonLayoutHelper.f = 1;
            buttonLayoutHelper.i = separatorColor;
            buttonLayoutHelper.p = 0;
            buttonLayoutHelper.u = 0;
            buttonLayoutHelper.k = 0;
            cancelButton.invalidate();
            g_2 skin = g_2.a();
            skin.c(h.m.a.b.qmui_skin_support_bottom_sheet_cancel_text_color);
            skin.a.put("topSeparator", String.valueOf(h.m.a.b.qmui_skin_support_bottom_sheet_separator_color));
            skin.a(h.m.a.b.qmui_skin_support_bottom_sheet_cancel_bg);
            h.m.a.p.e_2.a(cancelButton, skin);
            g_2.a(skin);
            // The width matches the parent (-1), and the height comes from the theme's cancel
            // button height attribute.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                    AppUtils.getAttrDimen(context, h.m.a.b.qmui_bottom_sheet_cancel_btn_height));
            sheet.h_4.addView(cancelButton, params);
        }

        int radius = builder.f;
        // -1 means no radius. The helper is called again only when the radius or the second value
        // differs from the current one.
        if (radius != -1) {
            c_2 sheetLayoutHelper = builder.b.h_4.b_3;
            if (sheetLayoutHelper.C != radius || 3 != sheetLayoutHelper.D) {
                sheetLayoutHelper.a(radius, 3, sheetLayoutHelper.O, sheetLayoutHelper.P);
            }
        }

        h.m.a.p.f_2 skinManager = sheet.g;
        if (skinManager != null) {
            skinManager.b(sheet);
        }
        // The skin manager is handed the sheet before the field is cleared.
        sheet.g = null;
        sheet.isShowing();

        QMUIBottomSheetBehavior behavior = sheet.i;
        // Field L gets builder.g, which is set to true above.
        behavior.L = builder.g;
        behavior.N = builder.h;
        // Stored on the activity so that DownloadCallback can dismiss this sheet when a download
        // ends.
        activity.bottomSheet = sheet;
        sheet.show();
    }

    @Override
    public void onBusinessFailure(String responseCode, String msg, d_2<List<ApproveMaterialsResult>> response) {
        // On failure the loading view is hidden and an error toast is shown. No sheet is built.
        activity.loadingView.a(false,false);
        ToastHelper.showToastWithState(activity, ToastHelper.State.error, "加载失败");
    }
}
