/*
 * Shows past searches as a list, each item putting its search name in history_tv. Items must be
 * SearchHistory objects, or the cast in convert fails.
 */
package app.list.adapter;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.SearchHistory;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter {

    public SearchHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        SearchHistory searchHistory = (SearchHistory) o;

        holder.setText(R.id.history_tv,searchHistory.getSearchName());
    }
}
