/*
 * Renders subscribed MicroApply entries as compact rows with only a round icon and the app name.
 * The icon load uses the same Glide options as the micro-app list.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.MicroApply;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SubscriptionAdapter extends BaseQuickAdapter {
    public Context context;

    public SubscriptionAdapter(int layoutResId, List<MicroApply> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be MicroApply objects, or the cast throws.
        MicroApply microApply = (MicroApply) item;
        // The views are fetched through the holder, which looks them up in the row's layout, so
        // the layout must contain both ids.
        ImageView imgSubscription = helper.getView(R.id.subscription_icon);
        TextView tvSubscriptionTitle = helper.getView(R.id.subscription_title);

        // A null URL shows the fallback mipmap, a failed load shows the same mipmap as the error
        // image, and the result is cropped to a circle.
        RequestOptions options = new RequestOptions()
                .fallback(R.mipmap.icon_apply_do_not_use)
                .error(R.mipmap.icon_apply_do_not_use)
                .circleCrop();

        Glide.with(context).load(microApply.getApplyIcon()).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(700))
                .into(imgSubscription);

        // Only the name is shown; the subtitle is not used in this row.
        tvSubscriptionTitle.setText(microApply.getApplyName());
    }
}
