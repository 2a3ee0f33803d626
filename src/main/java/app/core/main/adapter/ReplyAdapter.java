/*
 * Binds each reply to a row with an avatar, the author's name, the content and the time. The
 * avatar depends on who replied, and LoadRepliesCallback drives the load-more module.
 */
package app.core.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.UserReplyVo;

import java.util.List;

/**
 * 回复列表：replyType "1" 为用户本人的回复，显示用户头像；其余为工作人员的回复
 */
public class ReplyAdapter extends BaseQuickAdapter implements LoadMoreModule {

    // 当前用户头像资源Id，0 表示没有
    public int headIconRes;

    public ReplyAdapter(int layoutResId, List<UserReplyVo> data, int headIconRes) {
        super(layoutResId, data);
        this.headIconRes = headIconRes;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        UserReplyVo reply = (UserReplyVo) o;
        boolean mine = "1".equals(reply.getReplyType());
        // Example: replyType "1" with headIconRes set shows that icon; replyType "1" with 0, or
        // any other type, falls back to the launcher icon.
        holder.setImageResource(R.id.replyHead, mine && headIconRes != 0 ? headIconRes : R.mipmap.ic_launcher)
                .setText(R.id.replyName, reply.getReplyUserName())
                .setText(R.id.replyContent, reply.getReplyContent())
                .setText(R.id.replyTime, reply.getReplyCreateTime());
    }
}
