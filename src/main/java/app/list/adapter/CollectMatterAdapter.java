/*
 * Renders collected service matters as list rows with pagination support. Each row shows a
 * read-only star score, a "handle" button that is enabled only when the collection has a target
 * URL, the matter name, the score as text, a visit-count line and the subtitle.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserCollection;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CollectMatterAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public Context context;

    public CollectMatterAdapter(int layoutResId, List<UserCollection> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final UserCollection userCollection = (UserCollection) item;
        RatingBar ratingBar = helper.getView(R.id.collectMatterRatingBar);
        // The stars are display-only, so taps do not change the stored score.
        ratingBar.setClickAble(false);
        //设置评分
        ratingBar.setStarMark(userCollection.getTargetScore());
        TextView textViewHandle = helper.getView(R.id.collectMatterHandle);
        // Only a null URL disables the button; an empty string still counts as present and enables
        // it.
        if (userCollection.getTargetUrl() == null) {
            //不可点击；收藏实体内地址为空
            textViewHandle.setEnabled(false);
            // A disabled row is greyed with gainsboro, and an enabled one uses the theme colour.
            // Both branches set enabled state and colour because rows are reused.
            textViewHandle.setTextColor(context.getResources().getColor(R.color.gainsboro));
        } else {
            //显示办理；收藏实体内地址 不为空
            textViewHandle.setEnabled(true);
            textViewHandle.setTextColor(context.getResources().getColor(R.color.themeColor));
        }
        // The content line wraps minSeq in fixed text, so a minSeq of 1 reads 最多跑1次现场. The score
        // becomes text through "" concatenation.
        helper.setText(R.id.collectMatterTitle, userCollection.getTargetName())
                .setText(R.id.collectMatterScore, "" + userCollection.getTargetScore())
                .setText(R.id.collectMatterContent, new StringBuilder().append("最多跑").append(userCollection.getMinSeq()).append("次现场").toString())
                .setText(R.id.collectMatterDepartment, userCollection.getTargetSubTitle());
    }
}
