// Stand-in for CityPicker (not served): a city shown in the picker.
package com.zaaach.citypicker.model;

/**
 * A city: its name, its province and a city code.
 */
public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
