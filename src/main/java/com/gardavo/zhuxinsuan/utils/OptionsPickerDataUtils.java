/*
 * Loads the bundled province, city and area JSON with fastjson and reshapes it into the three
 * parallel lists a three-level picker needs, stored in a map under province, city and region.
 */
package com.gardavo.zhuxinsuan.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.ProvinceBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区选择器的数据，来自应用自带的 res/raw/province.json
 */
public class OptionsPickerDataUtils {

    //省份列表（含城市、地区）
    public static List<ProvinceBean> getProvinceList(Context context) {
        try {
            return JSON.parseObject(context.getResources().openRawResource(R.raw.province),
                    new TypeReference<ArrayList<ProvinceBean>>() {
                    }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure is logged and gives an empty list, so getAllData then returns three
            // empty lists.
            return new ArrayList<>();
        }
    }

    /**
     * 三级联动数据："province" 省份列表，"city" 每个省的城市名，"region" 每个城市的地区名（没有地区时放一个空字符串占位）
     */
    public static Map<String, Object> getAllData(Context context) {
        ArrayList<ProvinceBean> provinces = new ArrayList<>(getProvinceList(context));
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> regions = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> cityRegions = new ArrayList<>();
            for (ProvinceBean.CityBean city : province.getCityList()) {
                cityNames.add(city.getName());
                ArrayList<String> areas = new ArrayList<>();
                // Every city gets at least one area entry so the third column has a row for each
                // city index: a city with areas [x, y] adds [x, y], and one with no areas adds a
                // single empty string.
                if (city.getArea() == null || city.getArea().size() == 0) {
                    areas.add("");
                } else {
                    areas.addAll(city.getArea());
                }
                cityRegions.add(areas);
            }
            cities.add(cityNames);
            // cities and regions grow in step with provinces, so cities.get(p).get(c) and
            // regions.get(p).get(c) both refer to city c of province p.
            regions.add(cityRegions);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("province", provinces);
        map.put("city", cities);
        map.put("region", regions);
        return map;
    }
}
