/*
 * Captures List<InquireHotMatters> as a Gson generic type via its superclass; the constructor
 * ignores its fragment parameter.
 */
package app.fragment.callback;

import com.galvilor.ServiceOfHunanGov.activity.home.fragment.InquireFragment;
import com.galvilor.ServiceOfHunanGov.entity.InquireHotMatters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class InquireHotListTypeToken extends TypeToken<List<InquireHotMatters>> {

    public InquireHotListTypeToken(InquireFragment inquiryFragment) {
    }
}
