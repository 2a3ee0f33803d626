/*
 * Captures the generic type List<DictAreaVo> by subclassing Gson's TypeToken, so the full
 * parameterized type can be read at runtime.
 */
package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterTypeActivity;
import com.galvilor.ServiceOfHunanGov.entity.matters.DictAreaVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CityListTypeToken extends TypeToken<List<DictAreaVo>> {

    public CityListTypeToken(MatterTypeActivity activity) {
    }
}
