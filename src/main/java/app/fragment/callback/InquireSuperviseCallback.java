/*
 * Lays out the supervise entries returned by the server as a seven-column grid in
 * superviseRecyclerView. A tap opens ApplyWebActivity with that entry's apply id, flagship URL and
 * flagship name. The grid spacing decoration is added only once for the life of the view.
 */
package app.fragment.callback;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.InquireFragment;
import com.galvilor.ServiceOfHunanGov.entity.InquireSupervise;

import app.list.adapter.SuperviseAdapter;
import app.common.DecodedResponseCallback;
import app.ui.common.ClickAnimator;
import app.ui.decoration.GridSpaceDecoration;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class InquireSuperviseCallback extends DecodedResponseCallback<List<InquireSupervise>> {

    public final InquireFragment inquireFragment;

    public InquireSuperviseCallback(InquireFragment inquireFragment, Type type) {
        super(type);
        this.inquireFragment = inquireFragment;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<List<InquireSupervise>> response) {
        // The body is used directly; the adapter and the click handler share this one list.
        List<InquireSupervise> inquireSuperviseList = response.body();

        com.chad.library.adapter.base.BaseQuickAdapter adapter = new SuperviseAdapter(R.layout.item_recycle_supervise, inquireSuperviseList, inquireFragment.activity);
        // The 7 here is the span count, so entries fill rows seven wide: 10 entries take two rows,
        // with 7 in the first row and 3 in the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(inquireFragment.activity, 7);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);

        inquireFragment.superviseRecyclerView.setHasFixedSize(true);
        inquireFragment.superviseRecyclerView.setNestedScrollingEnabled(false);
        inquireFragment.superviseRecyclerView.setLayoutManager(gridLayoutManager);
        // The decoration is built on every call but attached only while the view has no
        // decorations, so a reload reuses the first one.
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(30, 10);
        if (inquireFragment.superviseRecyclerView.getItemDecorationCount() == 0) {
            inquireFragment.superviseRecyclerView.addItemDecoration(gridSpaceDecoration);
        }
        inquireFragment.superviseRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, i) -> {
            ClickAnimator.startClickAnimation(view, inquireFragment.activity, (animation) -> {
                // The index i comes from the adapter and is read from inquireSuperviseList, the
                // list the adapter was given.
                InquireSupervise inquireSupervise = inquireSuperviseList.get(i);
                Intent intent = new Intent(inquireFragment.activity, ApplyWebActivity.class);
                intent.putExtra("applyId", inquireSupervise.getApplyId());
                // The flagship URL and name travel under the keys "applyUrl" and "applyName",
                // alongside "applyId".
                intent.putExtra("applyUrl", inquireSupervise.getFlagshipUrl());
                intent.putExtra("applyName", inquireSupervise.getFlagshipName());
                inquireFragment.startActivity(intent);
            });
        });
    }

}
