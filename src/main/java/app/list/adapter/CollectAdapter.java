/*
 * Binds collected ElasticsearchSearch entries into rows of a load-more list. Each row shows a
 * read-only star bar, score text, a type label chosen from the target type code, the name,
 * subtitle, version and update time, and a circular icon loaded by Glide. For type "1" the version
 * string is normalised on the entity itself before it is shown.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.ElasticsearchSearch;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {
    public Context context;

    public CollectAdapter(int layoutResId, List<ElasticsearchSearch> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        ElasticsearchSearch elasticsearchSearch = (ElasticsearchSearch) o;

        RatingBar collect_item_ratingBar = holder.getView(R.id.collect_item_ratingBar);
        ImageView collect_item_icon = holder.getView(R.id.collect_item_icon);
        QMUIRoundButton collect_item_cancel = holder.getView(R.id.collect_item_cancel);
        collect_item_ratingBar.setStarMark(elasticsearchSearch.getTargetScore());
        collect_item_ratingBar.setClickAble(false);

        // The target type is compared as a string, and any code other than "1" to "4" shows "未知"
        // (unknown).
        switch (elasticsearchSearch.getTargetType()) {
            // 1-事项 2-应用 3、4-新闻
            case "1": collect_item_cancel.setText("事项");
                // A version with no dot gets ".0.0", so "3" becomes "3.0.0" while "1.2" is kept.
                // The result is written back to the entity, so a later rebind sees the dot and
                // does not append again.
                elasticsearchSearch.setTargetVersion(elasticsearchSearch.getTargetVersion().contains(".")
                        ? elasticsearchSearch.getTargetVersion()
                        : elasticsearchSearch.getTargetVersion()+".0.0");
                break;
            case "2": collect_item_cancel.setText("应用");break;
            case "3": collect_item_cancel.setText("新闻");break;
            case "4": collect_item_cancel.setText("新闻");break;
            default: collect_item_cancel.setText("未知");break;
        }

        // Appending the score to "" turns it into a String for the text view.
        holder.setText(R.id.collect_item_name, elasticsearchSearch.getTargetName())
                .setText(R.id.collect_item_describe, elasticsearchSearch.getTargetSubTitle())
                .setText(R.id.collect_item_version, elasticsearchSearch.getTargetVersion())
                .setText(R.id.collect_item_updateTime, elasticsearchSearch.getUpdateTime())
                .setText(R.id.collect_item_grade, elasticsearchSearch.getTargetScore()+"");

        // One image serves all three cases: placeholder while loading, fallback when the icon
        // model is null, and error when the load fails. CircleCrop crops the bitmap to a circle.
        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_apply_do_not_use)
                .fallback(R.mipmap.icon_apply_do_not_use)
                .error(R.mipmap.icon_apply_do_not_use);

        Glide.with(context).load(elasticsearchSearch.getTargetIcon())
                .apply(options)
                .into(collect_item_icon);
    }
}
