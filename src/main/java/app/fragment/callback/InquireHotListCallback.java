/*
 * Shows the hot-matters response as a vertical list in the fragment's hotRecyclerView. A tap on an
 * item opens MatterGuideActivity for that matter's approve id. A fresh adapter and layout manager
 * are built on each success.
 */
package app.fragment.callback;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.InquireFragment;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.entity.InquireHotMatters;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.list.adapter.HotMatterAdapter;
import app.common.DecodedResponseCallback;
import app.ui.common.ClickAnimator;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class InquireHotListCallback extends DecodedResponseCallback<List<InquireHotMatters>> {

    public final InquireFragment inquireFragment;

    public InquireHotListCallback(InquireFragment inquireFragment, Type type) {
        super(type);
        this.inquireFragment = inquireFragment;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<List<InquireHotMatters>> response) {
        // The body is used without a null check, and the adapter and the click handler below both
        // hold this same list object.
        List<InquireHotMatters> mInquireHotLists = response.body();
        com.chad.library.adapter.base.BaseQuickAdapter adapter = new HotMatterAdapter(R.layout.item_recycle_popular, mInquireHotLists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(inquireFragment.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        // Fixed size tells RecyclerView that item changes will not resize the view, and the
        // nested-scroll switch lets the parent container do the scrolling.
        inquireFragment.hotRecyclerView.setHasFixedSize(true);
        inquireFragment.hotRecyclerView.setNestedScrollingEnabled(false);
        inquireFragment.hotRecyclerView.setLayoutManager(linearLayoutManager);
        inquireFragment.hotRecyclerView.setItemAnimator(new DefaultItemAnimator());
        inquireFragment.hotRecyclerView.setAdapter(adapter);
        // The click position indexes mInquireHotLists, the list given to the adapter, and
        // navigation waits for the ClickAnimator callback to run.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> ClickAnimator.startClickAnimation(view, inquireFragment.activity, (animation) -> {
            InquireHotMatters inquireHotMatters = mInquireHotLists.get(position);
            Intent intent = new Intent(inquireFragment.activity, MatterGuideActivity.class);
            // The detail screen receives only the approve id under the key "id".
            intent.putExtra("id", inquireHotMatters.getApproveId());
            inquireFragment.startActivity(intent);
        }));
    }

}
