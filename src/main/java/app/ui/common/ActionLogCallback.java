package app.ui.common;

import e.t.w;
import h.l.a.c.c_2;
import h.l.a.j.d_2;

public final class ActionLogCallback extends c_2 {
    /**
     * Passes the response body to w.a under the 日志埋点 tag; nothing else.
     */
    @Override
    public void b(d_2<String> httpResponse) {
        w.a("d", "日志埋点", httpResponse.a);
    }
}
