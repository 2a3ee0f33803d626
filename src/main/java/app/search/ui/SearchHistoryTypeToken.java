/*
 * Captures the generic type List<String> through Gson's TypeToken so the saved search history can
 * be parsed. The activity argument is ignored.
 */
package app.search.ui;

import com.galvilor.ServiceOfHunanGov.activity.search.SearchActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SearchHistoryTypeToken extends TypeToken<List<String>> {
    public SearchHistoryTypeToken(SearchActivity activity) {
    }
}
