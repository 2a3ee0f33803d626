/*
 * Renders micro-app Bean entries as list rows: a round icon loaded by Glide with a 700 ms
 * cross-fade, plus a title and subtitle.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.Bean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MicroAppAdapter extends BaseQuickAdapter {
    public Context context;

    public MicroAppAdapter(int layoutResId, List<Bean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be Bean objects, or the cast throws a ClassCastException.
        Bean microApplyEntity = (Bean) item;

        ImageView microAppIcon = helper.getView(R.id.microAppIcon);
        // Only a circle crop and a fade are applied, with no placeholder, fallback or error image,
        // so a null or failing icon URL leaves no default picture.
        Glide.with(context).load(microApplyEntity.getIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))//转换成圆形
                .transition(DrawableTransitionOptions.withCrossFade(700))
                .into(microAppIcon);
        // The title and subtitle come straight from the bean, with no formatting.
        helper.setText(R.id.microAppTitle, microApplyEntity.getTitle())
                .setText(R.id.microAppSubTitle, microApplyEntity.getSubTitle());
    }
}
