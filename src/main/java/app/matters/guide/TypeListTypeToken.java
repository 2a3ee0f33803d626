/*
 * Captures the generic type List<DictSysVo> by subclassing Gson's TypeToken, so the full
 * parameterized type can be read at runtime.
 */
package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterTypeActivity;
import com.galvilor.ServiceOfHunanGov.entity.matters.DictSysVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TypeListTypeToken extends TypeToken<List<DictSysVo>> {
    public TypeListTypeToken(MatterTypeActivity activity) {
    }
}
