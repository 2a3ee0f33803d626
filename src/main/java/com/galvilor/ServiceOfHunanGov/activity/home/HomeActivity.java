/*
 * Builds the bottom-tab home screen from navigation entries stored in the local database, using
 * four built-in entries when the table is empty. Each entry becomes a fragment and a tab together.
 * Entries whose type or id match no fragment are dropped from navigations, so the navigation
 * index, fragment index and tab index stay aligned for the custom tab views. After wiring the
 * ViewPager and tabs, it posts a menu request and opens an MQTT connection on a per-user topic. A
 * back press exits only when it comes within 2.5 seconds of the previous one.
 */
package com.galvilor.ServiceOfHunanGov.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.InquireFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.MyFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.RichTextFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.WebFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.WorkFragment;
import com.galvilor.ServiceOfHunanGov.entity.SysNavigation;
import com.galvilor.ServiceOfHunanGov.entity.db.DaoSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.request.PostRequest;

import e.t.CommonUtils;

import app.home.MqttConnectCallback;
import app.list.adapter.FragmentListAdapter;
import app.ui.base.BaseActivity;
import app.common.DbManager;
import app.common.ApiUrls;
import app.home.HomeTabSelectedListener;
import app.home.SysNavigationListToken;
import app.home.SysNavigationSaveCallback;
import app.home.SysNavigationTypeToken;
import app.home.MqttMessageHandler;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import app.ui.common.Base64Util;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.MQTT;

import org.json.JSONObject;

/**
 * 功能：底部导航Activity
 */
public class HomeActivity extends BaseActivity {

    /**
     * 底部滑动控件
     */
    @BindView(R.id.homeViewPager)
    public ViewPager viewPager;

    /**
     * 底部操作控件
     */
    @BindView(R.id.homeTabLayout)
    public TabLayout tabLayout;

    /**
     * fragment容器
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * daoSession数据库操作类
     */
    public DaoSession daoSession;

    /**
     * 底部导航数据存储
     */
    public List<SysNavigation> navigations;

    /**
     * 获取上下文
     */
    public Context context;

    /**
     * 上一次点击返回键的时间
     */
    public long lastBackPressTime;

    public final String tag = HomeActivity.class.getSimpleName().concat("TAG");

    /**
     * MQTT订阅主题
     */
    public String topic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * All of the screen's setup happens here in sequence: build fragments and tabs, attach the
     * pager, style the tabs, request the menu, then connect to MQTT.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void loadData() {
        {
            // 获取上下文
            context = this;
            // 获取daoSession数据库操作类
            daoSession = DbManager.instance.getDaoSession();
            // 查询数据库底部导航数据
            navigations = daoSession.loadAll(SysNavigation.class);
            // 判断数据库是否有数据
            if (navigations.size() <= 0) {
                // 没有就添加默认数据
                // 将json字符串解析成导航对象列表
                navigations.addAll(CommonUtils.getGson().fromJson("[{\n\t\"displayBgColor\": \"#a9a9a9\",\n\t\"displayCheckFontColor\": \"#CD1C0F\",\n\t\"displayCheckIcon\": \"http://images.example:5007/pic/oss/pic/2020/2/7/13151454108.png\",\n\t\"displayFontColor\": \"#a9a9a9\",\n\t\"displayIcon\": \"http://images.example:5007/pic/oss/pic/2020/2/7/13145632835.png\",\n\t\"displayLinkHref\": null,\n\t\"displayParams\": null,\n\t\"displayTitle\": \"\u9996\u9875\",\n\t\"displayType\": \"3\",\n\t\"id\": \"1\"\n}, {\n\t\"displayBgColor\": \"#a9a9a9\",\n\t\"displayCheckFontColor\": \"#CD1C0F\",\n\t\"displayCheckIcon\": \"http://images.example:5007/pic/oss/pic/2020/2/7/16265732875.png\",\n\t\"displayFontColor\": \"#a9a9a9\",\n\t\"displayIcon\": \"http://images.example:5007/pic/oss/pic/2020/2/7/16263456339.png\",\n\t\"displayLinkHref\": null,\n\t\"displayParams\": null,\n\t\"displayTitle\": \"\u529e\u4e8b\",\n\t\"displayType\": \"3\",\n\t\"id\": \"2\"\n},{\n\t\"displayBgColor\": \"#a9a9a9\",\n\t\"displayCheckFontColor\": \"#CD1C0F\",\n\t\"displayCheckIcon\": \"http://images.example:5007/pic/oss/pic/2020/2/7/16294814468.png\",\n\t\"displayFontColor\": \"#a9a9a9\",\n\t\"displayIcon\": \"http://images.example:5007/pic/oss/pic/2020/2/7/16292359475.png\",\n\t\"displayLinkHref\": null,\n\t\"displayParams\": null,\n\t\"displayTitle\": \"\u67e5\u8be2\",\n\t\"displayType\": \"3\",\n\t\"id\": \"3\"\n}, {\n\t\"displayBgColor\": \"#a9a9a9\",\n\t\"displayCheckFontColor\": \"#CD1C0F\",\n\t\"displayCheckIcon\": \"http://images.example:5007/pic/oss/pic/2020/2/7/16303975765.png\",\n\t\"displayFontColor\": \"#a9a9a9\",\n\t\"displayIcon\": \"http://images.example:5007/pic/oss/pic/2020/2/7/1631280905.png\",\n\t\"displayLinkHref\": null,\n\t\"displayParams\": null,\n\t\"displayTitle\": \"\u6211\u7684\",\n\t\"displayType\": \"3\",\n\t\"id\": \"4\"\n}]", new SysNavigationListToken(this).getType()));
            }
            // Iterates over a copy because unmatched entries are removed from navigations inside
            // the loop; removing from the list being iterated would throw
            // ConcurrentModificationException.
            for (SysNavigation datum : new ArrayList<>(navigations)) {
                // Recording the fragment count lets the check below tell whether this entry
                // produced a fragment.
                int fragmentCount = fragments.size();
                // 判断页面类型
                if ("1".equals(datum.getDisplayType())) {
                    // 加载apiHref富文本页面
                    RichTextFragment fragment = new RichTextFragment();
                    // Type "1": the entry's link is handed over as the apiHref argument.
                    Bundle bundle = new Bundle();
                    bundle.putString("apiHref", datum.getDisplayLinkHref());
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                } else if ("2".equals(datum.getDisplayType())) {
                    // 跳转linkHref网页
                    WebFragment fragment = new WebFragment();
                    // Type "2": the title and link are handed over as the title and linkHref
                    // arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", datum.getDisplayTitle());
                    bundle.putString("linkHref", datum.getDisplayLinkHref());
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                } else if ("3".equals(datum.getDisplayType())) {
                    // 加载本地页面
                    if ("1".equals(datum.getId())) {
                        // For type "3", only ids "1" to "4" map to built-in pages; any other id
                        // adds nothing.
                        fragments.add(new HomeFragment());
                    } else if ("2".equals(datum.getId())) {
                        fragments.add(new WorkFragment());
                    } else if ("3".equals(datum.getId())) {
                        fragments.add(new InquireFragment());
                    } else if ("4".equals(datum.getId())) {
                        fragments.add(new MyFragment());
                    }
                }
                // Example: an entry with type "3" and id "5" leaves the count unchanged, so it is
                // removed from navigations and gets no tab; later entries shift down, so index i
                // still matches fragment i.
                if (fragments.size() == fragmentCount) {
                    // 未知类型不显示，保持导航与页面一一对应
                    navigations.remove(datum);
                    continue;
                }
                TabLayout.Tab tabAt = tabLayout.newTab();
                tabAt.setText(datum.getDisplayTitle());
                // Only the first tab added is marked selected.
                tabLayout.addTab(tabAt, tabLayout.getTabCount() == 0);
            }
        }
        // 将fragments添加FragmentListAdapter
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // 将adapter设置成ViewPager的适配器
        viewPager.setAdapter(adapter);
        // 选择加载的位置
        viewPager.setCurrentItem(0, false);
        // 设置默认缓存的页面数量
        viewPager.setOffscreenPageLimit(fragments.size() + 1);
        // 绑定ViewPager
        tabLayout.setupWithViewPager(viewPager, true);
        // 遍历TabLayout设置自定义View
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // 获取底部导航item
            TabLayout.Tab tab = Objects.requireNonNull(tabLayout.getTabAt(i));
            // 给每一项选项卡设置自定义View
            View inflate = View.inflate(context, R.layout.layout_home_tab, null);
            // navigations.get(i) below relies on the pruning above leaving exactly one navigation
            // entry per fragment, and so per tab.
            ImageView tabIcon = inflate.findViewById(R.id.tabIcon);
            TextView tabTitle = inflate.findViewById(R.id.tabTitle);
            // 设置item_title
            tabTitle.setText(navigations.get(i).getDisplayTitle());
            // 判断选中状态
            if (i == 0) {
                // 设置item_icon
                Glide.with(context).load(navigations.get(i).getDisplayCheckIcon()).transition(DrawableTransitionOptions.withCrossFade(500)).into(tabIcon);
                // Tab 0 starts selected, so it gets the checked icon and colour; Color.parseColor
                // throws IllegalArgumentException on a malformed colour string.
                tabTitle.setTextColor(Color.parseColor(navigations.get(i).getDisplayCheckFontColor()));
            } else {
                // 设置item_icon
                Glide.with(context).load(navigations.get(i).getDisplayIcon()).transition(DrawableTransitionOptions.withCrossFade(500)).into(tabIcon);
                // Every other tab starts with the normal icon and font colour.
                tabTitle.setTextColor(Color.parseColor(navigations.get(i).getDisplayFontColor()));
            }
            // 给选项卡添加View布局
            tab.setCustomView(inflate);
        }
        // tabLayout切换监听适配器
        HomeTabSelectedListener tabSelectedListener = new HomeTabSelectedListener(HomeActivity.this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        {
            // dataType "1" is posted to the menu endpoint. The request is tagged with the activity
            // so OkGo can cancel it by that tag. The response goes to SysNavigationSaveCallback,
            // which receives this activity and the target type.
            final Map<String, Object> map = new HashMap<>();
            map.put("dataType", "1");
            final JSONObject jsonObject = new JSONObject(map);
            final PostRequest request1 = new PostRequest<>(ApiUrls.AvdApi.menuUrl);
            request1.tag(HomeActivity.this);
            request1.upJson(jsonObject.toString());
            request1.execute(new SysNavigationSaveCallback(HomeActivity.this, new SysNavigationTypeToken(this).getType()));
        }
        // 连接MQTT服务器
        try {
            // Any exception while building the options or connecting, such as URISyntaxException
            // from a malformed URL, is caught below and only printed, so the screen still loads
            // without messaging.
            MQTT options = new MQTT();
            options.setHost(new URI(ApiUrls.mqttUrl));
            // MQTT 3.1 (the client's default) refuses client ids over 23 characters, as the 32-character uuid below
            options.setVersion("3.1.1");
            // Guests get a random 32-hex-character id and a topic with a "U" prefix. Logged-in
            // users use their decoded user id for both, so the session follows the user.
            if (!PopupHelper.isUserLoggedIn(context)) {
                String uuid = UUID.randomUUID().toString().replaceAll("-", "");
                topic = "topic/user/U" + uuid;
                UTF8Buffer clientId = Buffer.utf8(uuid);
                options.setClientId(clientId);
            } else {
                String userId = Base64Util.decode(PopupHelper.getUserId(context));
                topic = "topic/user/" + userId;
                UTF8Buffer clientId = Buffer.utf8(userId);
                options.setClientId(clientId);
            }
            options.setUserName(Buffer.utf8(ApiUrls.mqttUser));
            options.setPassword(Buffer.utf8(ApiUrls.mqttPassword));
            // With clean session off, the broker keeps subscriptions and queued messages for this
            // client id between connections, which is why a non-empty client id is required.
            options.setCleanSession(false);
            MQTT mOptions = options;
            // Checks that rule before connecting; an empty id throws IllegalArgumentException,
            // which the outer catch handles.
            if (!mOptions.isCleanSession()) {
                Buffer mClientId = mOptions.getClientId();
                if (mClientId == null || mClientId.length == 0) {
                    throw new IllegalArgumentException("The client id MUST be configured when clean session is set to false");
                }
            }
            // The connection is built on a copy of the options. The message handler is attached
            // before connect, so it is in place when messages arrive.
            CallbackConnection client = new CallbackConnection(new MQTT(options));
            client.listener(new MqttMessageHandler(HomeActivity.this));
            Callback<Void> listener = new MqttConnectCallback(this, client);
            // A fresh connection has no transport, so this normally goes to connect; anything
            // connect throws is sent to the same failure callback.
            if (client.transport() != null) {
                listener.onFailure(new IllegalStateException("Already connected"));
            } else {
                try {
                    client.connect(listener);
                } catch (Throwable top) {
                    listener.onFailure(top);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. Example:
        // presses at 0 ms and 2000 ms exit, since 2000 is not above 2500; a second press at 3000
        // ms only restarts the window.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastBackPressTime) > (1000 * 2.5)) {
            lastBackPressTime = currentTime;
            ToastHelper.showToast(this, "在按一次退出应用");
        } else {
            appManager.exitApp();
        }
    }

}
