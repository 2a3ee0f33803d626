/*
 * Displays a city's life indices (rays, blood sugar, dress, car wash and pollution) with
 * temperature, a weather icon and an air-quality card, on a page of WeatherActivity. initView
 * subscribes to the EventBus and loads the activity's current city, and each WeatherCityEvent
 * triggers a reload. loadLivingIndex sends an OkGo GET whose callback colours the card from the
 * numeric air index. It then copies each detail and explanation pair into its views. Two click
 * targets switch the activity to its other pages.
 */
package com.galvilor.ServiceOfHunanGov.activity.weather.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.base.BaseFragment;
import app.common.DecodedResponseCallback;
import app.ui.common.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.weather.WeatherActivity;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.WeatherCityEvent;
import com.galvilor.ServiceOfHunanGov.entity.weather.WeatherLivingIndex;

import e.t.CommonUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingIndexFragment extends BaseFragment {

    @BindView(R.id.raysDetails)
    public TextView raysDetails;
    @BindView(R.id.raysExplain)
    public TextView raysExplain;

    @BindView(R.id.bloodSugarDetails)
    public TextView bloodSugarDetails;
    @BindView(R.id.bloodSugarExplain)
    public TextView bloodSugarExplain;

    @BindView(R.id.dressDetails)
    public TextView dressDetails;
    @BindView(R.id.dressExplain)
    public TextView dressExplain;

    @BindView(R.id.carWashDetails)
    public TextView carWashDetails;
    @BindView(R.id.carWashExplain)
    public TextView carWashExplain;

    @BindView(R.id.polluteDetails)
    public TextView polluteDetails;
    @BindView(R.id.polluteExplain)
    public TextView polluteExplain;

    @BindView(R.id.livingWeatherIcon)
    public ImageView weatherIcom;
    @BindView(R.id.livingTemperature)
    public TextView temperature;
    @BindView(R.id.airCardView)
    public CardView airCardView;
    @BindView(R.id.livingAirQuality)
    public TextView livingAirQuality;

    /**
     * Set in initView from getActivity(). Loads, event reports and clicks all use it, so they
     * require initView to have run.
     */
    public WeatherActivity weatherActivity;

    /**
     * Picks the page by view id: the air-quality target goes to index 1 and the weather target to
     * index 0. currentFragment is updated after showFragment so it matches the page shown.
     */
    @OnClick({R.id.livingIndexWeather, R.id.livingIndexAirQuality})
    public void livingIndexClick(View view) {
        switch (view.getId()) {
            case R.id.livingIndexAirQuality:
                weatherActivity.showFragment(1);
                weatherActivity.currentFragment = weatherActivity.getFragment(1);
                break;
            case R.id.livingIndexWeather:
                weatherActivity.showFragment(0);
                weatherActivity.currentFragment = weatherActivity.getFragment(0);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_living_index;
    }

    @Override
    public void initView() {
        weatherActivity = (WeatherActivity) getActivity();
        // EventBus throws on a second registration of the same subscriber, hence the isRegistered
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadLivingIndex(weatherActivity.cityName);
    }

    /**
     * Delivered on the main thread, so the load and its later view updates start from there. Each
     * event starts a new request for the event's city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityEvent(WeatherCityEvent event) {
        loadLivingIndex(event.getCity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from calling into a destroyed fragment. The check avoids
        // unregistering a fragment that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * cityName must be non-null, as contains is called on it first.
     */
    public final void loadLivingIndex(String cityName) {
        // A province-level name falls back to the provincial capital
        if (cityName.contains("湖南")) {
            cityName = "长沙市";
        }

        Request weatherApiRequest = new GetRequest<>("http://service.example:5020/weather/getCurrentWeatherLife");
        // Tag the request with this fragment
        weatherApiRequest.tag(this);
        weatherApiRequest.params("cityName", cityName, new boolean[0]);
        ((GetRequest) weatherApiRequest).execute(new DecodedResponseCallback<WeatherLivingIndex>(WeatherLivingIndex.class) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onBusinessSuccess(String url, String requestTag, Response<WeatherLivingIndex> response) {
                WeatherLivingIndex livingIndex = response.body();
                // The air value must be a decimal integer string. Otherwise parseInt throws before
                // any view is touched.
                int i = Integer.parseInt(livingIndex.getAir());
                // These are the same upper-inclusive bands the air-quality page uses: up to 50,
                // 100, 150, 200, 300, then above. For a value of 230 the card takes air251.
                if (i <= 50) {
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air50));
                } else if (i <= 100) {
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air100));
                } else if (i <= 150) {
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air150));
                } else if (i <= 200) {
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air200));
                } else if (i <= 300) {
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air251));
                } else {
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air300));
                }
                weatherIcom.setImageDrawable(WeatherActivity.getWeatherIcon(weatherActivity, livingIndex.getWeaImg(), livingIndex.getWea()));
                temperature.setText(livingIndex.getWeather() + "℃");
                // Math.min keeps substring in range. A four-character level is cut to its first
                // two characters, and a one-character level stays whole. A space and the raw index
                // follow.
                livingAirQuality.setText(livingIndex.getAirLevel().substring(0, Math.min(livingIndex.getAirLevel().length(), 2)) + " " + livingIndex.getAir());

                // Each index is a details and explanation pair copied straight from the reply,
                // with no checks on its content.
                bloodSugarDetails.setText(livingIndex.getBloodSugar());
                bloodSugarExplain.setText(livingIndex.getBloodSugarExplain());
                raysDetails.setText(livingIndex.getRays());
                raysExplain.setText(livingIndex.getRaysExplain());
                carWashDetails.setText(livingIndex.getCarWash());
                carWashExplain.setText(livingIndex.getCarWashExplain());
                polluteDetails.setText(livingIndex.getPollute());
                polluteExplain.setText(livingIndex.getPolluteExplain());
                dressDetails.setText(livingIndex.getDress());
                dressExplain.setText(livingIndex.getDressExplain());
            }

            @Override
            public void onBusinessFailure(String url, String requestTag, Response<WeatherLivingIndex> response) {
                // Every failure shows the same no-living-index toast, and the views keep their
                // previous content.
                showError(LivingIndexFragment.this, ToastHelper.ToastState.error, getString(R.string.txt_no_area_living_index));
            }
        });
        // Logged right after queuing, so every load is reported whether or not it succeeds. The
        // label uses the city after the province fallback.
        CommonUtils.reportEvent(weatherActivity, "1", new String[]{"生活指数-" + cityName,
                "http://service.example:5020/weather/getCurrentWeatherLife"});
    }

    /**
     * Static helper that shows a toast with the given state and text on the fragment's inherited
     * activity field.
     */
    public static void showError(LivingIndexFragment fragment, ToastHelper.ToastState state, String name) {
        ToastHelper.showToastWithState(fragment.activity, state, name);
    }
}
