/*
 * Holds a three-level region tree. Each province has a name and a list of CityBean, and each city
 * has a name and a list of area names stored as plain strings.
 */
package com.gardavo.zhuxinsuan.bean;

import java.util.List;

/**
 * 省份（含城市、地区），地区选择器的数据
 */
public class ProvinceBean {
    private String name;
    private List<CityBean> cityList;

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    //选择器显示省份名称
    @Override
    public String toString() {
        // Gives null when name was never set.
        return name;
    }

    /**
     * Unlike the province, a city exposes its name through a getter and does not override
     * toString.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
