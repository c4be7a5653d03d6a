// Stand-in for the Baidu location SDK (not served): reports the location its Setting holds; nothing leaves the machine.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client: start() and requestLocation() hand the location in {@link Setting} to every
 * registered listener once, on the calling thread. Address parts come only when the option asks
 * for the address.
 */
public class LocationClient {

    /**
     * Where the device is. Tests and the start may change these before the client starts; the
     * default is a place in Beijing's Chaoyang district.
     */
    public static class Setting {
        public static double latitude = 39.915119;
        public static double longitude = 116.470596;
        public static String province = "北京市";
        public static String city = "北京市";
        public static String cityCode = "131";
        public static String district = "朝阳区";
        public static String street = "建国路";
        public static String address = "中国北京市朝阳区建国路88号";
    }

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        BDLocation location;
        if (option.isNeedAddress) {
            location = new BDLocation(Setting.latitude, Setting.longitude, Setting.province,
                    Setting.city, Setting.cityCode, Setting.district, Setting.street, Setting.address);
        } else {
            location = new BDLocation(Setting.latitude, Setting.longitude,
                    null, null, null, null, null, null);
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        return 0;
    }
}
