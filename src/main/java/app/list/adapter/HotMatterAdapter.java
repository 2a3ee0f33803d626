/*
 * Shows hot matters as a plain list of names, one text view per row, taken from each item's
 * approve name.
 */
package app.list.adapter;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.InquireHotMatters;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HotMatterAdapter extends BaseQuickAdapter {
    /**
     * The list is untyped, so every element must be an InquireHotMatters; convert casts each item
     * and fails on any other type.
     */
    public HotMatterAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        InquireHotMatters hotMatters = (InquireHotMatters) item;
        helper.setText(R.id.matterName, hotMatters.getApproveName());
    }
}
