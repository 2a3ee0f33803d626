/*
 * Captures the generic type List<NewsCategory> through Gson's TypeToken so a response can be
 * parsed into that list. The activity argument is ignored.
 */
package app.news.ui;

import com.galvilor.ServiceOfHunanGov.activity.news.NewsActivity;
import com.galvilor.ServiceOfHunanGov.entity.news.NewsCategory;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NewsCategoryTypeToken extends TypeToken<List<NewsCategory>> {
    public NewsCategoryTypeToken(NewsActivity activity) {
    }
}
