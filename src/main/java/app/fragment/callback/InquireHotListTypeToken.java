package app.fragment.callback;

import com.galvilor.ServiceOfHunanGov.activity.home.fragment.InquireFragment;
import com.galvilor.ServiceOfHunanGov.entity.InquireHotMatters;

import h.i.b.d0.a;

import java.util.List;

/**
 * Holds List<InquireHotMatters> as its superclass type argument so it can be read at runtime.
 */
public class InquireHotListTypeToken extends a<List<InquireHotMatters>> {

    public InquireHotListTypeToken(InquireFragment inquiryFragment) {
    }
}
