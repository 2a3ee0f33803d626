/*
 * Captures the generic type List<ApproveMaterialsResult> by subclassing Gson's TypeToken, so the
 * full parameterized type can be read at runtime.
 */
package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.entity.matters.ApproveMaterialsResult;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MaterialsTypeToken extends TypeToken<List<ApproveMaterialsResult>> {

    public MaterialsTypeToken(MatterGuideActivity activity) {
    }
}
