/*
 * Renders MicroApply entries as list rows: a round icon loaded by Glide, with a default mipmap for
 * null or failed URLs and a 700 ms cross-fade, plus the app name and subtitle.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.MicroApply;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MicroApplyAdapter extends BaseQuickAdapter {
    public Context context;

    public MicroApplyAdapter(int layoutResId, List<MicroApply> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be MicroApply objects, or the cast throws.
        MicroApply microApply = (MicroApply) item;

        ImageView microAppIcon = helper.getView(R.id.microAppIcon);

        // The fallback image is used when the icon URL is null, and the error image when loading
        // fails. Both are the same mipmap, and circleCrop makes the result round.
        RequestOptions options = new RequestOptions()
                .fallback(R.mipmap.icon_apply_do_not_use)
                .error(R.mipmap.icon_apply_do_not_use)
                .circleCrop();
        // The 700 ms cross-fade plays only when an image is actually loaded into the view.
        Glide.with(context).load(microApply.getApplyIcon()).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(700))
                .into(microAppIcon);
        // Name and subtitle are bound after the image request starts; the load runs
        // asynchronously, so this order does not delay the text.
        helper.setText(R.id.microAppTitle, microApply.getApplyName())
                .setText(R.id.microAppSubTitle, microApply.getSubTitle());
    }
}
