/*
 * Captures List<InquireSupervise> as a Gson generic type; the constructor ignores its fragment
 * argument.
 */
package app.fragment.callback;

import com.galvilor.ServiceOfHunanGov.activity.home.fragment.InquireFragment;
import com.galvilor.ServiceOfHunanGov.entity.InquireSupervise;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class InquireSuperviseTypeToken extends TypeToken<List<InquireSupervise>> {
    public InquireSuperviseTypeToken(InquireFragment inquireFragment) {
    }
}
