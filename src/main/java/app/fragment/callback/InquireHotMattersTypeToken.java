/*
 * Captures PagingBean<InquireHotMatters> as a Gson generic type; the fragment argument is not
 * used.
 */
package app.fragment.callback;

import com.galvilor.ServiceOfHunanGov.activity.home.fragment.InquireFragment;
import com.galvilor.ServiceOfHunanGov.entity.InquireHotMatters;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;

import com.google.gson.reflect.TypeToken;

public class InquireHotMattersTypeToken extends TypeToken<PagingBean<InquireHotMatters>> {

    public InquireHotMattersTypeToken(InquireFragment inquireFragment) {
    }
}
