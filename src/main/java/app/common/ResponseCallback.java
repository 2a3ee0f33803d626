package app.common;

import e.t.w;

import h.i.b.j_2;
import h.l.a.c.a;
import h.l.a.j.d_2;

import java.lang.reflect.Type;

import k.e0;
import k.g0;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseCallback<T> extends a<T> {

    public String code;
    public String message;
    public String data;

    public Class<T> beanClass;
    //如果 T 是 List<Bean> 这样带有泛型的类型，则此属性生效
    public Type beanType;

    public ResponseCallback(Type beanType) {
        super();
        this.beanType = beanType;
    }

    public ResponseCallback(Class<T> beanClass) {
        super();
        this.beanClass = beanClass;
    }

    @Override
    public T a(e0 response) throws JSONException {
        g0 body = response.h_4;
        if (body == null) return null;
        JSONObject jsonObject = new JSONObject(body.l());
        code = jsonObject.getString("code");
        message = jsonObject.getString("message");
        data = jsonObject.getString("data");
        if ("0".equals(code) == false) {
            return null;
        }
        j_2 jsonHelper =w.b();
        if (beanClass != null) {
            return jsonHelper.a(data, beanClass);
        }
        return jsonHelper.a(data, beanType);
    }

    @Override
    public void a(d_2<T> response) {
        super.a(response);
        onBusinessFailure(code, "网络异常", response);

    }

    @Override
    public void b(d_2<T> response) {

        if (!"0".equals(code) || response.a == null) {
            onBusinessFailure(code, "未知错误", response);
        } else {
            onBusinessSuccess(code, message, response);
        }
    }

    /**
     * 成功回调接口
     */
    public abstract void onBusinessSuccess(String code, String message, d_2<T> response);

    /**
     * 失败回调接口
     */
    public void onBusinessFailure(String code, String message, d_2<T> response) {
    }

}
