/*
 * Applies a dictionary entry to the matter list screen. On success it stores the entry's code as
 * typeCode, shows its value in mattype and reloads from page 1. On failure it shows an error toast
 * through MatterActivity.showError.
 */
package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterActivity;
import com.galvilor.ServiceOfHunanGov.entity.matters.DictSysVo;

import app.common.ResponseCallback;
import app.ui.common.ToastHelper;
import com.lzy.okgo.model.Response;

public class MatterDictCallback extends ResponseCallback<DictSysVo> {
    private final MatterActivity activity;

    public MatterDictCallback(MatterActivity activity, Class<DictSysVo> beanClass) {
        super(beanClass);
        this.activity = activity;
    }

    @Override
    public void onBusinessFailure(String responseCode, String msg, Response<DictSysVo> response) {
        MatterActivity.showError(activity, ToastHelper.ToastState.error, "事项列表获取失败请稍后重试");
    }

    @Override
    public void onBusinessSuccess(String responseCode, String msg, Response<DictSysVo> response) {
        DictSysVo data = response.body();
        activity.typeCode = data.getDictCode();
        activity.mattype.setText(data.getDictValue());
        // Runs only after typeCode and the label are updated.
        activity.loadPage(1, true);
    }
}
