/*
 * Replaces the stored navigation entries with the list decoded from the server. On business
 * success it deletes every SysNavigation row through the activity's daoSession, then inserts each
 * received entry in list order.
 */
package app.home;

import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysNavigation;

import app.common.DecodedResponseCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class SysNavigationSaveCallback extends DecodedResponseCallback<List<SysNavigation>> {
    public final HomeActivity activity;

    public SysNavigationSaveCallback(HomeActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<List<SysNavigation>> response) {
        List<SysNavigation> navigations = response.body();
        // 删除以前的导航栏
        activity.daoSession.deleteAll(SysNavigation.class);
        // 插入数据
        for (int i = 0; i < navigations.size(); i++) {
            activity.daoSession.insert(navigations.get(i));
        }
    }
}
