/*
 * Shows a list of local images. Each item must be an Integer drawable resource id, which convert
 * sets on the recycleHead image view; any other item type fails the cast.
 */
package app.list.adapter;

import com.galvilor.ServiceOfHunanGov.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HeadImageAdapter extends BaseQuickAdapter {

    public HeadImageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        holder.setImageResource(R.id.recycleHead, (Integer) o);
    }
}
