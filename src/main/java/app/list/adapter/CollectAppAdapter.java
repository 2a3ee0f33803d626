/*
 * Renders a user's collected apps as list rows with pagination support. For each UserCollection it
 * sets a read-only star rating, loads a round icon with Glide, and fills in the name, subtitle,
 * version, update time and numeric score.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserCollection;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * LoadMoreModule lets the owning screen append further pages of collections to this adapter.
 */
public class CollectAppAdapter extends BaseQuickAdapter implements LoadMoreModule {


    public Context context;

    public CollectAppAdapter(int layoutResId, List<UserCollection> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        // Items must be UserCollection objects; any other type fails here with a
        // ClassCastException.
        UserCollection userCollection = (UserCollection) item;

        RatingBar collectAppRatingBar = helper.getView(R.id.collectAppRatingBar);
        // The same target score drives both the stars here and the grade text set below, so the
        // two always agree.
        collectAppRatingBar.setStarMark(userCollection.getTargetScore());
        // Turned off so the row only displays the score and a tap cannot change it.
        collectAppRatingBar.setClickAble(false);
        //获取组件
        ImageView collectAppIcon = helper.getView(R.id.collectAppIcon);
        //Glide 请求
        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_apply_do_not_use)
                .fallback(R.mipmap.icon_apply_do_not_use)
                .error(R.mipmap.icon_apply_do_not_use);
        // The options crop the icon to a circle and use the same mipmap in three cases: while
        // loading, when the icon URL is null (fallback), and when the load fails (error).
        Glide.with(context).load(userCollection.getTargetIcon()).apply(options).into(collectAppIcon);

        // The update time is shown after a fixed label, and the score is converted with
        // String.valueOf, so a score of 4.5 shows as "4.5".
        helper.setText(R.id.collectAppName, userCollection.getTargetName())
                .setText(R.id.collectAppDescribe, userCollection.getTargetSubTitle())
                .setText(R.id.collectAppVersion, userCollection.getTargetVersion())
                .setText(R.id.collectAppUpdateTime, new StringBuilder().append("更新时间：").append(userCollection.getUpdateTime()).toString())
                .setText(R.id.collectAppGrade, String.valueOf(userCollection.getTargetScore()));
    }
}
