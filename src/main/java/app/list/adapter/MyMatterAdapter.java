/*
 * Binds GetUserApprovesVo items into rows of a load-more list showing the approval name, project
 * state, organisation name and acceptance time. Items must be of that type, or the cast in convert
 * fails.
 */
package app.list.adapter;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.matters.GetUserApprovesVo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyMatterAdapter extends BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {

    public MyMatterAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        GetUserApprovesVo getUserApprovesVo=(GetUserApprovesVo)o;
        // The project state is appended into a StringBuilder, so whatever value it holds is shown
        // in its string form.
        holder.setText(R.id.myMatterName,getUserApprovesVo.getApprove_name())
        .setText(R.id.myMatterState,new StringBuilder().append(getUserApprovesVo.getProject_state()).toString())
                .setText(R.id.myMatterDepartment,getUserApprovesVo.getOrg_name())
                .setText(R.id.myMatterTime,getUserApprovesVo.getAccept_time());
    }
}
