/*
 * Binds QueryService categories into rows, each with a title, a cross-faded category icon and a
 * nested four-column grid of that category's apps. Each bind builds a fresh SubscriptionAdapter
 * over the category's apply list. It also sets a click listener, run as a ClickAnimator callback,
 * that opens ApplyCategoryActivity for a "更多" entry and otherwise passes the app to
 * CommonUtils.openApply. The grid and the click lookup read the same applyVoList, so a position
 * from the inner adapter indexes that list directly.
 */
package app.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyCategoryActivity;
import com.galvilor.ServiceOfHunanGov.entity.MicroApply;
import com.galvilor.ServiceOfHunanGov.entity.QueryService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.common.ClickAnimator;
import app.ui.decoration.GridSpaceDecoration;
import e.t.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 服务分类列表，每项含该分类下的应用网格
 */
public class WorkAppAdapter extends BaseQuickAdapter {

    public Context context;

    public WorkAppAdapter(int layoutResId, List<QueryService> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        QueryService queryService=(QueryService)o;
        holder.setText(R.id.workAppTitle,queryService.getCategoryName());
        ImageView workAppIcon=holder.getView(R.id.workAppIcon);
        // The fallback image covers a null category icon and the error image covers a failed load;
        // no placeholder is set.
        RequestOptions options = new RequestOptions()
                .fallback(R.mipmap.icon_apply_do_not_use)
                .error(R.mipmap.icon_apply_do_not_use);
        Glide.with(context).load(queryService.getCategoryIcon())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(700))
                .into(workAppIcon);

        RecyclerView workAppRecyclerView=holder.getView(R.id.workAppRecyclerView);
        // A new inner adapter and layout manager are set on every bind because the nested
        // RecyclerView belongs to a recycled row and must show this row's category.
        BaseQuickAdapter adapter=new SubscriptionAdapter(R.layout.item_recycle_apply2,queryService.getApplyVoList(),context);
        workAppRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
        // The decoration is added only when none exists, because recycled rows keep their
        // decorations and each bind would otherwise stack another GridSpaceDecoration on the same
        // view.
        if(workAppRecyclerView.getItemDecorationCount()<=0){
            workAppRecyclerView.addItemDecoration(new GridSpaceDecoration(15,10));
        }
        workAppRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position)->ClickAnimator.startClickAnimation(view,context,animation -> {
            // List elements are cast to MicroApply. The lambda captures this row's queryService,
            // so the lookup reads the category that was bound.
            MicroApply application=(MicroApply)queryService.getApplyVoList().get(position);
            // “更多”项打开该分类的完整应用列表
            if("更多".equals(application.getApplyName())){
                Intent intent=new Intent(context, ApplyCategoryActivity.class);
                intent.putExtra("applyCategoryId",queryService.getApplyCategoryId());
                intent.putExtra("applyCategoryType", "1");
                intent.putExtra("applyCategoryName",queryService.getCategoryName());
                context.startActivity(intent);
            }else{
                CommonUtils.openApply(application,context);
            }
        }));

    }



}
