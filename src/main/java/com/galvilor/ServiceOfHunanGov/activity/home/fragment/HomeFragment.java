/*
 * Builds the home screen: a rotating banner, four image booths, a grid of saved services, a
 * convenience-service grid, category tabs that each page a service grid, weather shortcuts and a
 * city label. initView wires every view and starts the network loads. Each success callback fills
 * the lists the adapters already hold and refreshes them, or builds new pages. A login event
 * re-runs the two user-dependent loads, and every resume re-runs the saved-service load. The city
 * from the one-shot location fix or from the area picker is saved under the same "WeatherCity"
 * preference and passed to the weather header.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import app.list.adapter.MicroAppAdapter;
import app.list.adapter.MicroApplyAdapter;
import app.list.adapter.PopupHomeAdapter;
import app.list.adapter.RecyclerPagerAdapter;
import app.list.adapter.SubscriptionAdapter;
import app.ui.base.BaseFragment;
import app.common.ApiUrls;
import app.common.DbManager;
import app.common.DecodedResponseCallback;
import app.fragment.callback.HomeNewsCallback;
import app.fragment.callback.HomeNewsTypeToken;
import app.ui.common.Base64Util;
import app.ui.common.ClickAnimator;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import app.ui.decoration.GridSpaceDecoration;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.AreaActivity;
import com.galvilor.ServiceOfHunanGov.activity.ScanActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyCategoryActivity;
import com.galvilor.ServiceOfHunanGov.activity.collect.CollectActivity;
import com.galvilor.ServiceOfHunanGov.activity.message.MessageActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.NewsActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.activity.search.SearchActivity;
import com.galvilor.ServiceOfHunanGov.activity.weather.WeatherActivity;
import com.galvilor.ServiceOfHunanGov.entity.Bean;
import com.galvilor.ServiceOfHunanGov.entity.HomeCenterApply;
import com.galvilor.ServiceOfHunanGov.entity.HomeImgBooth;
import com.galvilor.ServiceOfHunanGov.entity.HomeMyCollect;
import com.galvilor.ServiceOfHunanGov.entity.MicroApply;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdBanner;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.UserLoginEvent;
import com.galvilor.ServiceOfHunanGov.widget.MySmartRefreshLayout;
import com.galvilor.ServiceOfHunanGov.widget.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.widget.VerticalTextView;
import com.galvilor.ServiceOfHunanGov.widget.WeatherHeader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import e.t.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * The four booth images, in the same order as homeBoothList; booth request i (3 to 6) fills
     * image i - 3.
     */
    @BindViews({R.id.boothImage01, R.id.boothImage02, R.id.boothImage03, R.id.boothImage04})
    public List<ImageView> boothImageList;
    /**
     * Containers of the four booths, indexed like boothImageList; a failed booth request hides the
     * matching container.
     */
    @BindViews({R.id.homeBooth01, R.id.homeBooth02, R.id.homeBooth03, R.id.homeBooth04})
    public List<LinearLayout> homeBoothList;
    @BindView(R.id.homeSite)
    public TextView homeSite;
    @BindView(R.id.weatherHeader)
    public WeatherHeader weatherHeader;
    @BindView(R.id.homeMore)
    public ImageView homeMore;
    @BindView(R.id.homeSearchBar)
    public CardView homeSearchBar;
    @BindView(R.id.scrollView)
    public ObservableScrollView scrollView;
    @BindView(R.id.homeSearchBarBg)
    public RelativeLayout homeSearchBarBg;
    @BindView(R.id.collectRecyclerView)
    public RecyclerView collectRecyclerView;
    @BindView(R.id.convenienceRecyclerView)
    public RecyclerView convenienceRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public MySmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.newsRecyclerView)
    public RecyclerView newsRecyclerView;
    @BindView(R.id.weatherRecyclerView)
    public RecyclerView weatherRecyclerView;
    /**
     * Log tag used by the scroll, header and location log calls.
     */
    public final String tag = HomeFragment.class.getSimpleName() + "TAG";
    /**
     * Host activity, set at the start of initView; every later intent, adapter and request here
     * uses it, so nothing may run before initView.
     */
    public FragmentActivity activity;
    /**
     * The drop-down menu opened from homeMore; it is kept so a menu click or onResume can dismiss
     * it.
     */
    public PopupWindow popupWindow;
    /**
     * Created in initView and released in onDestroyView, which sets it back to null.
     */
    private AMapLocationClient locationClient;
    /**
     * The tab listener added by the latest category load, kept so the next load can remove it
     * before adding its own.
     */
    private TabLayout.OnTabSelectedListener categoryTabListener;

    /**
     * Adapter over collectList; loadCollect checks it for null before refreshing.
     */
    public SubscriptionAdapter collectAdapter;
    public MicroApplyAdapter convenienceAdapter;
    public Gson gson = new Gson();
    /**
     * Saved services plus one trailing "添加" or "更多" entry; cleared and refilled in place so
     * collectAdapter keeps the same list.
     */
    public List<MicroApply> collectList = new ArrayList<>();
    /**
     * Convenience services; refilled in place by loadConvenienceApps so convenienceAdapter sees
     * the new items.
     */
    public List<MicroApply> convenienceList = new ArrayList<>();
    public ArrayList<String> pageTitles = new ArrayList<>();
    /**
     * One RecyclerView page per category, rebuilt on each category load and handed to the pager
     * adapter.
     */
    public ArrayList<RecyclerView> pageViews = new ArrayList<>();
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.verticalTextview)
    public VerticalTextView verticalTextview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        activity = getActivity();
        CommonUtils.adjustStatusBar(activity, homeSearchBar, "rl", 5);
        // Banner entries come from the local database, so the banner shows whatever was last
        // stored there, with no network request.
        List<SysAvdBanner> bannerList = DbManager.instance.getDaoSession().loadAll(SysAvdBanner.class);
        List<String> bannerImgList = new ArrayList<String>();
        for (int i = 0; i < bannerList.size(); i++) {
            SysAvdBanner banner = bannerList.get(i);
            bannerImgList.add(banner.getAvdPicurl());
        }
        // With no stored banners, three fallback images are shown, and three placeholder entries
        // keep bannerList as long as bannerImgList so a click position indexes both lists.
        if (bannerList.size() <= 0) {
            bannerImgList.add("http://static.example:5007/pic/oss/pic/2019/9/23/19492711492.png");
            bannerImgList.add("http://static.example:5007/pic/oss/pic/2019/9/23/19575642145.png");
            bannerImgList.add("http://static.example:5007/pic/oss/pic/2019/9/23/2005172816.png");
            bannerList.add(new SysAvdBanner("", "", "",
                    "", ""));
            bannerList.add(new SysAvdBanner("", "", "",
                    "", ""));
            bannerList.add(new SysAvdBanner("", "", "",
                    "", ""));
        }
        // Number indicator at the right, a five-second page delay and the DepthPage animation;
        // autoplay is then paused and resumed in onStop and onStart.
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        // 自定义翻页动画
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setDelayTime(5000);
        banner.isAutoPlay(true);
        banner.setImages(bannerImgList);
        banner.setOnBannerListener(position -> {
            // The click position indexes bannerList, which lines up with bannerImgList because
            // both were filled in the same order.
            SysAvdBanner banner1 = bannerList.get(position);
            //根据请求类型跳转 1 - 分类-详情 2 - H5
            if ("1".equals(banner1.getRequestAvdType())) {
                // Type 1 reads "id" and "categoryId" from the params JSON; if a key is missing or
                // the text is not JSON, getString or the constructor throws, the stack trace is
                // printed, and nothing opens.
                try {
                    JSONObject jsonObject = new JSONObject(banner1.getParams());
                    String newsId = jsonObject.getString("id");
                    String contentType = jsonObject.getString("type");
                    String categoryId = jsonObject.getString("categoryId");
                    Intent intent = new Intent(activity, RichTextActivity.class);
                    intent.putExtra("newsType", categoryId);
                    intent.putExtra("newsId", newsId);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("2".equals(banner1.getRequestAvdType())) {
                // Type 2 opens the stored link in the web page activity with webType "1"; any
                // other type does nothing.
                Intent intent = new Intent(activity, NewsWebActivity.class);
                intent.putExtra("URL", banner1.getAvdLinkHref());
                intent.putExtra("webType", "1");
                startActivity(intent);
            }
        });
        // 开始自动轮播
        banner.start();


        // Four columns; nested scrolling is turned off because the grid sits inside the outer
        // scroll view, which does the scrolling.
        GridLayoutManager collectLayoutManager = new GridLayoutManager(activity, 4);
        collectLayoutManager.setAutoMeasureEnabled(true);
        collectLayoutManager.setSmoothScrollbarEnabled(true);
        collectRecyclerView.setHasFixedSize(true);
        collectRecyclerView.setNestedScrollingEnabled(false);
        collectRecyclerView.setLayoutManager(collectLayoutManager);
        collectRecyclerView.addItemDecoration(new GridSpaceDecoration(0, 10));
        collectAdapter = new SubscriptionAdapter(R.layout.item_recycle_apply2, collectList, activity);
        collectRecyclerView.setAdapter(collectAdapter);
        // Clicks run after the click animation ends, then branch on the item name set by
        // loadCollect.
        collectAdapter.setOnItemClickListener((adapter, view1, postion) ->
                ClickAnimator.startClickAnimation(view1, activity, animation -> {
                    MicroApply microApply = collectList.get(postion);
                    String applyName = microApply.getApplyName();
                    // "更多" and "添加" are the trailing entries that loadCollect appends; every other
                    // entry is a real service and opens through openApply.
                    if ("更多".equals(applyName)) {
                        startActivity(new Intent(activity, CollectActivity.class));
                    } else if ("添加".equals(applyName)) {
                        startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        CommonUtils.openApply(microApply, activity);
                    }
                }));
        // First load of the saved services; onResume calls it again, so it runs twice when the
        // fragment first appears.
        loadCollect();

        // Two-column grid for the convenience services, set up like the saved-service grid.
        GridLayoutManager convenienceLayoutManager = new GridLayoutManager(activity, 2);
        convenienceRecyclerView.setLayoutManager(convenienceLayoutManager);
        convenienceLayoutManager.setSmoothScrollbarEnabled(true);
        convenienceLayoutManager.setAutoMeasureEnabled(true);
        convenienceRecyclerView.setHasFixedSize(true);
        convenienceRecyclerView.setNestedScrollingEnabled(false);
        convenienceRecyclerView.addItemDecoration(new GridSpaceDecoration(10, 15));
        convenienceAdapter = new MicroApplyAdapter(R.layout.item_recycle_apply1, convenienceList, activity);
        convenienceRecyclerView.setAdapter(convenienceAdapter);
        convenienceAdapter.setOnItemClickListener((adapter, view1, postion) ->
                ClickAnimator.startClickAnimation(view1, activity, animation -> {
                    MicroApply microApply = convenienceList.get(postion);
                    String applyUrl = microApply.getApplyUrl();
                    String applyName = microApply.getApplyName();
                    // The two payment services are opened by URI only if the payment app package
                    // checked below is installed; otherwise a toast is shown and nothing opens.
                    if ("生活缴费".equals(applyName) || "手机充值".equals(applyName)) {
                        if (CommonUtils.isAppNotInstalled("com.eg.android.AlipayGphone", activity)) {
                            ToastHelper.showToast(activity, "未安装支付宝");
                        } else {
                            // The intent carries only the service URL as data, so the system picks
                            // the handler; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(applyUrl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else {
                        CommonUtils.openApply(microApply, activity);
                    }
                }));
        loadConvenienceApps();
        loadCategories();

        /****************** 惠企惠民政策 ***********************************/
        for (int i = 3; i < 7; i++) {
            // Booth ad types 3, 4, 5 and 6 are requested one by one; both fields are
            // Base64-encoded like the other request bodies here.
            Map<String, String> map = new HashMap<>();
            map.put("terminalType", Base64Util.encode("1"));
            map.put("avdType", Base64Util.encode(String.valueOf(i)));
            JSONObject jsonObject = new JSONObject(map);
            String indexCenterAvdUrl = ApiUrls.AvdApi.indexCenterAvdUrl;
            // Effectively final copy of i for the callbacks, which map the type back to booth
            // index - 3, from 0 to 3.
            int index = i;
            // Tagged with this fragment like the other requests here, so all of them can be found
            // by the same tag.
            PostRequest<HomeImgBooth> request = new PostRequest<>(indexCenterAvdUrl);
            request.tag(this);
            request.upJson(jsonObject.toString());
            request.execute(new DecodedResponseCallback<HomeImgBooth>(HomeImgBooth.class) {

                @Override
                public void onBusinessSuccess(String errorCode, String errorInfo,
                                              Response<HomeImgBooth> response) {
                    HomeImgBooth homeImgBooth = response.body();
                    // Corners rounded by 20 px, the default column image on error or null URL, and
                    // the size forced to the screen width by 130 px.
                    RequestOptions requestOptions =
                            RequestOptions.bitmapTransform(new RoundedCorners(20))
                                    .fallback(R.mipmap.default_column)
                                    .error(R.mipmap.default_column)
                                    .override(activity.getWindowManager().getDefaultDisplay().getWidth(), 130);
                    Glide.with(activity)
                            .load(homeImgBooth.getAvdPicurl())
                            .apply(requestOptions)
                            .into(boothImageList.get(index - 3));

                    /**********************点击图片跳转对应的页面***************************/
                    boothImageList.get(index - 3).setOnClickListener(view -> {
                        //根据请求类型跳转 1 - 分类-详情 2 - H5
                        if ("1".equals(homeImgBooth.getRequestAvdType())) {
                            // Type 1 booths carry their params as a JSON string that Gson maps to
                            // the category id and news id for the rich text page.
                            HomeImgBooth.Params params = gson.fromJson(homeImgBooth.getParams(), HomeImgBooth.Params.class);
                            Intent intent = new Intent(activity, RichTextActivity.class);
                            intent.putExtra("newsType", params.getCategoryId());
                            intent.putExtra("newsId", params.getId());
                            startActivity(intent);
                        } else if ("2".equals(homeImgBooth.getRequestAvdType())) {
                            Intent intent = new Intent(activity, NewsWebActivity.class);
                            intent.putExtra("URL", homeImgBooth.getAvdLinkHref());
                            intent.putExtra("webType", "1");
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void onBusinessFailure(String errorCode, String errorInfo,
                                              Response<HomeImgBooth> response) {
                    // A booth whose request fails is hidden entirely rather than left blank.
                    homeBoothList.get(index - 3).setVisibility(View.GONE);
                }
            });
        }

        /******************天气服务***********************************/
        int[] weatherIcon = {R.mipmap.icon_weather_inquire, R.mipmap.icon_weather_air_quality, R.mipmap.icon_weather_index_living, R.mipmap.icon_weather_comprehensive};
        // The icon, title and subtitle arrays run in parallel; entry i of each forms weather item
        // i, so all three must keep four entries in the same order.
        String[] weatherTitle = {"天气查询", "空气质量", "生活指数", "天气综合"};
        String[] weatherSubTitle = {"天气预报看这里", "PM2.5空指查询", "生活指数,快乐生活", "一览无余"};
        List<Bean> weatherList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Bean apply = new Bean();
            apply.setIcon(weatherIcon[i]);
            apply.setTitle(weatherTitle[i]);
            apply.setSubTitle(weatherSubTitle[i]);
            weatherList.add(apply);
        }
        GridLayoutManager weatherLayoutManager = new GridLayoutManager(activity, 2);
        weatherLayoutManager.setSmoothScrollbarEnabled(true);
        weatherLayoutManager.setAutoMeasureEnabled(true);
        weatherRecyclerView.setHasFixedSize(true);
        weatherRecyclerView.setNestedScrollingEnabled(false);
        weatherRecyclerView.setLayoutManager(weatherLayoutManager);
        weatherRecyclerView.addItemDecoration(new GridSpaceDecoration(10, 15));
        // Static weather shortcuts; unlike the other grids, this list is never reloaded.
        BaseQuickAdapter weatherAdapter = new MicroAppAdapter(R.layout.item_recycle_apply1, weatherList, activity);
        weatherRecyclerView.setAdapter(weatherAdapter);
        // Positions 0 to 2 open the weather activity with the item title as "KEY"; position 3
        // opens a web page instead.
        weatherAdapter.setOnItemClickListener((adapter, view1, postion) ->
                ClickAnimator.startClickAnimation(view1, activity, animation -> {
                    Intent intent = new Intent(activity, WeatherActivity.class);
                    // Any position past 3 matches no case, so the click does nothing.
                    switch (postion) {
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
                            Intent mIntent = new Intent(activity, NewsWebActivity.class);
                            mIntent.putExtra("URL", "https://apip.weatherdt.com/h5.html?id=YOUR_WEATHERDT_ID");
                            mIntent.putExtra("webType", "1");
                            startActivity(mIntent);
                            break;
                    }
                }));

        /* 监听滑动条位置 */
        scrollView.setOnScrollListener((scrollX, scrollY, oldx, oldy) -> {
            // Pixels are turned into dp, rounded to nearest: with density 3 and scrollY 270, 270 /
            // 3 + 0.5 = 90.5 becomes 90.
            int scrollViewHight = (int) (scrollY / activity.getResources().getDisplayMetrics().density + 0.5f);
            int top = 150;
            float height = 0;
            // Up to 30 dp the bar stays clear, from 31 to 150 dp the height grows with scrolling,
            // and past 150 dp it is capped; so 90 dp gives alpha 90 / 150 = 0.6, and 200 dp gives
            // 1.
            if (scrollViewHight > top) {
                height = top;
            } else if (scrollViewHight > 30 && scrollViewHight <= top) {
                height = scrollViewHight;
            } else {
                height = 0;
            }
            CommonUtils.log("d", tag, "" + height / 150);
            // The background color is set on every scroll event; only the alpha changes the look
            // of the bar.
            homeSearchBarBg.setBackgroundColor(getResources().getColor(R.color.themeColor));
            homeSearchBarBg.setAlpha(height / 150);
        });
        // As the refresh header is pulled, the search bar fades: percent 0 keeps alpha 1, percent
        // 0.25 gives 0.75.
        smartRefreshLayout.setOnHeaderScollListener((header, header1, percent, offset, headerHeight, extendHeight) -> {
            CommonUtils.log("d", tag, header1 + "***" + percent + "***" + offset + headerHeight + "***" + extendHeight);
            float fract = 1 - percent;
            homeSearchBar.setAlpha(fract);
        });

        // Refreshing reloads no data; the header just closes after 3000 ms, reported as a success.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> smartRefreshLayout.finishRefresh(3000, true, Boolean.FALSE));

        // Shows a province-level forecast until the location fix or the area picker supplies a
        // city.
        weatherHeader.loadWeather("湖南省", activity);

        // The news list is handled by its own callback class, which receives this fragment and the
        // list type from the type token.
        String homeNewsUrl = ApiUrls.NewsApi.newsListUrl;
        new PostRequest(homeNewsUrl).execute(new HomeNewsCallback(this, new HomeNewsTypeToken(this).getType()));

        //初始化定位
        locationClient = new AMapLocationClient(activity);
        // One high-accuracy fix with the address filled in, so the listener can read the city
        // name; the cache is off and the HTTP timeout is 20000 ms.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Together with the next line, a single fix is taken, waiting for the latest one rather
        // than the first returned.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        locationOption.setInterval(1000);
        locationOption.setNeedAddress(true);
        locationOption.setHttpTimeOut(20000);
        locationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // Any run in progress is stopped before the single fix starts; results arrive in
        // locationListener.
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    /**
     * Runs on the main thread because both loads start requests whose callbacks touch views; both
     * requests send the user id, so their results depend on who is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLoginEvent(UserLoginEvent event) {
        loadCategories();
        loadConvenienceApps();
    }

    /**
     * Fetches the service categories for the current user and rebuilds the tabs and pages; each
     * call replaces the adapter, pages and tab listener from the previous call.
     */
    public final void loadCategories() {
        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // rebuild the grids.
        viewPager.setOffscreenPageLimit(10);
        Map<String, String> map = new HashMap<>();
        // Category type "0" is sent Base64-encoded, like the booth parameters.
        map.put("userId", PopupHelper.getUserId(activity));
        map.put("categoryType", Base64Util.encode("0"));
        JSONObject jsonObject = new JSONObject(map);
        String centerUrl = ApiUrls.ApplyApi.centerUrl;
        PostRequest<List<HomeCenterApply>> request = new PostRequest<>(centerUrl);
        request.tag(this);
        request.upJson(jsonObject.toString());
        request.execute(new DecodedResponseCallback<List<HomeCenterApply>>(new TypeToken<List<HomeCenterApply>>() {
        }.getType()) {
            @Override
            public void onBusinessSuccess(String errorCode, String errorInfo,
                                          Response<List<HomeCenterApply>> response) {
                // Pages are cleared before the rebuild, so a repeat call after login does not
                // stack new pages onto old ones.
                List<HomeCenterApply> homeCenterApplyList = response.body();
                pageViews.clear();
                // Tab titles are stored by index, so title i always names page i.
                String[] categories = new String[homeCenterApplyList.size()];
                for (int i = 0; i < homeCenterApplyList.size(); i++) {
                    HomeCenterApply homeCenterApply = homeCenterApplyList.get(i);
                    // A category flagged as having more items gets a trailing "更多" entry appended
                    // to its server data; the click handler below sends it to the full category
                    // list.
                    if (homeCenterApply.isIsMore()) {
                        MicroApply microApply = new MicroApply();
                        microApply.setApplyIcon("http://static.example:5007/pic/oss/pic/2019/9/29/1527327527.png");
                        microApply.setApplyName("更多");
                        microApply.setSubTitle("更多服务");
                        homeCenterApply.getData().add(microApply);
                    }
                    categories[i] = homeCenterApply.getCategoryName();
                    // Each page is a plain RecyclerView built in code: 15 dp padding, a two-column
                    // grid and its own adapter over the category data.
                    RecyclerView recyclerView = new RecyclerView(activity);
                    int padding = CommonUtils.dp2px(activity, 15f);
                    recyclerView.setPadding(padding, padding, padding, padding);
                    recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                    recyclerView.addItemDecoration(new GridSpaceDecoration(10, 10, 15, 15));
                    BaseQuickAdapter centerAdapter = new MicroApplyAdapter(R.layout.item_recycle_apply1,
                            homeCenterApply.getData(), activity);
                    recyclerView.setAdapter(centerAdapter);
                    centerAdapter.setOnItemClickListener((adapter, view1, postion) ->
                            ClickAnimator.startClickAnimation(view1, activity, animation -> {
                                // The click reads from homeCenterApply's data, the same list the
                                // page adapter shows, so the position matches the appended "更多"
                                // entry too.
                                MicroApply microApply = homeCenterApply.getData().get(postion);
                                String enable = microApply.getEnable();
                                String applyUrl = microApply.getApplyUrl();
                                String applyName = microApply.getApplyName();
                                String appId = microApply.getApplyId();
                                // The payment items follow the same installed-app check as the
                                // convenience grid; the other items open through openApply.
                                if ("生活缴费".equals(applyName) || "手机充值".equals(applyName)) {
                                    if (CommonUtils.isAppNotInstalled("com.eg.android.AlipayGphone", activity)) {
                                        ToastHelper.showToast(HomeFragment.this.activity, "未安装支付宝");
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setData(Uri.parse(applyUrl));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                } else {
                                    // "更多" opens the category page with type "2" and the category
                                    // id and name; anything else opens as a service.
                                    if ("更多".equals(applyName)) {
                                        Intent intent = new Intent(activity, ApplyCategoryActivity.class);
                                        intent.putExtra("applyCategoryId", homeCenterApply.getApplyCategoryId());
                                        intent.putExtra("applyCategoryType", "2");
                                        intent.putExtra("applyCategoryName", homeCenterApply.getCategoryName());
                                        startActivity(intent);
                                    } else {
                                        CommonUtils.openApply(microApply, activity);
                                    }
                                }
                            }));
                    // Pages are added in the same loop as their titles, so page order and tab
                    // order always match.
                    pageViews.add(recyclerView);
                }
                // A new pager adapter replaces the old one, and the pager is reset to the first
                // page.
                RecyclerPagerAdapter pagerAdapter = new RecyclerPagerAdapter(pageViews, categories);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(0);
                // setupWithViewPager rebuilds the tabs from the adapter titles, so the tab count
                // always equals the number of categories.
                tabLayout.setupWithViewPager(viewPager);
                // The listener from an earlier load is replaced by this one. Selecting a tab moves the
                // pager to the same position.
                TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewPager.setCurrentItem(tab.getPosition());
                        String name = pagerAdapter.titles[tab.getPosition()];//获得标签名字
                    }
                };
                // Removing the listener from the previous load keeps one tab listener from this
                // code on the layout, however many times the categories are reloaded.
                if (categoryTabListener != null) {
                    HomeFragment.this.tabLayout.removeOnTabSelectedListener(categoryTabListener);
                }
                categoryTabListener = listener;
                HomeFragment.this.tabLayout.addOnTabSelectedListener(listener);
            }
        });
    }

    /**
     * Handles the city picked in the area activity, started with request code 1983 from the
     * homeSite click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early and keeps the current city.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        Bundle bundle = data.getExtras();
        // The picked city replaces the label, reloads the weather and is saved under the same
        // preference key that the location listener writes.
        if (requestCode == 1983 && bundle != null) {
            String itemType = bundle.getString("resultCityName");
            homeSite.setText(itemType);
            weatherHeader.loadWeather(itemType, activity);
            CommonUtils.putPreference(activity, "WeatherCity", itemType);
        }
    }

    /**
     * Reloads the saved services every time the fragment resumes, such as after coming back from
     * the saved-services or login screen, and closes any menu left open.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCollect();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Autoplay follows the visible lifecycle: started here, stopped in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 开始自动轮播
        banner.startAutoPlay();
    }

    /**
     * Stops banner paging while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        banner.stopAutoPlay();
    }

    /**
     * The location client is stopped and destroyed before the view goes away, and set to null so a
     * second call does nothing.
     */
    @Override
    public void onDestroyView() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * Banner image loader that passes each path straight to Glide, with no extra options, unlike
     * the booth images.
     */
    public static class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Fetches the convenience services for the current user; called from initView and again after
     * login.
     */
    public final void loadConvenienceApps() {
        Map<String, String> map = new HashMap<>();
        // The user id is sent as returned by the helper, while other parameters in this class are
        // Base64-encoded.
        map.put("userId", PopupHelper.getUserId(activity));
        JSONObject jsonObject = new JSONObject(map);
        String url = ApiUrls.ApplyApi.convenientServiceUrl;
        PostRequest<List<MicroApply>> request = new PostRequest<>(url);
        request.tag(this);
        request.upJson(jsonObject.toString());
        request.execute(new DecodedResponseCallback<List<MicroApply>>(new TypeToken<List<MicroApply>>() {
        }.getType()) {
            @Override
            public void onBusinessSuccess(String errorCode, String errorInfo,
                                          Response<List<MicroApply>> response) {
                List<MicroApply> data = response.body();
                // 生活便利服务数据
                convenienceList.clear();
                // The list is refilled in place because the adapter was built over this same list
                // object; replacing the field would leave the adapter on the old data.
                convenienceList.addAll(data);
                // The adapter is created in initView before the first call, so the check only
                // matters if a callback arrives before that.
                if (convenienceAdapter != null) {
                    convenienceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches the user's saved services and adds one trailing entry that the grid click handler
     * recognizes by name.
     */
    public final void loadCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", PopupHelper.getUserId(activity));
        JSONObject jsonObject = new JSONObject(map);
        String url = ApiUrls.CollectionApi.collectionApplyUrl;
        PostRequest<HomeMyCollect> request = new PostRequest<>(url);
        request.tag(this);
        request.upJson(jsonObject.toString());
        request.execute(new DecodedResponseCallback<HomeMyCollect>(HomeMyCollect.class) {
            @Override
            public void onBusinessSuccess(String errorCode, String errorInfo, Response<HomeMyCollect> response) {
                // The body holds the saved services and a flag telling whether there are more than
                // are shown.
                HomeMyCollect data = response.body();
                // 我的收藏数据
                collectList.clear();
                // Cleared before adding, so repeated loads from initView and onResume replace the
                // list instead of doubling it.
                collectList.addAll(data.getApplys());
                // Without more services the grid ends with "添加", which opens login; with more it
                // ends with "更多", which opens the full saved list.
                if (!data.isMore()) {
                    MicroApply apply = new MicroApply();
                    apply.setApplyIcon("http://static.example:5007/pic/oss/pic/2019/10/11/17295044130.png");
                    apply.setApplyName("添加");
                    apply.setSubTitle("添加服务");
                    collectList.add(collectList.size(), apply);
                } else {
                    MicroApply homeCollect = new MicroApply();
                    homeCollect.setApplyIcon("http://static.example:5007/pic/oss/pic/2019/9/29/1527327527.png");
                    homeCollect.setApplyName("更多");
                    homeCollect.setSubTitle("更多服务");
                    collectList.add(collectList.size(), homeCollect);
                }
                // The adapter holds collectList itself, so a refresh is enough to show the new
                // items.
                if (collectAdapter != null) {
                    collectAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Click handler bound to four views by id.
     */
    @OnClick({R.id.homeSearchContent, R.id.homeSite, R.id.newsMore, R.id.homeMore})
    public void homeOnClick(View view) {
        // Each case starts one screen; only the site label expects a result, which
        // onActivityResult reads.
        switch (view.getId()) {
            case R.id.homeSearchContent:
                Intent searchIntent = new Intent(activity, SearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.homeSite:
                // Request code 1983 must match the check in onActivityResult, or the picked city
                // is ignored.
                startActivityForResult(new Intent(activity, AreaActivity.class), 1983);
                break;
            case R.id.newsMore:
                startActivity(new Intent(activity, NewsActivity.class));
                break;
            case R.id.homeMore:
                // 显示PopupWindow
                View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_drop_down_popup, null);
                // The menu is built on each click from two parallel arrays, where title i goes
                // with icon i.
                RecyclerView recyclerView = contentView.findViewById(R.id.popupRecyclerView);
                String[] titles = {"扫一扫", "消息"};
                int[] icons = {R.mipmap.icon_menu_scan, R.mipmap.icon_menu_message};

                // Menu items are built from the title count, so the icons array must be at least
                // as long as titles.
                int len = titles.length;
                List<Bean> beanList = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    Bean bean = new Bean();
                    bean.setIcon(icons[i]);
                    bean.setTitle(titles[i]);
                    beanList.add(bean);
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                BaseQuickAdapter dropMenuAdapter = new PopupHomeAdapter(R.layout.item_recycle_popup, beanList);
                recyclerView.setAdapter(dropMenuAdapter);
                // A menu click closes the menu first, then acts on the position: 0 opens the
                // scanner and 1 opens messages.
                dropMenuAdapter.setOnItemClickListener((adapter, view1, postion) -> {
                    // Read through a local copy because showPopup below reassigns the field on
                    // each open.
                    PopupWindow popupWindow = this.popupWindow;
                    if (popupWindow != null && popupWindow.isShowing()) {
                        this.popupWindow.dismiss();
                    }
                    // Positions past 1 only close the menu.
                    switch (postion) {
                        case 0:
                            startActivity(new Intent(activity, ScanActivity.class));
                            break;
                        case 1:
                            // Messages need a signed-in user; anyone else is sent to the login
                            // screen.
                            if (PopupHelper.isUserLoggedIn(activity)) {
                                startActivity(new Intent(activity, MessageActivity.class));
                            } else {
                                startActivity(new Intent(activity, LoginActivity.class));
                            }
                            break;
                    }
                });
                // The field is set before the dismiss listener below is attached, so the listener
                // lands on the menu just shown.
                popupWindow = PopupHelper.showPopup(contentView, activity, homeMore, 135);
                // The window is dimmed to half alpha while the menu is open; the dismiss listener
                // brings it back to 1.
                setWindowAlpha(0.5f);
                // 设置mPopupWindow销毁回调 恢复透明度
                this.popupWindow.setOnDismissListener(() ->
                        setWindowAlpha(1));
                break;
            default:
                break;
        }
    }

    /**
     * Receives the single fix started in initView; a field initializer, so it exists before
     * initView passes it to the client.
     */
    public AMapLocationListener locationListener = amapLocation -> {
        if (null != amapLocation) {
            // An error code of 0 means success; other codes are only logged, and a null result is
            // ignored.
            if (amapLocation.getErrorCode() == 0) {
                String cityName = amapLocation.getCity();
                // The located city is saved under the same "WeatherCity" key as a picked city,
                // then shown in the label and used to reload the weather header.
                CommonUtils.putPreference(activity, "WeatherCity", cityName);
                homeSite.setText(cityName);
                CommonUtils.log("d", tag, cityName);
                weatherHeader.loadWeather(cityName, activity);
            } else {
                CommonUtils.log("e", "AmapError", "icon_weather_location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    };
}
