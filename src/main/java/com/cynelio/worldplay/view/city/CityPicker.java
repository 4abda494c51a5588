/*
 * Keeps three WheelViews in a cascade over the fixed AREAS table, with provinceIndex, cityIndex
 * and counyIndex as zero-based indexes into it. A province change runs fillCities, which resets
 * the city and then, through fillCounties, the district to their first entries; a city change runs
 * fillCounties alone. Each change then calls the listener, which can read the joined names from
 * getCity_string.
 */
package com.cynelio.worldplay.view.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cynelio.worldplay.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Three wheels side by side: province, city, district. Turning a wheel refills the ones to its
 * right from the small table below and tells the listener; getCity_string gives the current
 * choice, e.g. "四川省成都市武侯区".
 */
public class CityPicker extends LinearLayout {
    /**
     * Each province: its name, then for each city a row of the city name followed by its
     * districts.
     */
    private static final String[][][] AREAS = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "浦东新区"}},
            {{"四川省"}, {"成都市", "武侯区", "锦江区", "青羊区"}, {"阿坝藏族羌族自治州", "小金县", "马尔康市"}},
            {{"浙江省"}, {"杭州市", "西湖区", "上城区", "拱墅区"}, {"宁波市", "海曙区", "鄞州区"}},
            {{"广东省"}, {"广州市", "天河区", "越秀区"}, {"深圳市", "南山区", "福田区"}},
    };

    private WheelView provincePicker;
    private WheelView cityPicker;
    private WheelView counyPicker;
    /**
     * Zero-based; cityIndex counts rows after the province-name row and counyIndex cells after the
     * city name, hence the +1 wherever AREAS is read.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int counyIndex = 0;
    private OnSelectingListener onSelectingListener;

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provincePicker = new WheelView(context);
        cityPicker = new WheelView(context);
        counyPicker = new WheelView(context);
        addView(provincePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(cityPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(counyPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // Only the single cell of each province's name row goes into the wheel.
        List<String> provinces = new ArrayList<>();
        for (String[][] province : AREAS) {
            provinces.add(province[0][0]);
        }
        provincePicker.setItems(provinces);
        // Fills the city and district wheels for the first province while no listener is set yet,
        // so nothing is reported at start-up.
        fillCities();
        // The wheels report indexes counted from 1.
        provincePicker.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Subtracting 1 turns the wheel's index into an AREAS index, e.g. 3 picks 四川省 at
                // index 2.
                provinceIndex = selectedIndex - 1;
                fillCities();
                selected();
            }
        });
        cityPicker.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                cityIndex = selectedIndex - 1;
                fillCounties();
                selected();
            }
        });
        counyPicker.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                counyIndex = selectedIndex - 1;
                selected();
            }
        });
    }

    private void fillCities() {
        List<String> cities = new ArrayList<>();
        String[][] province = AREAS[provinceIndex];
        // Starts at 1 to skip the province-name row; for 四川省 this lists 成都市 and 阿坝藏族羌族自治州.
        for (int i = 1; i < province.length; i++) {
            cities.add(province[i][0]);
        }
        // Reset before fillCounties reads it, so it stays in range when the new province has fewer
        // cities than the last.
        cityIndex = 0;
        cityPicker.setItems(cities);
        cityPicker.setSeletion(0);
        fillCounties();
    }

    private void fillCounties() {
        // The +1 skips the province-name row: province 2 with cityIndex 1 gives the 阿坝藏族羌族自治州 row.
        String[] city = AREAS[provinceIndex][cityIndex + 1];
        counyIndex = 0;
        // subList from 1 drops the city name and keeps only its districts.
        counyPicker.setItems(Arrays.asList(city).subList(1, city.length));
        counyPicker.setSeletion(0);
    }

    private void selected() {
        if (onSelectingListener != null) {
            onSelectingListener.selected(true);
        }
    }

    public String getCity_string() {
        String[][] province = AREAS[provinceIndex];
        // Example: indexes 2, 0, 1 give 四川省 + 成都市 + 锦江区.
        return province[0][0] + province[cityIndex + 1][0] + province[cityIndex + 1][counyIndex + 1];
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public interface OnSelectingListener {
        void selected(boolean selected);
    }
}
