/*
 * Holds four fragments behind a RadioGroup and, on start, builds a client through u. initView
 * fills the fragments SparseArray, shows the home entry and then routes radio changes to
 * showFragment. After that it sets options with a tcp URI, a client ID and a topic taken from
 * login state, and passes connect failures to HomeConnectCallback. showFragment and getFragment
 * share currentFragment, and a second back press within 2500 ms calls e.a().
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.util.SparseArray;
import android.widget.RadioGroup;

import c.l.a.Fragment;
import c.l.a.FragmentManager;
import c.l.a.FragmentTransaction;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.fragment.MyFragment;
import com.galvilor.ServiceOfHunanGov.fragment.QueryFragment;
import com.galvilor.ServiceOfHunanGov.fragment.WorkFragment;

import app.common.ApiUrls;
import app.common.support.listener.HomeConnectCallback;
import app.common.support.listener.HomeConnectionListener;
import app.common.support.base.BaseActivity;
import app.common.support.util.ParamEncoder;
import app.common.support.util.UserSession;

import java.net.URI;
import java.util.UUID;

import l.a.a.c_2;
import l.a.c.a.u;
import l.a.c.a.y;

public class HomeActivity extends BaseActivity {
    public RadioGroup radioGroup;

    public final String tag = HomeActivity.class.getName() + "TAG";
    /**
     * Keys 0 to 3 are home, work, query and my; getFragment maps the radio IDs onto these keys.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public long lastBackPressTime;
    public Context context;
    public String topic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        context = this;
        fragments.put(0, new HomeFragment());
        fragments.put(1, new WorkFragment());
        fragments.put(2, new QueryFragment());
        fragments.put(3, new MyFragment());
        fragmentManager = j();
        // The first showFragment runs while currentFragment is still null and before the listener
        // is set. Because of that, the radioGroup.check calls inside getFragment cannot re-enter
        // showFragment through the listener.
        showFragment(R.id.naviHome);
        currentFragment = getFragment(R.id.naviHome);
        radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // currentFragment is updated only after showFragment, which needs the old value to act
            // on the fragment being left.
            showFragment(checkedId);
            currentFragment = getFragment(checkedId);
        });
        u client;
        HomeConnectCallback callback;
        try {
            y options = new y();
            //  设置服务地址
            options.e = new URI("tcp://" + "203.0.113.10" + ":" + 5006);
            //  未登录时以随机ID作为ClientID，已登录时以用户ID生成ClientID
            if (!UserSession.isLogin(context)) {
                // Removing the hyphens turns the 36-character UUID into 32 characters. Anonymous
                // topics also get an extra U, as in topic/user/U followed by that ID, which keeps
                // them apart from logged-in topics.
                String userIdNo = UUID.randomUUID().toString().replaceAll("-", "");
                topic = "topic/user/U" + userIdNo;
                options.a(userIdNo);
            } else {
                String userIdNo = ParamEncoder.encodeUserId(UserSession.getUserId(context));
                topic = "topic/user/" + userIdNo;
                options.a(userIdNo);
            }
            // 用户名和密码
            options.p.j = c_2.a(ApiUrls.mqttUser);
            options.p.k = c_2.a(ApiUrls.mqttPassword);
            // 不清除会话
            options.p.i = false;
            options.p.c = 2000;
            // 不清除会话时必须配置ClientID
            if (!options.p.i && (options.b() == null || options.b().c == 0)) {
                throw new IllegalArgumentException("The client id MUST be configured when clean session is set to false");
            }
            client = new u(new y(options));
            // 监听函数
            client.f_3 = new HomeConnectionListener(this);
            callback = new HomeConnectCallback(this, client);
            // 异步连接
            if (client.e != null) {
                callback.a(new IllegalStateException("Already connected"));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            client.a(client.new a_2(callback, true));
        } catch (Throwable t) {
            // Failures from the connect call go to the same callback; if that handler throws, the
            // error is only printed.
            try {
                callback.a(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换Fragment
     *
     * @param resId Fragment ID
     */
    public void showFragment(int resId) {
        FragmentTransaction ft = fragmentManager.a();
        if (currentFragment != null) {
            if (getFragment(resId).isAdded()) {
                ft.c(currentFragment);  // 隐藏当前Fragment
                ft.e(getFragment(resId));
                ft.b();
            } else {
                ft.c(currentFragment);  // 隐藏当前Fragment
                ft.a(R.id.naviFrameLayout, getFragment(resId));
                ft.b();
            }
        } else {
            // With no current fragment, as on the first call, only the call shared with the
            // not-yet-added branch runs.
            ft.a(R.id.naviFrameLayout, getFragment(resId));
            ft.b();
        }
    }

    /**
     * 获得应显示的Fragment
     *
     * @param resId Fragment ID
     * @return 应显示的Fragment
     */
    public Fragment getFragment(int resId) {
        Fragment fragment;
        switch (resId) {
            case R.id.naviHome:
                fragment = fragments.get(0);
                radioGroup.check(R.id.naviHome);
                break;
            case R.id.naviWork:
                fragment = fragments.get(1);
                radioGroup.check(R.id.naviWork);
                break;
            case R.id.naviQuery:
                fragment = fragments.get(2);
                radioGroup.check(R.id.naviQuery);
                break;
            case R.id.naviMy:
                fragment = fragments.get(3);
                radioGroup.check(R.id.naviMy);
                break;
            default:
                // Unknown IDs fall back to the home fragment and the home button.
                fragment = fragments.get(0);
                radioGroup.check(R.id.naviHome);
                break;
        }
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always takes this branch. A press at
        // 10000 ms followed by one at 12000 ms gives a gap of 2000, which is not over 2500, so
        // e.a() runs.
        if (System.currentTimeMillis() - lastBackPressTime > 2500) {
            O.b(context, "在按一次退出应用");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            e.a();
        }
    }

    // 供回调类访问
    public static String topicOf(HomeActivity obj) {
        return obj.topic;
    }

    public static Context contextOf(HomeActivity obj) {
        return obj.context;
    }

    public static String tagOf(HomeActivity obj) {
        return obj.tag;
    }
}
