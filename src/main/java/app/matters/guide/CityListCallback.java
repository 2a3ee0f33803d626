/*
 * Builds the selectable city tags of the matter-type screen from a decoded list of areas, and
 * keeps the activity's city state in step with them. On success a TagAdapter fills
 * activity.cityFlowLayout and preselects the area whose code equals activity.cityCode. When that
 * tag's view is built, its name goes to officeCity and areaCode and loadTypes runs for it.
 * Clicking another city replaces cityCode and areaCode and reloads the types. The activity's
 * loading flag tracks whether a city is selected, and TypeListCallback reads it before accepting a
 * type.
 */
package app.matters.guide;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterTypeActivity;
import com.galvilor.ServiceOfHunanGov.entity.matters.DictAreaVo;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.zhy.view.flowlayout.FlowLayout;

import app.common.DecodedResponseCallback;
import e.t.CommonUtils;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.TagAdapter;

import java.lang.reflect.Type;
import java.util.List;

public class CityListCallback extends DecodedResponseCallback<List<DictAreaVo>> {
    private final MatterTypeActivity activity;

    public CityListCallback(MatterTypeActivity activity, Type innerType) {
        super(innerType);
        this.activity = activity;
    }

    /**
     * Receives the decoded List<DictAreaVo>. Every area's code must be non-null, since equals is
     * called on it in three places below.
     */
    @Override
    public void onBusinessSuccess(String responseCode, String msg, Response<List<DictAreaVo>> response) {
        final List<DictAreaVo> areas = response.body();

        final LayoutInflater cityInflater = LayoutInflater.from(activity.getApplicationContext());
        // Each override reads areas by position, so positions must index the same list passed to
        // the constructor.
        final TagAdapter<DictAreaVo> cityAdapter = new TagAdapter<DictAreaVo>(areas) {

            @Override
            public void unSelected(int position, View view) {
                // Restores the idle look of a width-2 gainsboro stroke with black text, which
                // matches a freshly built tag.
                QMUIRoundButton button = ((QMUIRoundButton) view);
                ((QMUIRoundButtonDrawable) button.getBackground()).setStroke(2, activity.getResources().getColor(R.color.gainsboro));
                button.setTextColor(activity.getResources().getColor(R.color.black));
                super.unSelected(position, view);
            }

            @Override
            public void onSelected(int position, View view) {
                // Paints the chosen tag in the theme color and shows the area's name through the
                // thyCurrentCity format string.
                QMUIRoundButton button = ((QMUIRoundButton) view);
                activity.officeCity.setText(activity.getResources().getString(R.string.thyCurrentCity, areas.get(position).getAreaName()));
                ((QMUIRoundButtonDrawable) button.getBackground()).setStroke(2, activity.getResources().getColor(R.color.themeColor));
                button.setTextColor(activity.getResources().getColor(R.color.themeColor));
                super.onSelected(position, view);
            }

            @Override
            public View getView(FlowLayout parent, int position, DictAreaVo dictAreaVo) {
                QMUIRoundButton tv = (QMUIRoundButton) cityInflater.inflate(R.layout.layout_flow_bt, activity.cityFlowLayout, false);
                tv.setTextColor(Color.BLACK);
                tv.setText(areas.get(position).getAreaName());
                ((QMUIRoundButtonDrawable) tv.getBackground()).setStroke(2, activity.getResources().getColor(R.color.gainsboro));
                // Building the current city's view also calls loadTypes, so types load as soon as
                // the tags are laid out. Note that areaCode receives the area's name, not its
                // code.
                if (areas.get(position).getAreaCode().equals(activity.cityCode)) {
                    activity.officeCity.setText(activity.getResources().getString(R.string.thyCurrentCity, areas.get(position).getAreaName()));
                    activity.areaCode = areas.get(position).getAreaName();
                    activity.loadTypes(areas.get(position).getAreaCode());
                }
                return tv;
            }
        };
        activity.cityFlowLayout.setAdapter(cityAdapter);
        // For example, if cityCode equals the code of the third area, index 2 is preselected and
        // loading becomes true. With no match nothing is selected and loading keeps its prior
        // value.
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaCode().equals(activity.cityCode)) {
                cityAdapter.setSelectedList(i);
                activity.loading = true;
            }
        }
        activity.cityFlowLayout.setOnSelectListener(selectPosSet -> {
            CommonUtils.log("d", activity.tag, "" + selectPosSet + "");
            // loading is true while at least one tag is selected and false once the selection set
            // is empty.
            activity.loading = selectPosSet.size() > 0;
        });
        activity.cityFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // A click on the city already current is consumed with no reload. Any other city
            // updates cityCode and areaCode and reloads the types for its code.
            if (areas.get(position).getAreaCode().equals(activity.cityCode)) {
                return true;
            }
            activity.cityCode = areas.get(position).getAreaCode();
            activity.areaCode = areas.get(position).getAreaName();
            activity.loadTypes(areas.get(position).getAreaCode());
            return true;
        });
    }

}
