/*
 * Shows life-index data for one city inside WeatherActivity. initView registers on EventBus and
 * loads the city saved as "WeatherCity", defaulting to 湖南省. Each CityEvent reloads the data for
 * the new city, and onDestroy unregisters. loadLifeIndex maps any name containing 湖南 to 长沙市 before
 * building the request, whose callback holds this fragment.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c.u.ViewUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.WeatherActivity;

import f.c.a.c.BaseFragment;
import f.c.a.d.ApiUrls;
import f.c.a.f.CityEvent;
import f.c.a.g.LifeIndexCallback;
import f.f.b.p;
import f.i.a.k.a_2;
import f.i.a.k.a.g_2;

import l.b.a.EventBus;
import l.b.a.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LifeIndexFragment extends BaseFragment {

    public TextView lifeTemperature;
    public ImageView weatherIcom;
    public TextView lifeAirQuality;
    public CardView airCardView;
    public TextView carWashExplain;
    public TextView carWashDetails;
    public TextView raysExplain;
    public TextView raysDetails;
    public TextView dressExplain;
    public TextView dressDetails;
    public TextView polluteExplain;
    public TextView polluteDetails;
    public TextView bloodSugarExplain;
    public TextView bloodSugarDetails;

    public WeatherActivity weatherActivity;
    public p helper = new p();
    public String logTag = LifeIndexFragment.class.getSimpleName() + "TAG";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life_index;
    }

    @Override
    public void initView() {
        // The host must be WeatherActivity; any other activity makes this cast throw
        // ClassCastException.
        weatherActivity = (WeatherActivity) getActivity();

        // The guard keeps a second initView from registering this fragment twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String stringExtra = (String) ViewUtils.getPreference(weatherActivity,"WeatherCity", "湖南省");
        if (stringExtra == null) {
            stringExtra = "湖南省";
        }

        loadLifeIndex(stringExtra);
    }

    public final void loadLifeIndex(String city) {

        // 省级默认查询长沙市
        if (city.contains("湖南")) {
            city = "长沙市";
        }

        g_2 request = new a_2<>(ApiUrls.LIFE_INDEX);
        request.i.a("cityName", city, new boolean[]{true});
        request.a(new LifeIndexCallback(this));

        // The page title includes the mapped city, so an input of 湖南省 yields 生活指数-长沙市.
        ViewUtils.openPage(weatherActivity, "1", new String[]{"生活指数-" + city, ApiUrls.LIFE_INDEX});
    }

    public void lifeIndexClick(View view) {
        switch (view.getId()) {
            // showFragment and currentFragment are set with the same index, 0 for the weather tab
            // and 1 for the air tab; the two must stay equal when tabs are added.
            case R.id.lifeIndexWeatherLL:
                weatherActivity.showFragment(0);
                weatherActivity.currentFragment = weatherActivity.getFragment(0);
                break;
            case R.id.lifeIndexAirLL:
                weatherActivity.showFragment(1);
                weatherActivity.currentFragment = weatherActivity.getFragment(1);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. Despite the parameter's name, the annotation does not set
     * sticky, so only events posted while this fragment is registered arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityEvent(CityEvent stickyCityEvent) {
        ViewUtils.logDebug("d", logTag, stickyCityEvent.cityName);
        loadLifeIndex(stickyCityEvent.cityName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
