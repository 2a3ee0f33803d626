package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import e.t.w;
import h.i.b.j_2;
import h.l.a.c.c_2;
import h.l.a.j.d_2;

public final class CollectMessageCallback extends c_2 {
    public final j_2 gson;

    public CollectMessageCallback(j_2 paramJsonHelper) {
        this.gson = paramJsonHelper;
    }

    /**
     * On failure, reports the value of httpResponse.a() as a failed message.
     */
    @Override
    public void a(d_2<String> httpResponse) {
        super.a(httpResponse);
        w.e_3.onMessage("code：" + httpResponse.a(), false);
    }

    @Override
    public void b(d_2<String> httpResponse) {
        w.a("d", "CollectActivityTAG", httpResponse.a);
        ResponseBean responseBean = gson.a(httpResponse.a, ResponseBean.class);
        // Code "0" marks success. The server message is forwarded either way; only the flag
        // differs.
        if ("0".equals(responseBean.getCode())) {
            w.e_3.onMessage(responseBean.getMessage(), true);
        } else {
            w.e_3.onMessage(responseBean.getMessage(), false);

        }
    }
}
