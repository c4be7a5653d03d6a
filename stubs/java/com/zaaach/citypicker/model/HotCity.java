// Stand-in for CityPicker (not served): a city listed under 热门城市.
package com.zaaach.citypicker.model;

/**
 * A hot city passed to CityPicker.setHotCities, listed at the top of the picker.
 */
public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
