/*
 * Builds the home screen. initView fills a banner from a stored JSON list or from three built-in
 * images, and builds a 2-column weather-tile grid and a 4-column grid backed by microAppList. It
 * also embeds a CheckPayDoFragment, fades the search bar on scroll and on pull, and starts a
 * location client whose listener holds this fragment. The app grid, news list and user info are
 * handled by callback objects constructed with this fragment, so they can reach its public fields.
 * Picking a city uses request code 1983 and returns through onActivityResult, which reloads the
 * weather and saves the city under the "WeatherCity" preference. homeOnClick switches on the
 * clicked view's id, and one of its cases opens a drop-down menu that dims the window.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.l.a.FragmentActivity;
import c.l.a.FragmentTransaction;
import c.q.a.DefaultItemAnimator;
import c.u.ViewUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.ApplyActivity;
import com.galvilor.ServiceOfHunanGov.activity.ApplyWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.CityActivity;
import com.galvilor.ServiceOfHunanGov.activity.CollectActivity;
import com.galvilor.ServiceOfHunanGov.activity.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.MessageActivity;
import com.galvilor.ServiceOfHunanGov.activity.MoreActivity;
import com.galvilor.ServiceOfHunanGov.activity.NewsActivity;
import com.galvilor.ServiceOfHunanGov.activity.NewsWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.QrCodeActivity;
import com.galvilor.ServiceOfHunanGov.activity.SearchActivity;
import com.galvilor.ServiceOfHunanGov.activity.WeatherActivity;
import com.galvilor.ServiceOfHunanGov.entity.AffairsBean;
import com.galvilor.ServiceOfHunanGov.entity.MicroAppBean;
import com.galvilor.ServiceOfHunanGov.entity.NewsVo;
import com.galvilor.ServiceOfHunanGov.entity.PopupWindowVo;
import com.galvilor.ServiceOfHunanGov.view.MySmartRefreshLayout;
import com.galvilor.ServiceOfHunanGov.view.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.view.VerticalTextview;
import com.galvilor.ServiceOfHunanGov.view.WeatherHeader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;

import f.a.a.a.LocationClient;
import f.a.a.a.LocationClientOption;
import f.a.a.a.g_2;
import f.c.a.b.AffairsAdapter;
import f.c.a.b.ConvenienceAdapter;
import f.c.a.b.SubscriptionAdapter;
import f.c.a.c.BaseFragment;
import f.c.a.d.ApiUrls;
import f.c.a.g.LocationCallback;
import f.c.a.g.MicroAppCallback;
import f.c.a.g.NewsListCallback;
import f.c.a.g.UserInfoCallback;
import f.c.a.j.UserSession;
import f.c.a.j.ViewAnimator;
import f.c.a.k.SpaceItemDecoration;
import f.e.a.a.a.BaseQuickAdapter;
import f.f.b.p;
import f.f.b.z;
import f.i.a.k.b_2;
import f.p.a.b.ImageLoader;
import f.p.a.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    public TextView homeSite;
    public ImageView homeMore;
    public RecyclerView newsRecyclerView;
    public RecyclerView collectRecyclerView;
    public RecyclerView weatherRecyclerView;
    public RecyclerView convenienceRecyclerView;
    public Banner homeBanner;
    public CardView homeSearchBar;
    public WeatherHeader weatherHeader;
    public RelativeLayout homeSearchBarBg;
    public ObservableScrollView scrollView;
    public MySmartRefreshLayout smartRefreshLayout;
    public ImageView convenienceView;
    public VerticalTextview verticalTextview;

    /**
     * Host activity, set once at the start of initView. Every click lambda, the scroll listener,
     * onActivityResult and setWindowAlpha read this field instead of calling getActivity again, so
     * they all rely on initView having run.
     */
    public FragmentActivity activity;
    /**
     * Assigned only when the drop-down menu opens in homeOnClick. The menu's item handler
     * dismisses whatever window this field holds, so opening the menu again replaces the reference
     * to the earlier window.
     */
    public PopupWindow popupWindow;
    /**
     * Constructed with this fragment when the field is initialised and registered on
     * mLocationClient in initView, so location results reach the fragment through it.
     */
    public g_2 locationListener = new LocationCallback(this);
    /**
     * Created in initView and set back to null in onDestroyView, where the null check keeps a
     * second teardown from touching a released client.
     */
    public LocationClient mLocationClient;
    public p helper = new p();
    public z requestHelper = new z();
    public List<NewsVo> newsList = new ArrayList<>();
    /**
     * Backing list of the 4-column grid. subscriptionAdapter is built on this same list, and the
     * click handler indexes into it by adapter position, so positions line up only while the
     * adapter's data is this list.
     */
    public List<MicroAppBean> microAppList = new ArrayList<>();
    public List<MicroAppBean> collectList = new ArrayList<>();
    public ArrayList<String> cityList = new ArrayList<>();
    public SubscriptionAdapter subscriptionAdapter;
    /**
     * Evaluates to "HomeFragmentTAG" and is used as the tag of the debug lines written by the
     * scroll and pull listeners.
     */
    public final String logTag = HomeFragment.class.getSimpleName() + "TAG";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {

        activity = getActivity();

        // 搜索栏圆角
        ViewUtils.roundCorners(activity, homeSearchBar, "rl", 5);

        // Glide decodes the tile image at 300×300 pixels and rounds its corners with a 20-pixel
        // radius before placing it in convenienceView.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
        Glide.with(activity).load(R.mipmap.hudonglan).apply(requestOptions).into(convenienceView);


        //初始化banner
        try {

            List<String> bannerImgList = new ArrayList<>();

            // The stored banner list is a JSON array string. The "[]" default means an absent
            // preference parses to an empty array and falls through to the built-in images below.
            String banner = (String) ViewUtils.getPreference(activity, "banner", "[]");
            JSONArray jsonArray = new JSONArray(banner);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each element must be an object with a string "avdPicurl". A missing key or a
                // non-object element throws JSONException, which the catch below swallows, so the
                // banner is left unconfigured and not even the default images are applied.
                bannerImgList.add(jsonObject.getString("avdPicurl"));
            }
            // Only an empty stored array reaches this branch, and then three fixed image addresses
            // are used instead.
            if (bannerImgList.size() <= 0) {
                bannerImgList.add("http://app.portal.example:5007/pic/oss/pic/2019/9/23/19492711492.png");
                bannerImgList.add("http://app.portal.example:5007/pic/oss/pic/2019/9/23/19575642145.png");
                bannerImgList.add("http://app.portal.example:5007/pic/oss/pic/2019/9/23/2005172816.png");
            }

            // BannerImageLoader casts every path it is given to String, so the list handed in here
            // must hold only strings.
            homeBanner.c(2)
                    .a(new BannerImageLoader())
                    .a(h_2.a)
                    .e(7)
                    .d(4000)
                    .a(true)
                    .a(bannerImgList)
                    .a(position -> {
                    })
                    .b();

        } catch (Exception e) {
            // Any failure while reading, parsing or configuring the banner is only printed, and
            // initView goes on to build the rest of the screen.
            e.printStackTrace();
        }

        //天气查询
        int[] images = {R.mipmap.tianqichaxun, R.mipmap.kongqizhiliang, R.mipmap.shenghuozhishu, R.mipmap.tianqizonghechaxun};
        // images, titles and subTitles are parallel arrays walked by index up to images.length.
        // The two string arrays need at least as many entries as images, and their order fixes the
        // positions that the click switch below relies on.
        String[] titles = {"天气查询", "空气质量", "生活指数", "天气综合"};
        String[] subTitles = {"天气预报看这里", "PM2.5空指查询", "生活指数,快乐生活", "一览无余"};

        List<AffairsBean> affairsList = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            AffairsBean affairsBean = new AffairsBean();
            affairsBean.setIcon(images[i]);
            affairsBean.setTitle(titles[i]);
            affairsBean.setSubTitle(subTitles[i]);
            affairsList.add(affairsBean);
        }
        // Two columns lay the four weather tiles out as a 2×2 grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.c(true);
        gridLayoutManager.a(true);

        weatherRecyclerView.setHasFixedSize(true); // 保持尺寸，不受adapter影响，提升性能
        // The grid sits inside the page's ObservableScrollView. With nested scrolling off, it does
        // not take drags for itself and leaves scrolling to the outer view.
        weatherRecyclerView.setNestedScrollingEnabled(false);
        weatherRecyclerView.setLayoutManager(gridLayoutManager);
        weatherRecyclerView.a(new SpaceItemDecoration(10, 15));
        BaseQuickAdapter affairsAdapter = new AffairsAdapter(R.layout.item_recycle_app, affairsList, activity);
        weatherRecyclerView.setAdapter(affairsAdapter);
        // Navigation runs inside the callback given to ViewAnimator.animate. Positions 0 to 2 open
        // WeatherActivity with "KEY" set to the tile's title; for example, position 1 sends
        // "空气质量". Position 3 opens NewsWebActivity on a fixed page with webType "1", and any other
        // position matches no case and does nothing.
        affairsAdapter.i= (adapter, view, position) -> {
            ViewAnimator.animate(view, activity, animation -> {
                // Built on every tap but started only by cases 0 to 2; case 3 creates and starts
                // its own intent.
                Intent intent = new Intent(activity, WeatherActivity.class);
                switch (position){
                    case 0:
                        intent.putExtra("KEY", "天气查询");
                        startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("KEY", "空气质量");
                        startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("KEY", "生活指数");
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent1 = new Intent(activity, NewsWebActivity.class);
                        intent1.putExtra("URL", "https://apip.weatherdt.com/h5.html?id=YOUR_APP_ID");
                        intent1.putExtra("webType", "1");
                        startActivity(intent1);
                        break;
                }
            });
        };

        // CheckPayDoFragment is placed into the R.id.home_Prepare_to_do container through the
        // child fragment manager, which ties it to this fragment rather than to the host activity.
        FragmentTransaction transaction = getChildFragmentManager().a();
        CheckPayDoFragment checkPayDoFragment = new CheckPayDoFragment();
        transaction.a(R.id.home_Prepare_to_do, checkPayDoFragment, null);
        transaction.b();

        //常用小程序
        GridLayoutManager appGridLayoutManager = new GridLayoutManager(activity, 4);
        appGridLayoutManager.a(true);
        appGridLayoutManager.c(true);

        collectRecyclerView.setHasFixedSize(true); // 保持尺寸，不受adapter影响，提升性能
        collectRecyclerView.setNestedScrollingEnabled(false);
        collectRecyclerView.setLayoutManager(appGridLayoutManager);
        collectRecyclerView.a(new SpaceItemDecoration(0, 10));
        subscriptionAdapter = new SubscriptionAdapter(R.layout.item_recycle_subscription, microAppList, activity);
        collectRecyclerView.setAdapter(subscriptionAdapter);
        subscriptionAdapter.i= (adapter, view, position) -> {
            ViewAnimator.animate(view, activity, animation -> {

                // Looked up by adapter position in the same list the adapter wraps. applyName and
                // enable are dereferenced below, so neither may be null for any entry.
                MicroAppBean microAppBean = microAppList.get(position);
                String enable = microAppBean.getEnable();
                String applyUrl = microAppBean.getApplyUrl();
                String applyName = microAppBean.getApplyName();
                String applyId = microAppBean.getApplyId();


                // Special entries are matched by display name before enable or applyUrl matter:
                // "添加" opens MoreActivity and "更多" opens CollectActivity.
                if (applyName.equals("添加")) { // 添加
                    Intent intent = new Intent(activity, MoreActivity.class);
                    startActivity(intent);
                    return;
                }

                if (applyName.equals("更多")) { // 更多
                    Intent intent = new Intent(activity, CollectActivity.class);
                    startActivity(intent);
                    return;
                }

                Intent intent;
                // Only the exact string "0" selects ApplyWebActivity. Any other value, such as
                // "1", selects ApplyActivity, and both activities receive the same three extras.
                if (enable.equals("0")) {
                    intent = new Intent(activity, ApplyWebActivity.class);
                } else {
                    intent = new Intent(activity, ApplyActivity.class);
                }
                intent.putExtra("applyUrl", applyUrl);
                intent.putExtra("applyName", applyName);
                intent.putExtra("applyId", applyId);
                startActivity(intent);
            });

        };

        scrollView.setOnScrollListener((left, itop, old_left, old_top) -> {
            // 根据滚动距离修改搜索栏背景透明度，0表示完全透明，1表示完全不透明
            Resources res = activity.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            // itop is the scroll offset in pixels; dividing by density and adding 0.5 before
            // truncation rounds it to whole dp. At density 3, itop 270 gives 90.5, so dp is 90 and
            // alpha is 90/150 = 0.6. itop 60 gives 20 dp, which is at most 30 and becomes 0, so
            // the bar stays transparent.
            int dp = (int) (itop / dm.density + 0.5f);
            // Clamping to 0..150 keeps alpha within 0..1. Past the 30 dp dead zone, alpha jumps
            // from 0 straight to 31/150 (about 0.21) and then rises linearly to 1 at 150 dp.
            if (dp > 150) {
                dp = 150;
            } else if (dp <= 30) {
                dp = 0;
            }
            ViewUtils.logDebug("d", logTag, "" + (float) dp / 150);
            // The colour is set again on every scroll event. The fade comes only from setAlpha on
            // the whole view, which also fades the view's children.
            homeSearchBarBg.setBackgroundColor(getResources().getColor(R.color.themeblue));
            homeSearchBarBg.setAlpha((float) dp / 150);
        });

        smartRefreshLayout.setOnHeaderScollListener((refreshHeader, b, persent, offset, headerHeight, maxDragHeight) -> {

            ViewUtils.logDebug("d", logTag, b + "***" + persent + "***" + offset + "" + headerHeight + "***" + maxDragHeight);

            // persent is the pull fraction reported by the header, and the search bar fades as the
            // page is pulled down. For example, persent 0.4 gives alpha 0.6, and a full pull of 1
            // hides the bar.
            homeSearchBar.setAlpha(1 - persent);

        });

        smartRefreshLayout.a(refreshlayout -> smartRefreshLayout.a(3000));

        //获取天气
        weatherHeader.loadWeather("湖南省", activity);

        //获取常用小程序，咨询列表
        new b_2<>(ApiUrls.MICRO_APP_LIST).a(new MicroAppCallback(this));
        // Both callbacks are constructed with this fragment, so the results they handle can reach
        // its public fields, such as microAppList and subscriptionAdapter.
        new b_2<>(ApiUrls.NEWS_LIST).a(new NewsListCallback(this));

        // 开启定位
        mLocationClient = new LocationClient(activity);
        //注册定位监听器
        mLocationClient.a(locationListener);

        //配置定位SDK参数
        LocationClientOption locationClientOption = new LocationClientOption();
        // option is a second name for the same object, so the purpose set through it and the
        // fields set through locationClientOption all land in one configuration.
        LocationClientOption option = locationClientOption;
        option.a(LocationClientOption.BDLocationPurpose.SignIn);

        //设置定位模式
        locationClientOption.m = LocationClientOption.LocationMode.Hight_Accuracy;

        //可选，设置是否使用gps
        locationClientOption.h = true;

        //可选，设置是否需要设备方向结果
        locationClientOption.r = true;

        //可选，设置发起定位请求的间隔，单位ms
        locationClientOption.a(1000L);

        //可选，设置定位同时是否需要返回位置描述
        locationClientOption.j = true;

        //可选，设置网络连接超时时间，单位毫秒
        locationClientOption.g = 20000L;

        //可选，无监听模式定位时，是否只定位一次
        locationClientOption.q = false;

        //设置locationClientOption
        mLocationClient.a(locationClientOption);
        // This is the same object as on the previous line, passed a second time.
        mLocationClient.a(option);

        //启动定位SDK
        mLocationClient.b();
        //开始定位
        mLocationClient.a();
    }

    /**
     * 检测某APP是否安装
     */
    public static boolean isAppInstalled(String uri, Context context) {
        // The argument is compared against package names, not URIs. The method scans
        // getInstalledPackages(0) linearly, matches case-insensitively and stops at the first hit.
        // If nothing matches, including when the package list is empty, it returns false.
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            if (packageInfo.packageName.equalsIgnoreCase(uri)) {
                installed = true;
                break;
            }
        }

        return installed;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results are handled. With RESULT_OK the returned Intent must not be
        // null, because getExtras is called on it directly.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // 1983 is the request code homeOnClick uses to start CityActivity, so only city picks
            // land here. The chosen name under "result" becomes the header label, reloads the
            // weather and is saved as "WeatherCity", the preference that LifeIndexFragment reads
            // for its default city.
            if (requestCode == 1983 && bundle != null) {
                String result = bundle.getString("result");
                homeSite.setText(result);
                weatherHeader.loadWeather(result, activity);

                ViewUtils.putPreference(activity, "WeatherCity", result);
            }
        }
    }

    /**
     * Loads each banner path with Glide. The path must be a String and the view an ImageView, or
     * the casts throw ClassCastException. Glide is given the application context, so the load
     * follows the application's lifecycle rather than this fragment's.
     */
    private class BannerImageLoader extends ImageLoader {

        @Override
        public void a(Context context, Object path, View imageView) {
            ImageView bannerImage = (ImageView) imageView;
            Glide.with(context.getApplicationContext()).load((String) path).into(bannerImage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 查询最新个人信息
        Map<String, String> map = new HashMap<>();
        // Runs on every resume, so returning from login or from another screen requests the
        // current user's info again. The request body is a JSON object with the single key
        // "userId".
        map.put("userId", UserSession.getUserId(activity));
        JSONObject jsonObject = new JSONObject(map);
        b_2 request = new b_2<>(ApiUrls.USER_INFO);
        request.b(jsonObject.toString());
        request.a(new UserInfoCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner开始轮播
        homeBanner.c();
    }

    @Override
    public void onStop() {
        super.onStop();
        // banner停止轮播
        homeBanner.d();
    }

    @Override
    public void onDestroyView() {
        // 停止定位，释放持有本页监听器的定位客户端
        if (mLocationClient != null) {
            mLocationClient.b();
            // Nulling the field makes the check above skip on any later call.
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * Switches on the clicked view's id. Ids without a case fall through to default and do
     * nothing.
     */
    public void homeOnClick(View view) {

        switch (view.getId()) {
            case R.id.homeSite:
                Intent intent = new Intent(activity, CityActivity.class);
                // Must use the same 1983 that onActivityResult checks, or the picked city is
                // ignored.
                startActivityForResult(intent, 1983);

                break;
            case R.id.homeSearchContent:
                startActivity(new Intent(activity, SearchActivity.class));
                break;

            case R.id.newsMore:
                startActivity(new Intent(activity, NewsActivity.class));
                break;

            case R.id.homeMore:
                // Inflated without a parent, so no container applies the popup root's layout
                // parameters. The menu list lives inside this view.
                final View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_drop_down_popup, null);
                RecyclerView popupRecyclerView = (RecyclerView) inflate.findViewById(R.id.popupRecyclerView);

                // titles and resIds are parallel arrays. Index 0 is the scan entry and index 1 the
                // message entry, matching the positions the item handler checks.
                String[] titles = {"扫一扫", "消息"};
                int[] resIds = {R.mipmap.icon_menu_scan, R.mipmap.icon_menu_message};
                List<PopupWindowVo> dataList = new ArrayList<>();
                for (int i = 0; i < titles.length; i++) {
                    PopupWindowVo popupWindowVo = new PopupWindowVo();
                    popupWindowVo.setIcon(resIds[i]);
                    popupWindowVo.setTitle(titles[i]);
                    dataList.add(popupWindowVo);
                }

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                mLayoutManager.i(LinearLayoutManager.VERTICAL);
                popupRecyclerView.setLayoutManager(mLayoutManager);
                popupRecyclerView.setItemAnimator(new DefaultItemAnimator());

                ConvenienceAdapter popupAppAdapter = new ConvenienceAdapter(R.layout.item_recycle_popup, dataList);
                popupRecyclerView.setAdapter(popupAppAdapter);
                popupAppAdapter.i = (adapter, view1, position) -> {
                    // The menu is dismissed before navigating, which also fires the dismiss
                    // listener and restores the window alpha to 1.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // Position 0 opens QrCodeActivity. Position 1 opens MessageActivity only when
                    // UserSession reports a login, and LoginActivity otherwise.
                    if (position == 0) {
                        //扫一扫
                        Intent intent1 = new Intent(activity, QrCodeActivity.class);
                        startActivity(intent1);
                    } else if (position == 1) {
                        //消息
                        if (UserSession.isLoggedIn(activity)) {
                            Intent intents = new Intent(activity, MessageActivity.class);
                            startActivity(intents);
                        } else {
                            Intent intent3 = new Intent(activity, LoginActivity.class);
                            startActivity(intent3);
                        }
                    }
                };

                // popupWindow is assigned here, after the item handler was created. The handler
                // reads the field at tap time and so finds this window.
                popupWindow = ViewUtils.showDropDownPopup(inflate, activity, homeMore, 135);

                // Dims the whole host window to half while the menu is open. The dismiss listener
                // is the only path in this class back to full opacity.
                setWindowAlpha(0.5f);
                popupWindow.setOnDismissListener(() -> setWindowAlpha(1));
                break;
            default:
                break;
        }
    }

    /**
     * 设置窗口透明度 alpha(0.0~1.0)
     */
    public final void setWindowAlpha(float alpha) {
        // Reads the window's current attributes, changes alpha and writes them back; the change
        // takes effect only through setAttributes. It affects the entire activity window, not just
        // this fragment's view.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
