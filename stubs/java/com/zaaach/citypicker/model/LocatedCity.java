// Stand-in for CityPicker (not served): the city of the current location.
package com.zaaach.citypicker.model;

/**
 * The city the device is in, shown in the picker's 定位城市 row.
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
