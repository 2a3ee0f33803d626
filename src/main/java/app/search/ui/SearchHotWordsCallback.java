/*
 * Turns a decoded list of hot search words into tags in the search screen's flow layout. Tapping a
 * tag puts its word in the search box, moves the cursor to the end and runs the search through the
 * activity.
 */
package app.search.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common.DecodedResponseCallback;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.search.SearchActivity;
import com.zhy.view.flowlayout.FlowLayout;

import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.TagAdapter;

import java.lang.reflect.Type;
import java.util.List;

public class SearchHotWordsCallback extends DecodedResponseCallback<List<String>> {
    public final SearchActivity activity;

    public SearchHotWordsCallback(SearchActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<List<String>> httpResponse) {
        //热门数据
        final List<String> hotWords = httpResponse.body();
        // The words are copied into an array because both the tag adapter and the click handler
        // look words up by position.
        final String[] strings = new String[hotWords.size()];
        for (int i = 0; i < hotWords.size(); i++) {
            strings[i] = hotWords.get(i);
        }
        TagAdapter flowAdapter = new TagAdapter(strings) {
            @Override
            public View getView(FlowLayout parent, int position, Object item) {
                String s = (String) item;
                // Inflating with the flow layout as parent, but without attaching, gives the tag
                // proper layout params while leaving the flow layout to add the view itself.
                TextView textView = (TextView) LayoutInflater.from(activity.context).inflate(R.layout.layout_flow_bt,
                        activity.searchFlowLayout, false);
                textView.setText(s);
                return textView;
            }
        };
        activity.searchFlowLayout.setAdapter(flowAdapter);
        // The click position indexes the same array the tags were built from, so the text searched
        // always matches the tag tapped.
        activity.searchFlowLayout.setOnTagClickListener((view, position, parent) -> {
            activity.etSearch.setText(strings[position]);
            // The cursor goes after the last character, so further typing appends to the word.
            activity.etSearch.setSelection(strings[position].length());
            activity.performSearch(strings[position]);
            return false;
        });
    }

}
