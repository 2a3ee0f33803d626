/*
 * Binds Approve items into rows of a load-more list. Each row shows the approval name, the score
 * as both a star bar and text, the on-site visit limit and the department. A transaction label is
 * enabled or greyed out depending on whether the item has a mobile terminal URL. The context is
 * used only to look up colours.
 */
package app.list.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.matters.Approve;
import com.galvilor.ServiceOfHunanGov.widget.RatingBar;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ApproveAdapter extends BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {
    public Context context;

    public ApproveAdapter(int layoutResId, List<Approve> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        Approve approve=(Approve) o;
        RatingBar ratingBar=holder.getView(R.id.matterRatingBar);
        ratingBar.setClickAble(false);
        ratingBar.setStarMark(approve.getApproveScore());
        TextView matterTransaction=holder.getView(R.id.matterTransaction);
        // Both branches set the enabled state and the colour because row views are reused. Setting
        // them in only one branch would leave a recycled row showing the previous item's state.
        if(approve.getMobileterminalurl()==null){
            matterTransaction.setEnabled(false);
            matterTransaction.setTextColor(context.getResources().getColor(R.color.gainsboro));
        }else{
            matterTransaction.setEnabled(true);
            matterTransaction.setTextColor(context.getResources().getColor(R.color.themeColor));

        }
        // The scene text wraps the min sequence value, so a value of 1 gives "最多跑1次现场" (at most
        // one on-site trip).
        holder.setText(R.id.matterTitle,approve.getApproveName())
                .setText(R.id.matterScore,new StringBuilder().append(approve.getApproveScore()).toString())
                .setText(R.id.matterSceneContent,new StringBuilder().append("最多跑").append(approve.getMinSeq()).append("次现场").toString())
                .setText(R.id.matterDepartment,approve.getXzssDepName());

    }
}
