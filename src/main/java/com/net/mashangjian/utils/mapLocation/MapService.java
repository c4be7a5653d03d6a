package com.net.mashangjian.utils.mapLocation;

import android.content.Context;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.net.mashangjian.R;
import com.net.mashangjian.model.UserManage;

/**
 * The address picker behind MapActivity. It keeps the chosen place, shown on the map as a marker:
 * at first where the user is (located again by initUserLocation), then a tapped point (named by
 * the reverse geocoder) or a searched address (a point given with it, or else looked up among the
 * places of the user's city). doSubmit gives the chosen place.
 */
public class MapService {
    private static final float ZOOM = 16f;

    private BaiduMap mMap;
    private LocationClient mLocationClient;
    private GeoCoder mGeoCoder;
    private PoiSearch mPoiSearch;
    /** The chosen place; its address stays null while the point has none. */
    private PoiInfo mChosen;
    /** The place the latest reverse geocode request names, and how many requests are pending. */
    private PoiInfo mReverseTarget;
    private int mPendingReverse;

    public void init(Context context, MapView mapView, ImageView locationView) {
        mMap = mapView.getMap();
        mMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                choose(latLng, null, false);
                mReverseTarget = mChosen;
                mPendingReverse++;
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (--mPendingReverse == 0 && mChosen != null && mChosen == mReverseTarget
                        && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mChosen.address = result.getAddress();
                }
            }
        });
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                if (result.error == SearchResult.ERRORNO.NO_ERROR && !result.getAllPoi().isEmpty()) {
                    PoiInfo poi = result.getAllPoi().get(0);
                    choose(poi.getLocation(), poi.address, true);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                int type = location.getLocType();
                if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                        && type != BDLocation.TypeOffLineLocation && type != BDLocation.TypeCacheLocation) {
                    return;
                }
                choose(new LatLng(location.getLatitude(), location.getLongitude()), location.getAddrStr(), true);
            }
        });
        initUserLocation();
    }

    /** Locates the user and chooses where the user is. */
    public void initUserLocation() {
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    /**
     * Chooses a searched address: at the given point, or, when it comes without one (0, 0), at
     * the first place of the user's city the address names.
     */
    public void searchStr(String address, double longitude, double latitude) {
        if (longitude == 0 && latitude == 0) {
            mPoiSearch.searchInCity(new PoiCitySearchOption().keyword(address).city(UserManage.city));
        } else {
            choose(new LatLng(latitude, longitude), address, true);
        }
    }

    /** The chosen place. */
    public PoiInfo doSubmit() {
        return mChosen;
    }

    /** Stops the searches; nothing is chosen afterwards. */
    public void onExit() {
        mPoiSearch.destroy();
        mLocationClient.stop();
        mGeoCoder.destroy();
        mMap.setOnMapClickListener(null);
    }

    /** Marks the point as the chosen place, centring the map on it when asked. */
    private void choose(LatLng point, String address, boolean centre) {
        mChosen = new PoiInfo();
        mChosen.location = point;
        mChosen.address = address;
        mChosen.city = UserManage.city;
        mMap.clear();
        mMap.addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark)));
        if (centre) {
            mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(point).zoom(ZOOM).build()));
        }
    }
}
