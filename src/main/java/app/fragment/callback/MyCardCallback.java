/*
 * Handles the raw string response for the user's card: it parses the JSON into a ResponseBean,
 * Base64-decodes the data field into a URL and opens it in NewsWebActivity. A non-"0" code or null
 * data shows the server message as an error toast. A transport error shows a fixed toast after the
 * default handling.
 */
package app.fragment.callback;

import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.activity.home.fragment.MyFragment;
import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.base.BaseFragment;
import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MyCardCallback extends StringCallback {

    public final MyFragment myFragment;

    public MyCardCallback(MyFragment myFragment) {
        this.myFragment = myFragment;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        ToastHelper.showToastWithState(((BaseFragment) myFragment).activity,
                ToastHelper.ToastState.error, "电子卡包加载失败，请稍后重试");
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The body is parsed with the fragment's helper rather than by a typed base callback, so
        // the JSON is only checked for its code and data fields.
        ResponseBean responseBean = myFragment.helper.fromJson(response.body(), ResponseBean.class);
        if ("0".equals(responseBean.getCode()) && responseBean.getData() != null) {
            // The decoded data is used as the page URL, and webType "1" sets this page apart from
            // ordinary news pages, which use "0".
            String url = Base64Util.decode(responseBean.getData());
            Intent intent = new Intent(myFragment.activity, NewsWebActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("webType", "1");
            myFragment.startActivity(intent);
        } else {
            // Any code other than "0", or a "0" code with null data, ends here and shows the
            // message sent by the server.
            ToastHelper.showToastWithState(((BaseFragment) myFragment).activity,
                    ToastHelper.ToastState.error, responseBean.getMessage());
        }
    }
}
