// Stand-in for the Baidu location SDK (not served): one fix, as LocationClient reports it from its setting.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One location fix: coordinates and, when the option asked for it, the address parts.
 */
public class BDLocation {
    /** The SDK's codes for a successful fix: by GPS, cached, offline and by network. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final String time;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String street;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String province, String city, String cityCode,
               String district, String street, String addrStr) {
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.addrStr = addrStr;
    }

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getLocTypeDescription() {
        return "NetWork location successful!";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return 40f;
    }

    public String getCountryCode() {
        return addrStr == null ? null : "0";
    }

    public String getCountry() {
        return addrStr == null ? null : "中国";
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** -1: indoor state unknown. */
    public int getUserIndoorState() {
        return -1;
    }

    /** -1: no heading. */
    public float getDirection() {
        return -1f;
    }

    public String getLocationDescribe() {
        return street == null ? null : "在" + street + "附近";
    }
}
