package app.search.ui;

import com.galvilor.ServiceOfHunanGov.activity.search.SearchActivity;

import h.i.b.d0.a;

import java.util.List;

/**
 * Subclassed so the List<String> type argument survives erasure in the generic superclass
 * signature.
 */
public class SearchHistoryTypeToken extends a<List<String>> {
    public SearchHistoryTypeToken(SearchActivity activity) {
    }
}
