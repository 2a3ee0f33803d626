/*
 * Binds each area entry of the address data to a list row, showing its name and colouring the text
 * with the theme colour when its code matches selectedCode, black otherwise.
 */
package app.list.adapter;

import android.content.Context;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.AddressHunan;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

//省市县
public class AreaAdapter extends BaseQuickAdapter {
    public Context context;
    /**
     * The caller sets this before the list is redrawn; a null value highlights no row, because
     * String.equals(null) is false.
     */
    public String selectedCode;

    public AreaAdapter(int layoutResId, List<AddressHunan.CityListBean.AreaListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AddressHunan.CityListBean.AreaListBean areaListBean = (AddressHunan.CityListBean.AreaListBean) item;
        helper.setText(R.id.area, areaListBean.getName());
        // Both branches set a colour because rows are recycled: without the else branch, a reused
        // row would keep the highlight of the item it showed before.
        if (areaListBean.getCode().equals(selectedCode)) {
            helper.setTextColor(R.id.area, context.getResources().getColor(R.color.themeColor));
        } else {
            helper.setTextColor(R.id.area, context.getResources().getColor(R.color.black));
        }
    }
}
