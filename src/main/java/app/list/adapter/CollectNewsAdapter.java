/*
 * Renders collected news items as list rows with pagination support. Each row loads a thumbnail
 * through Glide with rounded corners, a fixed decode size and a cross-fade, then sets the title,
 * subtitle and update time.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserCollection;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CollectNewsAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public Context context;


    public CollectNewsAdapter(int layoutResId, List<UserCollection> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be UserCollection objects, or the cast throws.
        final UserCollection userCollection = (UserCollection) item;
        ImageView collect_news_icon = helper.getView(R.id.collect_news_icon);

        // Rounds the corners with a 15-pixel radius and asks Glide for a 300×300 image, whatever
        // the view's size. No placeholder or error image is set.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(15))
                .override(300, 300);

        // Each newly loaded thumbnail fades in over 700 ms.
        Glide.with(context).load(userCollection.getTargetIcon()).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(700))
                .into(collect_news_icon);
        // The update time goes into the view with the comment id, unformatted.
        helper.setText(R.id.collect_news_title, userCollection.getTargetName())
                .setText(R.id.collect_news_issue, userCollection.getTargetSubTitle())
                .setText(R.id.collect_news_comment, userCollection.getUpdateTime());
    }
}
