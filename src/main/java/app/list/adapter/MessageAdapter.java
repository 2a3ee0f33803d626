/*
 * Binds MessageRecord items into rows of a load-more list with an icon, creation date, message
 * text and title. Icons get 12-pixel rounded corners and a 500 ms cross-fade, loaded through Glide
 * tied to the given context.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.MessageRecord;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public Context context;

    public MessageAdapter(int layoutResId, List<MessageRecord> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        MessageRecord messageRecord = (MessageRecord) o;

        ImageView img = holder.getView(R.id.msgIcon);

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12));
        // A null or empty icon falls back to the launcher icon. Because "".equals(null) is false,
        // the null check that follows decides that case.
        if (!"".equals(messageRecord.getIcon()) && messageRecord.getIcon() != null) {
            Glide.with(context).load(messageRecord.getIcon()).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(img);
        } else {
            Glide.with(context).load(R.mipmap.ic_launcher).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(img);
        }

        // createTime is read as milliseconds since the epoch and formatted as a day in the
        // device's time zone, so 86400000 shows "1970-01-02" under UTC. A new formatter is built
        // on each bind.
        holder.setText(R.id.msgTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(messageRecord.getCreateTime())))
                .setText(R.id.msgContent, messageRecord.getMessage())
                .setText(R.id.msgTitle, messageRecord.getTitle());
    }
}
