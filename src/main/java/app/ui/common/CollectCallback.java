package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.CollectEvent;

import e.t.w;
import h.i.b.j_2;
import h.l.a.c.c_2;
import h.l.a.j.d_2;

public final class CollectCallback extends c_2 {


    /**
     * Failure path: after base handling, posts a failed CollectEvent and reports 未知错误 through w.c.
     */
    @Override
    public void a(d_2<String> httpResponse) {
        super.a(httpResponse);
        m.b.a.c_2.b().b(new CollectEvent("未知错误", false, 2));
        w.c.onResult(false, "未知错误");
    }

    @Override
    public void b(d_2<String> httpResponse) {
        j_2 gson = new j_2();
        ResponseBean responseBean = gson.a(httpResponse.a, ResponseBean.class);
        // Only code "0" counts as success. Otherwise the server message is passed on unchanged to
        // both receivers.
        if ("0".equals(responseBean.getCode())) {
            m.b.a.c_2.b().b(new CollectEvent("收藏成功", true, 2));
            w.c.onResult(true, "收藏成功");
            return;
        }
        m.b.a.c_2.b().b(new CollectEvent(responseBean.getMessage(), false, 2));
        w.c.onResult(false, responseBean.getMessage());
    }
}
