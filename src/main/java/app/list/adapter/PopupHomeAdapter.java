/*
 * Binds Bean items into popup rows, setting each row's text from the bean's title and its image
 * from the bean's icon, used as a drawable resource id.
 */
package app.list.adapter;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.Bean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PopupHomeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public PopupHomeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        Bean bean = (Bean) o;

        holder.setText(R.id.popup_home_tv, bean.getTitle())
                .setImageResource(R.id.popup_home_icon, bean.getIcon());
    }
}
