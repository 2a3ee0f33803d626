/*
 * Binds each complaint to one row, filling in its title, content, creation time and reply count.
 * Implementing LoadMoreModule gives the adapter the load-more module that LoadComplaintsCallback
 * drives.
 */
package app.core.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserMsgComplaint;

import java.util.List;

/**
 * 我的投诉列表：标题、内容、发布时间和回复数
 */
public class ComplaintAdapter extends BaseQuickAdapter implements LoadMoreModule {

    public ComplaintAdapter(int layoutResId, List<UserMsgComplaint> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // The raw adapter hands over items as Object, so the list must hold only UserMsgComplaint
        // entries or this cast fails.
        UserMsgComplaint complaint = (UserMsgComplaint) o;
        holder.setText(R.id.complaintTitle, complaint.getMsgTitle())
                .setText(R.id.complaintContent, complaint.getMsgContent())
                .setText(R.id.complaintTime, complaint.getCreateTime())
                .setText(R.id.complaintReplyNum, "回复 " + complaint.getReplyNum());
    }
}
