// Stand-in for the Baidu search SDK (not served): the fixed place list every search stand-in answers from (no SDK class).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The places the search stand-ins know, with the matching they share: a place matches a keyword
 * when its name, address or tag contains the keyword, or the keyword contains its name (as in
 * "北京市朝阳区三里屯太古里"). Tests may add places to {@link #PLACES}.
 */
public final class StandinPlaces {

    /** One known place. */
    public static class Place {
        public final String name;
        public final String address;
        public final String city;
        public final String district;
        public final double latitude;
        public final double longitude;
        public final String phone;
        public final String tag;
        public final double rating;
        public final double price;

        public Place(String name, String address, String city, String district, double latitude,
                     double longitude, String phone, String tag, double rating, double price) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.district = district;
            this.latitude = latitude;
            this.longitude = longitude;
            this.phone = phone;
            this.tag = tag;
            this.rating = rating;
            this.price = price;
        }
    }

    public static final List<Place> PLACES = new ArrayList<>();

    static {
        PLACES.add(new Place("国贸商城", "北京市朝阳区建国门外大街1号", "北京市", "朝阳区",
                39.909700, 116.459100, "010-65050001", "购物;购物中心", 4.6, 0));
        PLACES.add(new Place("大董烤鸭店(团结湖店)", "北京市朝阳区东三环北路团结湖北口3号楼", "北京市", "朝阳区",
                39.933000, 116.461700, "010-65820002", "美食;中餐厅", 4.7, 260));
        PLACES.add(new Place("海底捞火锅(大望路店)", "北京市朝阳区西大望路1号", "北京市", "朝阳区",
                39.908600, 116.477600, "010-65380003", "美食;火锅", 4.5, 120));
        PLACES.add(new Place("西贝莜面村(华贸店)", "北京市朝阳区建国路89号华贸商城4层", "北京市", "朝阳区",
                39.912400, 116.478900, "010-65970004", "美食;中餐厅", 4.3, 85));
        PLACES.add(new Place("三里屯太古里", "北京市朝阳区三里屯路19号", "北京市", "朝阳区",
                39.935000, 116.454000, "010-64170005", "购物;商圈", 4.6, 0));
        PLACES.add(new Place("朝阳公园", "北京市朝阳区朝阳公园南路1号", "北京市", "朝阳区",
                39.940000, 116.478000, "010-65950006", "旅游景点;公园", 4.5, 5));
        PLACES.add(new Place("全聚德(前门店)", "北京市东城区前门大街30号", "北京市", "东城区",
                39.899000, 116.397700, "010-67010007", "美食;中餐厅", 4.2, 200));
        PLACES.add(new Place("南锣鼓巷", "北京市东城区南锣鼓巷", "北京市", "东城区",
                39.937000, 116.403100, "010-64040008", "旅游景点;街区", 4.4, 0));
        PLACES.add(new Place("外滩", "上海市黄浦区中山东一路", "上海市", "黄浦区",
                31.240000, 121.490000, "021-63210009", "旅游景点;风景区", 4.8, 0));
        PLACES.add(new Place("南翔馒头店(豫园店)", "上海市黄浦区豫园路85号", "上海市", "黄浦区",
                31.227000, 121.492000, "021-63550010", "美食;小吃快餐", 4.1, 60));
    }

    private StandinPlaces() {
    }

    /** Whether the place matches the keyword; a blank keyword matches nothing. */
    public static boolean matches(Place place, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return false;
        }
        String k = keyword.trim();
        return place.name.contains(k) || place.address.contains(k) || place.tag.contains(k)
                || k.contains(place.name);
    }

    /** Whether the place lies in the city, "北京" and "北京市" being the same city. */
    public static boolean inCity(Place place, String city) {
        return city != null && trimCity(place.city).equals(trimCity(city.trim()));
    }

    private static String trimCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Great-circle distance in metres between the place and a point. */
    public static int distance(Place place, LatLng from) {
        double r = 6371000d;
        double dLat = Math.toRadians(place.latitude - from.latitude);
        double dLng = Math.toRadians(place.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(place.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * r * Math.asin(Math.sqrt(a)));
    }

    /** The place as a search result; distance is in metres from the search centre, or 0. */
    public static PoiInfo toPoiInfo(Place place, int distance) {
        PoiInfo info = new PoiInfo();
        info.name = place.name;
        info.address = place.address;
        info.city = place.city;
        info.phoneNum = place.phone;
        info.location = new LatLng(place.latitude, place.longitude);
        info.poiDetailInfo = new PoiDetailInfo(place.rating, place.price, place.tag, distance);
        return info;
    }
}
