/*
 * Binds News items into rows of a load-more list with a rounded thumbnail, title, source name and
 * deploy time. The thumbnail is one of three images: a fixed local image, the remote icon, or a
 * second local image. All three use 15-pixel rounded corners, a 300×300 size override and a 700 ms
 * cross-fade.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.news.News;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public Context context;

    public NewsAdapter(int layoutResId, List<News> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        News news = (News) o;

        ImageView img = holder.getView(R.id.news_icon);
        // override(300, 300) makes Glide decode at that fixed size rather than at the view's
        // measured size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15)).override(300, 300);
        // Category type "2" always uses icon_news2, even when the item has an icon URL. Other
        // categories use the URL when it is non-null and non-empty, and icon_news1 otherwise.
        if ("2".equals(news.getCategoryType())) {
            Glide.with(context)
                    .load(R.mipmap.icon_news2)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(700))
                    .into(img);
        } else if (!"".equals(news.getIcon()) && news.getIcon() != null) {
            Glide.with(context)
                    .load(news.getIcon())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(700))
                    .into(img);
        } else {
            Glide.with(context)
                    .load(R.mipmap.icon_news1)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(700))
                    .into(img);
        }

        holder.setText(R.id.news_title, news.getTitle());
        holder.setText(R.id.news_issue,news.getSourceName());
        holder.setText(R.id.news_comment, news.getDeploytime());
    }
}
