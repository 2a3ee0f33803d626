/*
 * Shows a two-column picker of cities and their areas, read from a bundled JSON asset, and hands
 * the chosen name back to the caller as an activity result. loadData reads the asset into one
 * string and parses it with Gson. It gives the city list to one adapter, while the shared areaList
 * feeds the other adapter. Tapping the first city returns at once; tapping any other city refills
 * areaList and highlights its first area; tapping an area returns it. Both return paths put the
 * name under "resultCityName" with "本级" removed, set RESULT_OK and finish.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Intent;
import android.content.res.AssetManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.AddressHunan;
import com.google.gson.Gson;

import app.list.adapter.AreaAdapter;
import app.list.adapter.CityAdapter;
import app.ui.base.BaseActivity;
import app.common.TitleBar2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity {

    @BindView(R.id.cityRecyclerView)
    public RecyclerView cityRecyclerView;
    @BindView(R.id.areaRecyclerView)
    public RecyclerView areaRecyclerView;

    public Gson jsonParser = new Gson();

    /**
     * Backing list held by the area adapter; it is cleared and refilled in place rather than
     * reassigned, so the adapter keeps seeing the same list object.
     */
    public List<AddressHunan.CityListBean.AreaListBean> areaList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    public void loadData() {
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.titleView.setText(R.string.txt_hunan_province);
        titleBar.setStatusBarColor(R.color.white);

        // Lines are joined without separators, which keeps the JSON valid because its line breaks
        // can only be whitespace between tokens.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("hunan_address.json"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = stringBuilder.toString();
        AddressHunan addressHunan = jsonParser.fromJson(result, AddressHunan.class);
        List<AddressHunan.CityListBean> cityList = addressHunan.getCityList();


        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        cityLayoutManager.setOrientation(RecyclerView.VERTICAL);
        cityRecyclerView.setLayoutManager(cityLayoutManager);
        CityAdapter cityAdapter = new CityAdapter(R.layout.item_recycle_city, cityList, this);
        // The first city starts highlighted, matching the click rule that treats position 0 as a
        // direct pick.
        cityAdapter.selectedCode = cityList.get(0).getCode();
        cityRecyclerView.setAdapter(cityAdapter);

        LinearLayoutManager areaLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        areaLayoutManager.setOrientation(RecyclerView.VERTICAL);
        areaRecyclerView.setLayoutManager(areaLayoutManager);
        AreaAdapter areaAdapter = new AreaAdapter(R.layout.item_recycle_area, areaList, this);
        areaRecyclerView.setAdapter(areaAdapter);


        cityAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // selectedCode decides which row is highlighted, so a full refresh is needed to clear
            // the old highlight and draw the new one.
            cityAdapter.selectedCode = cityList.get(pos).getCode();
            cityAdapter.notifyDataSetChanged();
            // Position 0 returns its own name without showing any areas; every other position only
            // fills the area column.
            if (0 == pos) {
                Intent intent = new Intent();
                intent.putExtra("resultCityName", cityList.get(pos).getName().replace("本级", ""));
                setResult(RESULT_OK, intent);
                finish();

            } else {
                areaList.clear();
                areaList.addAll(cityList.get(pos).getAreaList());
                // The first area of the newly chosen city is highlighted, and notifyDataSetChanged
                // redraws the column with the new contents and selection.
                areaAdapter.selectedCode = areaList.get(0).getCode();
                areaAdapter.notifyDataSetChanged();
            }

        });

        areaAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // Picking an area highlights it before returning, then uses the same result key and
            // name clean-up as the first-city path.
            areaAdapter.selectedCode = areaList.get(pos).getCode();
            areaAdapter.notifyDataSetChanged();

            Intent intent = new Intent();
            intent.putExtra("resultCityName", areaList.get(pos).getName().replace("本级", ""));
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
