/*
 * Reads a collect-status reply. Only for code "0" with non-null data does it Base64-decode the
 * data and hand the parsed boolean to CommonUtils.collectStatusCallback. Other replies and request
 * errors reach no listener from this class.
 */
package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import e.t.CommonUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public final class CollectStatusCallback extends StringCallback {
    @Override
    public void onSuccess(Response<String> httpResponse) {
        Gson gson = new Gson();
        ResponseBean responseBean = gson.fromJson(httpResponse.body(), ResponseBean.class);
        if (("0".equals(responseBean.getCode()))
                && (responseBean.getData() != null)) {
            CommonUtils.log("d", "CollectActivityTAG", responseBean.getData());
            // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
            // decoded text reads as false.
            boolean bl = Boolean.parseBoolean(Base64Util.decode(responseBean.getData()));
            if (bl){
                CommonUtils.log("d", "CollectActivityTAG", "true");
            }else {
                CommonUtils.log("d", "CollectActivityTAG", "false");

            }
            CommonUtils.collectStatusCallback.onBooleanResult(bl);
        }
    }


}
