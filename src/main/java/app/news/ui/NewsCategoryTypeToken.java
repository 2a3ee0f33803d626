package app.news.ui;

import com.galvilor.ServiceOfHunanGov.activity.news.NewsActivity;
import com.galvilor.ServiceOfHunanGov.entity.news.NewsCategory;

import h.i.b.d0.a;

import java.util.List;

/**
 * Subclassed so the List<NewsCategory> type argument survives erasure in the generic superclass
 * signature.
 */
public class NewsCategoryTypeToken extends a<List<NewsCategory>> {
    public NewsCategoryTypeToken(NewsActivity activity) {
    }
}
