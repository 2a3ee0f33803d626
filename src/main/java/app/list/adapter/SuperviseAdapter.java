/*
 * Binds InquireSupervise items into rows showing a flagship name and an icon loaded by Glide from
 * the flagship icon value.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.InquireSupervise;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SuperviseAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    public Context context;
    public SuperviseAdapter(int layoutResId, List<InquireSupervise> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        InquireSupervise inquireSupervise=(InquireSupervise)o;
        ImageView superviseIcon=holder.getView(R.id.superviseIcon);
        holder.setText(R.id.superviseTitle,inquireSupervise.getFlagshipName());
        // No placeholder is set, so the icon view is blank while loading. The fallback image
        // covers a null icon and the error image covers a failed load, and both use the same
        // drawable.
        RequestOptions options=new RequestOptions()
                .fallback(R.mipmap.icon_apply_do_not_use)
                .error(R.mipmap.icon_apply_do_not_use);
        Glide.with(context)
                .load(inquireSupervise.getFlagshipIcon())
                .apply(options)
                .into(superviseIcon);
    }
}
