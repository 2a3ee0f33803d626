/*
 * Builds the selectable classification tags of the matter-type screen and, once one is clicked,
 * returns the chosen city and type to the caller. The decoded list fills activity.typeFlowLayout,
 * and the type equal to activity.typeCode is preselected and shown in officePresentType. A click
 * is accepted only while activity.loading is true, which CityListCallback sets when a city is
 * selected. An accepted click saves the city to preferences, puts city and type into the result
 * intent and finishes the activity.
 */
package app.matters.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterTypeActivity;
import com.galvilor.ServiceOfHunanGov.entity.matters.DictSysVo;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.zhy.view.flowlayout.FlowLayout;

import app.common.DecodedResponseCallback;
import app.ui.common.ToastHelper;
import e.t.CommonUtils;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.TagAdapter;

import java.lang.reflect.Type;
import java.util.List;

public class TypeListCallback extends DecodedResponseCallback<List<DictSysVo>> {
    private final MatterTypeActivity activity;

    public TypeListCallback(MatterTypeActivity activity, Type innerType) {
        super(innerType);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String responseCode, String msg, Response<List<DictSysVo>> response) {
        List<DictSysVo> typelist = response.body();
        final LayoutInflater typeInflater = LayoutInflater.from(activity.getApplicationContext());
        // Each override reads typelist by position, so positions must index the list passed to the
        // adapter. Every dict code must be non-null, because equals is called on it.
        final TagAdapter<DictSysVo> typeAdapter = new TagAdapter<DictSysVo>(typelist) {

            @Override
            public void unSelected(int position, View view) {
                // Restores the idle look of a width-2 gainsboro stroke with black text, matching a
                // newly built tag.
                QMUIRoundButton button = ((QMUIRoundButton) view);
                ((QMUIRoundButtonDrawable) button.getBackground()).setStroke(2, activity.getResources().getColor(R.color.gainsboro));
                button.setTextColor(activity.getResources().getColor(R.color.black));
                super.unSelected(position, view);
            }

            @Override
            public void onSelected(int position, View view) {
                // Shows the chosen value through the thyCurrentClassification format string and
                // paints the tag in the theme color.
                QMUIRoundButton button = ((QMUIRoundButton) view);
                activity.officePresentType.setText(activity.getResources().getString(R.string.thyCurrentClassification, typelist.get(position).getDictValue()));
                ((QMUIRoundButtonDrawable) button.getBackground()).setStroke(2, activity.getResources().getColor(R.color.themeColor));
                button.setTextColor(activity.getResources().getColor(R.color.themeColor));
                super.onSelected(position, view);
            }

            @Override
            public View getView(FlowLayout parent, int position, DictSysVo dictSysVo) {
                QMUIRoundButton tv = (QMUIRoundButton) typeInflater.inflate(R.layout.layout_flow_bt, activity.typeFlowLayout, false);
                // The current type's label is written as soon as its tag view is built.
                if (typelist.get(position).getDictCode().equals(activity.typeCode))
                    activity.officePresentType.setText(activity.getResources().getString(R.string.thyCurrentClassification, dictSysVo.getDictValue()));

                tv.setTextColor(Color.BLACK);
                ((QMUIRoundButtonDrawable) tv.getBackground()).setStroke(2, activity.getResources().getColor(R.color.gainsboro));
                tv.setText(dictSysVo.getDictValue());
                return tv;
            }
        };
        activity.typeFlowLayout.setAdapter(typeAdapter);
        // Preselects each entry whose code equals typeCode. For example, if index 4 matches, tag 4
        // starts highlighted. With no match, all tags stay unselected.
        for (int i = 0; i < typelist.size(); i++) {
            if (typelist.get(i).getDictCode().equals(activity.typeCode)) {
                typeAdapter.setSelectedList(i);
            }
        }
        activity.typeFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // Without a selected city the click is consumed and only a hint is shown, so no result
            // is returned.
            if (!activity.loading) {
                ToastHelper.showToast(activity.getApplicationContext(),"请先选择城市");
                return true;
            }

            DictSysVo dictSysVo = typelist.get(position);
            activity.officePresentType.setText("当前分类：" + dictSysVo.getDictValue());

            Intent intent = new Intent();

            // cityName is saved from areaCode, which CityListCallback fills with the area's name
            // rather than its code.
            CommonUtils.putPreference(activity.getApplicationContext(), "cityCode", activity.cityCode);
            CommonUtils.putPreference(activity.getApplicationContext(), "cityName", activity.areaCode);

            intent.putExtra("cityCode", activity.cityCode);
            intent.putExtra("typeCode", dictSysVo.getDictCode());
            intent.putExtra("dictValue", dictSysVo.getDictValue());
            intent.putExtra("city", activity.areaCode);
            // The result carries cityCode, typeCode, dictValue and the city name. It is set before
            // finish so the caller receives it.
            activity.setResult(Activity.RESULT_OK, intent);

            CommonUtils.log("d", activity.tag, activity.cityCode + "--" + dictSysVo.getDictCode() + "--" + dictSysVo.getDictValue() + "--" + activity.areaCode);
            activity.finish();
            return true;
        });
    }
}
