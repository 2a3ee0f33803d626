/*
 * Lets a user pick a province, city and district from a bundled JSON asset and type a detailed
 * address, then posts them to the user-info endpoint. loadData reads the asset into three parallel
 * lists indexed by province, by province and city, and by province, city and district. It then
 * fills the screen from the cached profile JSON kept in preferences. Tapping the area row builds a
 * three-wheel options picker over those lists, and its callback stores the chosen names, ids and
 * positions in fields. On a success code, saving writes the same values back into the cached
 * profile, so a later loadData shows them.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.ChinaArea;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.galvilor.ServiceOfHunanGov.entity.UserInformation;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import e.t.CommonUtils;

import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.common.TitleBar2;
import app.ui.common.Base64Util;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.WheelOptions.Option1SelectedListener;
import com.bigkoo.pickerview.view.WheelOptions.Option2SelectedListener;
import com.bigkoo.pickerview.view.WheelOptions.Option3SelectedListener;
import com.bigkoo.pickerview.view.WheelOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.detailedAddress)
    public EditText detailedAddress;
    @BindView(R.id.addressTv)
    public TextView addressTv;
    @BindView(R.id.addressSave)
    public QMUIRoundButton addressSave;
    /**
     * Holds this activity so the preference calls inside the network callback have a context.
     */
    public Context activityContext;
    /**
     * cityList.get(p) holds the cities of province p, and areaList.get(p).get(c) holds the
     * districts of city c in that province, so all three lists share province indices and the
     * picker callback relies on that.
     */
    public List<ChinaArea> provinceList = new ArrayList<>();
    public List<List<ChinaArea.ChildCity>> cityList = new ArrayList<>();
    public List<List<List<ChinaArea.ChildCity.ChildArea>>> areaList = new ArrayList<>();
    /**
     * These start as empty strings, so a save made before any pick joins them as "---detail" and
     * never as the text null.
     */
    public String provinceName = "", cityName = "", areaName = "";
    /**
     * Positions of the last pick, used to reopen the picker there. loadData does not restore them
     * from the stored address, so a fresh screen opens the picker at index 0.
     */
    public int provinceIndex = 0, cityIndex = 0, areaIndex = 0;
    /**
     * Set by the picker callback, and restored from the stored ids in loadData.
     */
    public String provideId, cityId, areaId;

    @Override
    public void loadData() throws IOException, JSONException {
        activityContext = this;
        TitleBar2 titleBar2 = new TitleBar2(this);
        titleBar2.titleView.setText("\u6211\u7684\u5730\u5740");
        titleBar2.setStatusBarColor(R.color.white);

        AssetManager assets = getAssets();
        StringBuilder jsonStr = new StringBuilder();
        // try-with-resources closes the whole reader chain even when reading fails. Line breaks
        // are dropped on append, which the JSON parser tolerates between tokens.
        try (InputStream open = assets.open("china_address.json");
             Reader inputStreamReader = new InputStreamReader(open, StandardCharsets.UTF_8);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String tmp;
            while ((tmp = bufferedReader.readLine()) != null) {
                jsonStr.append(tmp);
            }
        }
        // Parsing into a JSONArray first makes a malformed or non-array file fail here with
        // JSONException before Gson sees it.
        JSONArray jsonArray = new JSONArray(jsonStr.toString());
        // The anonymous TypeToken subclass keeps the generic List<ChinaArea> type, so Gson builds
        // ChinaArea elements rather than maps.
        Type listType = new TypeToken<List<ChinaArea>>() {
        }.getType();
        provinceList = CommonUtils.getGson().fromJson(jsonArray.toString(), listType);

        // For each province, this copies its cities and builds one district list per city, so
        // index j lines up across all three outer lists.
        for (int j = 0; j < provinceList.size(); j++) {
            ChinaArea province = provinceList.get(j);
            ArrayList<ChinaArea.ChildCity> provinceCityList = new ArrayList<>();
            ArrayList<List<ChinaArea.ChildCity.ChildArea>> districtListInProvinceList = new ArrayList<>();
            for (int h = 0; h < province.getChild().size(); h++) {
                provinceCityList.add(province.getChild().get(h));
                ArrayList<ChinaArea.ChildCity.ChildArea> districtListInCityList = new ArrayList<>();
                // A city with a null or empty child list gets one placeholder district with an
                // empty name. The third wheel then always has an entry at index 0, and a city
                // without districts yields a district list of size 1.
                if (province
                        .getChild().get(h).getChild() == null || province
                        .getChild().get(h).getChild().isEmpty()) {
                    ChinaArea.ChildCity.ChildArea districtCity = new ChinaArea.ChildCity.ChildArea();
                    districtCity.setName("");
                    districtListInCityList.add(districtCity);
                } else {
                    districtListInCityList.addAll(province
                            .getChild().get(h).getChild());
                }
                districtListInProvinceList.add(districtListInCityList);
            }
            cityList.add(provinceCityList);
            areaList.add(districtListInProvinceList);
        }
        // The cached profile is the JSON string stored under userMessage, and Gson maps it into
        // UserInformation.
        String userMessage = (String) CommonUtils.getPreference(activityContext, "userMessage", "");
        UserInformation userInformation = CommonUtils.getGson().fromJson(userMessage, UserInformation.class);
        if (!"".equals(userInformation.getPersonal().getHomeAddress())) {
            // The limit of 4 keeps any dashes inside the detailed part: "A-B-C-Room 5-2" splits
            // into A, B, C and "Room 5-2".
            String[] splitPartsAddress = userInformation.getPersonal().getHomeAddress().split("-", 4);
            CommonUtils.log("d", "mkfjiaifjaij", splitPartsAddress.length + "");
            // An empty second part means only a province was stored. For example, saving "P--- D"
            // with empty city and district names splits into P, "", "" and D, so only P is shown
            // and restored.
            if (!"".equals(splitPartsAddress[1])) {
                provinceName = splitPartsAddress[0];
                cityName = splitPartsAddress[1];
                areaName = splitPartsAddress[2];
                addressTv.setText(splitPartsAddress[0] + "\n" + splitPartsAddress[1] + "\n" + splitPartsAddress[2]);
            } else {
                provinceName = splitPartsAddress[0];
                addressTv.setText(splitPartsAddress[0]);
            }
            // The fourth part is the detailed address, and it goes back into the edit field.
            detailedAddress.setText(splitPartsAddress[3]);
            if (!"".equals(userInformation.getPersonal().getHomeAddress())) {
                // The stored ids are dash-separated in the same order; the limit keeps empty parts.
                String[] splitPartsAddressIds = userInformation.getPersonal().getHomeAddressIds().split("-", -1);
                // These restored ids are the ones save sends, so saving without reopening the
                // picker resubmits the stored ids.
                provideId = splitPartsAddressIds[0];
                cityId = splitPartsAddressIds[1];
                areaId = splitPartsAddressIds[2];
            }
        }

    }

    /**
     * One handler serves both the area row and the save button, and branches on the clicked view's
     * id.
     */
    @OnClick({R.id.suozaidiqu, R.id.addressSave})
    public void addressClick(View v) {
        switch (v.getId()) {
            case R.id.suozaidiqu:
                // The three positions are looked up in the same nested lists that feed the wheels,
                // so (p, c, d) maps to province p, its city c and that city's district d.
                OnOptionsSelectListener listener = (options1, options2, options3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    ChinaArea province = provinceList.get(options1);
                    ChinaArea.ChildCity city = cityList.get(options1).get(options2);
                    ChinaArea.ChildCity.ChildArea area = areaList.get(options1).get(options2).get(options3);
                    provinceIndex = options1;
                    cityIndex = options2;
                    areaIndex = options3;
                    provinceName = province.getPickerViewText();
                    provideId = province.getId();
                    cityName = city.getPickerViewText();
                    cityId = city.getId();
                    areaName = area.getPickerViewText();
                    areaId = area.getId();
                    // An empty city name shows the province alone, which matches the province-only
                    // form that loadData reads back.
                    if ("".equals(cityName)) {
                        addressTv.setText(provinceName);
                    } else {
                        String tx = provinceName + "\n" + cityName + "\n" + areaName;
                        addressTv.setText(tx);
                    }
                };
                // The picker is configured by filling PickerOptions fields and WheelOptions
                // directly rather than through a builder.
                PickerOptions endOptions = new PickerOptions(1);
                endOptions.context = (this);//activity实现
                endOptions.optionsSelectListener = listener;
                endOptions.textContentTitle = "\u57ce\u5e02\u9009\u62e9";
                // 0xff000000 is opaque black in Android's ARGB colour format, and it is used for
                // the divider and the centred item text.
                endOptions.dividerColor = 0xff000000;
                endOptions.textColorCenter = 0xff000000;
                endOptions.textSizeContent = 14;

                OptionsPickerView endPickerView = new OptionsPickerView<>(endOptions);
                // 将省、市、区数据装入三个滚轮
                WheelOptions wheelOptions = endPickerView.wheelOptions;
                wheelOptions.mOptions1Items = provinceList;
                wheelOptions.mOptions2Items = cityList;
                wheelOptions.mOptions3Items = areaList;
                wheelOptions.wv_option1.setAdapter(new ArrayWheelAdapter<>(provinceList));
                // The second and third wheels start with the entries for province 0 and its first
                // city.
                wheelOptions.wv_option1.setCurrentItem(0);
                List cityOptions = wheelOptions.mOptions2Items;
                if (cityOptions != null) {
                    wheelOptions.wv_option2.setAdapter(new ArrayWheelAdapter<>((List) cityOptions.get(0)));
                }
                WheelView cityWheel = wheelOptions.wv_option2;
                cityWheel.setCurrentItem(cityWheel.getCurrentItem());
                List areaOptions = wheelOptions.mOptions3Items;
                if (areaOptions != null) {
                    wheelOptions.wv_option3.setAdapter(new ArrayWheelAdapter<>((List) ((List) areaOptions.get(0)).get(0)));
                }
                WheelView areaWheel = wheelOptions.wv_option3;
                areaWheel.setCurrentItem(areaWheel.getCurrentItem());
                wheelOptions.wv_option1.setIsOptions(true);
                wheelOptions.wv_option2.setIsOptions(true);
                wheelOptions.wv_option3.setIsOptions(true);
                if (wheelOptions.mOptions2Items == null) {
                    wheelOptions.wv_option2.setVisibility(View.GONE);
                } else {
                    wheelOptions.wv_option2.setVisibility(View.VISIBLE);
                }
                if (wheelOptions.mOptions3Items == null) {
                    wheelOptions.wv_option3.setVisibility(View.GONE);
                } else {
                    wheelOptions.wv_option3.setVisibility(View.VISIBLE);
                }
                // The wheel selection listeners are attached only when the options' linkage flag
                // is set.
                wheelOptions.wheelListener_option1 = new Option1SelectedListener(wheelOptions);
                wheelOptions.wheelListener_option2 = new Option2SelectedListener(wheelOptions);
                if (provinceList != null && wheelOptions.linkage) {
                    wheelOptions.wv_option1.setOnItemSelectedListener(wheelOptions.wheelListener_option1);
                }
                if (cityList != null && wheelOptions.linkage) {
                    wheelOptions.wv_option2.setOnItemSelectedListener(wheelOptions.wheelListener_option2);
                }
                if (areaList != null && wheelOptions.linkage && wheelOptions.optionsSelectChangeListener != null) {
                    wheelOptions.wv_option3.setOnItemSelectedListener(new Option3SelectedListener(wheelOptions));
                }
                // The positions from the last pick are written into the picker's options between
                // the two reSetCurrentItems calls, so the second call runs with provinceIndex,
                // cityIndex and areaIndex.
                endPickerView.reSetCurrentItems();
                // 恢复上次选中的位置
                PickerOptions selectedOptions = endPickerView.mPickerOptions;
                selectedOptions.option1 = provinceIndex;
                selectedOptions.option2 = cityIndex;
                selectedOptions.option3 = areaIndex;
                endPickerView.reSetCurrentItems();
                endPickerView.show();
                break;
            case R.id.addressSave:
                // A blank or whitespace-only detailed address shows a toast and sends nothing.
                String trim = detailedAddress.getText().toString().trim();
                if ("".equals(trim)) {
                    ToastHelper.showToast(this, "\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // Each id and the joined address are Base64-encoded. The address is sent as
                    // province-city-district-detail, the same dash form that loadData splits.
                    map.put("provideId", Base64Util.encode(provideId));
                    map.put("cityId", Base64Util.encode(cityId));
                    map.put("areaId", Base64Util.encode(areaId));
                    map.put("homeAddress", Base64Util.encode(this.provinceName + "-" + this.cityName + "-" + this.areaName + "-" + trim));
                    map.put("userId", PopupHelper.getUserId(this));
                    JSONObject object = new JSONObject(map);
                    // The button stays disabled until a response arrives, and both onSuccess and
                    // onError enable it again, so a second tap cannot send a duplicate request in
                    // the meantime.
                    addressSave.setEnabled(false);
                    PostRequest<String> request = new PostRequest<>(ApiUrls.UserApi.updateUserInfoUrl);
                    // tag(this) labels the request with this activity, which OkGo uses to find
                    // requests to cancel by tag.
                    request.tag(this).upJson(object.toString()).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> httpResponse) {
                            try {
                                addressSave.setEnabled(true);
                                ResponseBean message = CommonUtils.getGson().fromJson(httpResponse.body(), ResponseBean.class);
                                // Only the code string "0" counts as success. Any other code shows
                                // the server's message and leaves the screen open.
                                if ("0".equals(message.getCode())) {
                                    String userMessage = (String) CommonUtils.getPreference(activityContext, "userMessage", "");
                                    if (userMessage != null) {
                                        JSONObject jsonObject = new JSONObject(userMessage);
                                        JSONObject personal = jsonObject.getJSONObject("personal");
                                        // Updates the cached profile with the new plain-text
                                        // address and its ids, so the next loadData shows them
                                        // without fetching again.
                                        personal.put("homeAddress", provinceName + "-" + cityName + "-" + areaName + "-" + detailedAddress.getText().toString().trim());
                                        // Objects.toString turns a null id into an empty segment,
                                        // so a pick with only a province id is stored as "12--".
                                        // loadData splits with limit -1 so those empty segments
                                        // survive.
                                        personal.put("homeAddressIds", Objects.toString(provideId, "") + "-" + Objects.toString(cityId, "") + "-" + Objects.toString(areaId, ""));
                                        // JSONObject.put returns the object it was called on, so
                                        // modifiedParam is the whole updated profile.
                                        JSONObject modifiedParam = jsonObject.put("personal", personal);
                                        CommonUtils.putPreference(activityContext, "userMessage", modifiedParam.toString());
                                    }
                                    ToastHelper.showToastWithState(AddressActivity.this, ToastHelper.ToastState.success, "\u4fdd\u5b58\u6210\u529f");
                                    // The screen closes only on the success code, after the cache
                                    // has been updated.
                                    finish();
                                } else {
                                    ToastHelper.showToastWithState(AddressActivity.this, ToastHelper.ToastState.error, message.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastHelper.showToastWithState(AddressActivity.this, ToastHelper.ToastState.error, "\u4fdd\u5b58\u5931\u8d25");
                            }
                        }

                        @Override
                        public void onError(Response<String> httpResponse) {
                            super.onError(httpResponse);
                            addressSave.setEnabled(true);
                            ToastHelper.showToastWithState(AddressActivity.this, ToastHelper.ToastState.error, "\u4fdd\u5b58\u5931\u8d25");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }
}
