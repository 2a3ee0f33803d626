/*
 * Binds each city entry of the address data to a list row: the row whose code equals selectedCode
 * gets theme-coloured text on white, and every other row gets black text on the bgash colour.
 */
package app.list.adapter;

import android.content.Context;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.AddressHunan;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

//城市列表
public class CityAdapter extends BaseQuickAdapter {
    public Context context;
    /**
     * The caller sets this and then redraws; a null value leaves every row in the unselected
     * style.
     */
    public String selectedCode;

    public CityAdapter(int layoutResId, List<AddressHunan.CityListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AddressHunan.CityListBean cityListBean = (AddressHunan.CityListBean) item;
        helper.setText(R.id.city, cityListBean.getName());
        // Text colour and background change together, and both branches set both, so a recycled
        // row never carries the selected look into another city.
        if (cityListBean.getCode().equals(selectedCode)) {
            helper.setTextColor(R.id.city, context.getResources().getColor(R.color.themeColor))
                    .setBackgroundColor(R.id.city, context.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.city, context.getResources().getColor(R.color.black))
                    .setBackgroundColor(R.id.city, context.getResources().getColor(R.color.bgash));
        }
    }
}
