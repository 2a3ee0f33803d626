/*
 * Turns a decoded list of approval materials into a bottom sheet from which the user picks a
 * template to download. Either outcome first dismisses activity.dialog. On success, each
 * material's attachName becomes both the label and the tag of a sheet item, and item clicks go to
 * activity.downloadMaterial with the full list. The shown sheet is stored in
 * activity.requestHelper so DownloadCallback can close it when the download ends.
 */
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
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel;

import java.lang.reflect.Type;
import java.util.List;

public class MaterialsSheetCallback extends DecodedResponseCallback<List<ApproveMaterialsResult>> {
    private final MatterGuideActivity activity;

    public MaterialsSheetCallback(MatterGuideActivity activity, Type innerType) {
        super(innerType);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String responseCode, String msg, Response<List<ApproveMaterialsResult>> response) {
        activity.dialog.dismiss();
        // An empty list still yields a sheet holding only the title and the cancel button.
        List<ApproveMaterialsResult> list = response.body();
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(activity.context);
        for (int i = 0; i < list.size(); i++) {
            String attachName = list.get(i).getAttachName();
            builder.addItem(new QMUIBottomSheetListItemModel(attachName, attachName));
        }
        builder.setTitle("下载模板及范本");
        builder.setAddCancelBtn(true);
        builder.setAllowDrag(true);
        // The position lets downloadMaterial index list. Because names serve as tags, two
        // materials with equal names carry equal tags.
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> activity.downloadMaterial(list, dialog, itemView, position, tag));

        // build the bottom sheet
        QMUIBottomSheet sheet = builder.build();
        // Stored before show so the download callbacks can dismiss this same sheet.
        activity.requestHelper = sheet;
        sheet.show();
    }

    @Override
    public void onBusinessFailure(String responseCode, String msg, Response<List<ApproveMaterialsResult>> response) {
        activity.dialog.dismiss();
        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, "加载失败");
    }
}
