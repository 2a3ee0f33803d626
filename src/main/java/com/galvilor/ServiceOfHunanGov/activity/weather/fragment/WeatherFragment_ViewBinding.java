/*
 * Connects a WeatherFragment to its inflated view. The constructor looks up each view that the
 * fragment's @BindView fields name, assigns it to the matching public field, and attaches click
 * listeners that forward to weatherClick. The fragment's fields stay null until this constructor
 * has run, so it must come before any code that reads them.
 */
package com.galvilor.ServiceOfHunanGov.activity.weather.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class WeatherFragment_ViewBinding implements Unbinder {
  public WeatherFragment_ViewBinding(final WeatherFragment target, View source) {
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent from source or the view is not of the requested class.
    target.temperature = Utils.findRequiredViewAsType(source, R.id.currentTemperature, "field 'temperature'", TextView.class);
    target.situation = Utils.findRequiredViewAsType(source, R.id.weatherSituation, "field 'situation'", TextView.class);
    target.weatherYear = Utils.findRequiredViewAsType(source, R.id.weatherYear, "field 'weatherYear'", TextView.class);
    target.weatherMonth = Utils.findRequiredViewAsType(source, R.id.weatherMonth, "field 'weatherMonth'", TextView.class);
    target.weatherWeek = Utils.findRequiredViewAsType(source, R.id.weatherWeek, "field 'weatherWeek'", TextView.class);
    target.currentAir = Utils.findRequiredViewAsType(source, R.id.currentAir, "field 'currentAir'", TextView.class);
    target.todayWeather = Utils.findRequiredViewAsType(source, R.id.todayWeather, "field 'todayWeather'", TextView.class);
    target.tomorrowWeather = Utils.findRequiredViewAsType(source, R.id.tomorrowWeather, "field 'tomorrowWeather'", TextView.class);
    target.todayTemperature = Utils.findRequiredViewAsType(source, R.id.todayTemperature, "field 'todayTemperature'", TextView.class);
    target.tomorrowTemperature = Utils.findRequiredViewAsType(source, R.id.tomorrowTemperature, "field 'tomorrowTemperature'", TextView.class);
    target.airCardView = Utils.findRequiredViewAsType(source, R.id.airCardView, "field 'airCardView'", CardView.class);
    target.todayAir = Utils.findRequiredViewAsType(source, R.id.todayAir, "field 'todayAir'", QMUIRoundButton.class);
    target.tomorrowAir = Utils.findRequiredViewAsType(source, R.id.tomorrowAir, "field 'tomorrowAir'", QMUIRoundButton.class);
    target.weatherHumidity = Utils.findRequiredViewAsType(source, R.id.weatherHumidity, "field 'weatherHumidity'", QMUIRoundButton.class);
    target.weatherWindPower = Utils.findRequiredViewAsType(source, R.id.weatherWindPower, "field 'weatherWindPower'", QMUIRoundButton.class);
    // One local is reused for both click targets, and each listener captures target to forward the
    // click.
    View view;
    view = Utils.findRequiredView(source, R.id.weatherAirQuality, "method 'weatherClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // post has run, so a quick double tap calls weatherClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.weatherClick(clickView);
      }
    });
    // The second id also routes to weatherClick, which tells the two apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.weatherLivingIndex, "method 'weatherClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.weatherClick(clickView);
      }
    });
  }

  /**
   * Does nothing, so the fields and listeners set in the constructor stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
