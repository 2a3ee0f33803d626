package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import e.t.w;
import h.i.b.j_2;
import h.l.a.c.c_2;
import h.l.a.j.d_2;

public final class CollectStatusCallback extends c_2 {
    @Override
    public void b(d_2<String> httpResponse) {
        j_2 gson = new j_2();
        ResponseBean responseBean = gson.a(httpResponse.a, ResponseBean.class);
        // Acts only on code "0" with data present; any other response gives no callback.
        if (("0".equals(responseBean.getCode()))
                && (responseBean.getData() != null)) {
            w.a("d", "CollectActivityTAG", responseBean.getData());
            // Data is Base64 text. Any decoded value other than "true", ignoring case, yields
            // false.
            boolean bl = Boolean.parseBoolean(Base64Util.decode(responseBean.getData()));
            if (bl){
                w.a("d", "CollectActivityTAG", "true");
            }else {
                w.a("d", "CollectActivityTAG", "false");

            }
            w.d_4.onBooleanResult(bl);
        }
    }


}
