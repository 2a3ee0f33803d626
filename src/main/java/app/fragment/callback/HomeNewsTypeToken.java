/*
 * Captures List<News> as a Gson generic type through its superclass; the fragment argument is
 * ignored.
 */
package app.fragment.callback;

import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.entity.news.News;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HomeNewsTypeToken extends TypeToken<List<News>> {

    public HomeNewsTypeToken(HomeFragment homeFragment) {
    }
}
