package app.list.adapter;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.InquireHotMatters;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.f.a.c.a.a;

import java.util.List;

public class HotMatterAdapter extends a {
    /**
     * Raw List: every element must be an InquireHotMatters, or the cast in a throws.
     */
    public HotMatterAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void a(BaseViewHolder helper, Object item) {
        InquireHotMatters hotMatters = (InquireHotMatters) item;
        helper.setText(R.id.matterName, hotMatters.getApproveName());
    }
}
