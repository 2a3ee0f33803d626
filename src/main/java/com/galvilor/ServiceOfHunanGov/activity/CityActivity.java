/*
 * Lets the user pick a city and then an area from the address.json asset, and returns the chosen
 * name to the caller. initView parses the file into addressArray, which loadCities and loadAreas
 * both walk: loadCities flattens every entry's cityList into one list, and loadAreas finds the
 * city at a flat index and lists its areaList. Picks are saved under CityPosition and
 * CountyPosition and read back on the next open, so addressArray must be set before either loader
 * runs.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.CityVo;

import app.main.core.adapter.CityAdapter;
import app.main.core.adapter.CountyAdapter;
import app.main.core.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityActivity extends BaseActivity {

    public RelativeLayout titleBar;
    public RecyclerView cityRecyclerView;
    public RecyclerView areaRecyclerView;

    public CityAdapter cityAdapter;
    public CountyAdapter areaAdapter;
    /**
     * Every city of every entry, in file order; it is only appended to, so loadCities is meant to
     * run once.
     */
    public List<CityVo> cityList = new ArrayList<>();
    public List<CityVo> areaList = new ArrayList<>();

    public JSONArray addressArray;
    public Context context;
    /**
     * Restored selections: cityPosition is a flat index into cityList, countyPosition a row in
     * areaList.
     */
    public int countyPosition;
    public int cityPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    public void cityClick(View view) {
        switch (view.getId()) {
            case R.id.cityReturn:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        context = this;
        O.a(context,titleBar,0);
        try {

            // Lines are joined with no separator, which keeps the JSON valid because line breaks
            // can only be whitespace between tokens.
            InputStream open = getAssets().open("address.json");
            StringBuilder stringBuilder = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, StandardCharsets.UTF_8))) {// 读取文本
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }

            addressArray = new JSONArray(stringBuilder.toString()); // 转成json对象

            countyPosition = (int) O.a(getApplicationContext(),"CountyPosition",0);
            cityPosition = (int) O.a(getApplicationContext(),"CityPosition",0);

            loadCities(cityPosition);
            loadAreas(cityPosition,countyPosition);


        } catch (Exception e) {
            // Any read, parse or cast failure is only printed, and adapters not yet set stay
            // unset.
            e.printStackTrace();
        }
    }

    //加载城市信息
    public final void loadCities(int defSelect) throws JSONException {


        // Each entry adds its cityList in order, so with entries holding 3 and 2 cities the flat
        // positions run 0 to 4 while setCityPosition stores 0,1,2,0,1; a city's flat position is
        // its adapter position, not its stored cityPosition.
        for (int j = 0; j < addressArray.length(); j++) {
            JSONObject cityObject = addressArray.getJSONObject(j); // 从集合获取对象
            String name = cityObject.getString("name");
            JSONArray cityArray = cityObject.getJSONArray("cityList");

            O.a("d", "CityActivityTAG", "cityListSize" + cityArray.length() );
            O.a("d", "CityActivityTAG", "cityListSize" + name );
            // 指定省的子列表
            for (int i = 0; i < cityArray.length(); i++) {
                JSONObject cityObject1 = cityArray.getJSONObject(i);
                CityVo cityVo = new CityVo();
                String city = cityObject1.getString("name");
                cityVo.setCity(city);
                cityVo.setCityPosition(i);
                cityList.add(cityVo);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manager.i(LinearLayoutManager.VERTICAL);
        cityRecyclerView.setLayoutManager(manager);
        // 设置adapter
        cityAdapter = new CityAdapter(R.layout.item_recycle_city, cityList);
        cityRecyclerView.setAdapter(cityAdapter);
        // defSelect is applied before the click handler is assigned, so restoring it saves nothing
        // and returns nothing.
        cityAdapter.selectedPosition = defSelect;
        cityAdapter.notifyDataSetChanged();
        cityAdapter.i = (adapter, view, position) -> {

            try {
                // The flat adapter position is saved once its areas have loaded and is later mapped
                // back to an entry and a city within it.
                cityAdapter.selectedPosition = position;
                cityAdapter.notifyDataSetChanged();

                // Passing 0 highlights the first area row of the new city.
                loadAreas(position, 0);
                O.b(getApplicationContext(),"CityPosition",position);

                // Only flat position 0, the first city of the first entry, ends the screen here,
                // returning its name with 本级 removed and code -1, Activity.RESULT_OK; any other
                // city waits for an area pick.
                if (position == 0) {
                    Intent intent = new Intent();
                    String s = cityList.get(position).getCity().replace("本级", "");
                    intent.putExtra("result", s);
                    CityActivity.this.setResult(-1, intent);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };

    }

    //加载乡镇信息
    public final void loadAreas(int defCitySelect,int defCountySelect) throws JSONException {

        // Clearing first keeps an earlier city's areas out of the list the new adapter shows.
        areaList.clear();
        // firstCity counts the cities in entries already passed, so defCitySelect - firstCity is
        // the index within the current entry.
        int firstCity = 0;
        for (int j = 0; j < addressArray.length(); j++) {
            JSONObject cityObject = addressArray.getJSONObject(j); // 从集合获取对象
            String name = cityObject.getString("name");   // 拿到城市的名称
            JSONArray cityArray = cityObject.getJSONArray("cityList");  //拿到该城市的县级
            O.a("d", "CityActivityTAG", "cityList.length():" + cityArray.length() );
            O.a("d", "CityActivityTAG", "name：" + name  );
            // The flat index is mapped to the entry holding that city; other entries add no areas.
            JSONObject otherCityArr = cityArray.optJSONObject(defCitySelect - firstCity);
            // optJSONObject gives null for an index below 0 or past the end: with entries of 3 and
            // 2 cities and defCitySelect 4, the first entry gets index 4 and null, firstCity
            // becomes 3, and the second gets index 1.
            firstCity += cityArray.length();
            // 指定省的子列表
            JSONArray areaArray = otherCityArr == null ? new JSONArray() : otherCityArr.getJSONArray("areaList");  //拿到该城市的乡镇
            for (int i = 0; i < areaArray.length(); i++) {
                JSONObject areaObject = areaArray.getJSONObject(i);
                String area = areaObject.getString("name");
                CityVo cityVo = new CityVo();
                cityVo.setCity(area);
                cityVo.setCityPosition(i);
                areaList.add(cityVo);
            }


            // Manager and adapter are rebuilt on every pass of the entry loop over the same
            // areaList; the last pass's adapter stays attached, and with an empty addressArray
            // none is attached.
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            manager.i(LinearLayoutManager.VERTICAL);
            areaRecyclerView.setLayoutManager(manager);
            // 设置adapter
            areaAdapter = new CountyAdapter(R.layout.item_recycle_county, areaList);
            areaRecyclerView.setAdapter(areaAdapter);
            areaAdapter.selectedPosition  = defCountySelect;
            areaAdapter.notifyDataSetChanged();
            areaAdapter.i = (adapter, view, position) -> {


                // Every area row, the first included, can be chosen.
                areaAdapter.selectedPosition = position;
                areaAdapter.notifyDataSetChanged();
                // Only city clicks write CityPosition, so it keeps its last saved value here; the
                // area name, with 本级 removed, goes back as the result extra with code -1.
                O.b(getApplicationContext(),"CountyPosition",position);
                Intent intent = new Intent();
                String s = areaList.get(position).getCity().replace("本级", "");
                intent.putExtra("result", s);
                CityActivity.this.setResult(-1, intent);
                finish();

            };
        }



    }
}
