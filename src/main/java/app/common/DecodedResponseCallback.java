/*
 * Converts an OkGo HTTP response into a typed bean, where the JSON envelope holds code, message
 * and data and data is Base64-encoded JSON, then routes the outcome to business callbacks.
 * convertResponse stores the three envelope values in fields and returns null unless code is "0".
 * onSuccess then reads that stored code to choose onBusinessSuccess or onBusinessFailure, so each
 * instance carries the state of one request.
 */
package app.common;

import e.t.CommonUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import app.ui.common.Base64Util;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DecodedResponseCallback<T> extends AbsCallback<T> {
    public String code;
    public String message;
    public String data;
    public Class<T> beanClass;
    //如果 T 是 List<Bean> 这样带有泛型的类型，则此属性生效
    public Type beanType;

    public DecodedResponseCallback(Type beanType) {
        super();
        this.beanType = beanType;
    }

    public DecodedResponseCallback(Class<T> beanClass) {
        super();
        this.beanClass = beanClass;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) return null;
        JSONObject jsonObject = new JSONObject(body.string());
        // getString throws JSONException when a key is absent, so an envelope missing code,
        // message or data fails the conversion instead of returning null.
        code = jsonObject.getString("code");
        message = jsonObject.getString("message");
        data = jsonObject.getString("data");
        if ("0".equals(code) == false) {
            return null;
        }
        Gson jsonHelper=CommonUtils.getGson();
        // data字段先解码再解析
        if (beanClass != null) {
            return jsonHelper.fromJson(Base64Util.decode(data), beanClass);
        }
        return jsonHelper.fromJson(Base64Util.decode(data), beanType);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // code may still be null here if the failure happened before the envelope was parsed.
        onBusinessFailure(code, "网络异常", response);
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (!"0".equals(code) || response.body() == null) {
            onBusinessFailure(code, message, response);
        } else {
            onBusinessSuccess(code, message, response);
        }
    }

    /**
     * 成功回调接口
     */
    public abstract void onBusinessSuccess(String code, String message, Response<T> response);

    /**
     * 失败回调接口
     */
    public void onBusinessFailure(String code, String message, Response<T> response) {
    }
}
