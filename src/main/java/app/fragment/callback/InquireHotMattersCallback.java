/*
 * Loads a page of the fragment's history matters into a two-column grid. The rows are copied into
 * the fragment's shared hotMatters list, which both the adapter and the click handler read. A
 * total of zero, or a business failure, instead shows the notAvailable text with a message.
 */
package app.fragment.callback;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.InquireFragment;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.entity.InquireHotMatters;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.list.adapter.HotMatterAdapter;
import app.common.DecodedResponseCallback;
import app.ui.common.ClickAnimator;
import app.ui.decoration.GridSpaceDecoration;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

public class InquireHotMattersCallback extends DecodedResponseCallback<PagingBean<InquireHotMatters>> {

    public final InquireFragment inquireFragment;

    public InquireHotMattersCallback(InquireFragment inquireFragment, Type type) {
        super(type);
        this.inquireFragment = inquireFragment;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<PagingBean<InquireHotMatters>> response) {
        PagingBean<InquireHotMatters> mHotMatters = response.body();
        // The check uses getTotal(), not the size of getData(). With a total of 0, only the
        // message is shown and the grid keeps whatever it displayed before.
        if (mHotMatters.getTotal() == 0) {
            inquireFragment.notAvailable.setText("暂无历史事项");
            inquireFragment.notAvailable.setVisibility(View.VISIBLE);
        } else {
            // The shared list is cleared before it is refilled, so each load replaces earlier rows
            // rather than appending to them.
            inquireFragment.hotMatters.clear();

            inquireFragment.notAvailable.setVisibility(View.GONE);
            inquireFragment.hotMatters.addAll(mHotMatters.getData());
            // The new adapter is stored on the fragment, so the fragment can reach the adapter
            // that is currently bound.
            inquireFragment.adapter = new HotMatterAdapter(R.layout.item_recycle_popular, inquireFragment.hotMatters);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(inquireFragment.activity, 2);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);

            inquireFragment.recordRecyclerView.setHasFixedSize(true);
            inquireFragment.recordRecyclerView.setNestedScrollingEnabled(false);
            inquireFragment.recordRecyclerView.setLayoutManager(gridLayoutManager);
            // The spacing decoration is added only when the view has none yet, so repeated loads
            // do not add spacing again.
            if (inquireFragment.recordRecyclerView.getItemDecorationCount() <= 0) {
                GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(0, 10);
                inquireFragment.recordRecyclerView.addItemDecoration(gridSpaceDecoration);
            }
            inquireFragment.recordRecyclerView.setItemAnimator(new DefaultItemAnimator());
            inquireFragment.recordRecyclerView.setAdapter(inquireFragment.adapter);
            inquireFragment.adapter.setOnItemClickListener((adapter, view, position) -> {
                ClickAnimator.startClickAnimation(view, inquireFragment.activity, (animation) -> {
                    // The click reads from inquireFragment.hotMatters, the list the adapter was
                    // built on, so position n maps to the nth row of the current load.
                    InquireHotMatters inquireHotMatters = inquireFragment.hotMatters.get(position);
                    Intent intent = new Intent(inquireFragment.activity, MatterGuideActivity.class);
                    intent.putExtra("id", inquireHotMatters.getApproveId());
                    inquireFragment.startActivity(intent);
                });
            });
        }
    }

    @Override
    public void onBusinessFailure(String code, String message, Response<PagingBean<InquireHotMatters>> response) {
        // On failure the grid is left as it was, and only the message text is changed and shown.
        inquireFragment.notAvailable.setText("加载失败");
        inquireFragment.notAvailable.setVisibility(View.VISIBLE);
    }
}
