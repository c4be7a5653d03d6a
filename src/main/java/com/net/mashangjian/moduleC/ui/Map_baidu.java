/*
 * Lets the user choose a point on a Baidu map and hands it back when the screen closes. Setup
 * marks the stored user location and seeds latitude, longitude and address from it. A map tap or a
 * keyword search in the stored city then replaces the single marker and those fields. A tap also
 * starts a reverse geocode whose callback later overwrites address. onDestroy releases the map and
 * both searchers, then broadcasts the last address and coordinates.
 */
package com.net.mashangjian.moduleC.ui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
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
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.utils.ToastUtil;

public class Map_baidu extends BaseActivity {


    @BindView(R.id.mmap)
    MapView mMapView;

    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Taken from mMapView in initEventAndData; the marker code and the listeners all use it, so
     * none of them may run before that.
     */
    private BaiduMap mBaiduMap;
    private PoiSearch mPoiSearch;
    /**
     * Start at the stored user location until a tap or search result sets them, so a broadcast
     * sent before either carries the shown marker's coordinates.
     */
    private double latitude,longitude;
    /**
     * Written from three places: the stored city at setup, the first POI's address after a search,
     * or the reverse-geocode callback after a tap; whichever ran last is what gets broadcast.
     */
    private String address;

    @Override
    protected int onLayout() {
        return R.layout.activity_map_baidu;
    }

    @Override
    protected void initEventAndData() {
        mBaiduMap=mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mPoiSearch = PoiSearch.newInstance();
        // poiListener is an initialized field, so it exists by now; searches started from onClick
        // report to it.
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        // Must run after mBaiduMap is assigned; the marker it places uses the stored user
        // location, which also seeds latitude and longitude until the user picks a point.
        setOnePointToMap();
        // Its tap handler uses mSearch, which is assigned a few lines below.
        setPointListener();
        //创建地址解析的监听者
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Arrives after the tap handler has already set the coordinates, so for a moment
                // address still describes the previous point.
                address = reverseGeoCodeResult.getAddress();
            }

        });
    }

    /**
     * 更新地图信息
     */
    private void setOnePointToMap() {
        //清空地图
        mBaiduMap.clear();
        //创建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
        // address starts as the stored city value rather than a geocoded street address.
        address = UserManage.city;
        latitude = UserManage.latitude;
        longitude = UserManage.lontitude;
        //创建必要的经纬度点
        LatLng latLng = new LatLng(UserManage.latitude, UserManage.lontitude);
        //创建Marker的对象
        OverlayOptions overlayOptions = new MarkerOptions()
                //设置Marker覆盖物的图标
                .icon(bitmap)
                //设置Marker的位置
                .position(latLng);
        mBaiduMap.addOverlay(overlayOptions);
    }

    //为地图设置点击事件监听
    private void setPointListener() {
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Clearing first keeps only one marker on the map.
                mBaiduMap.clear();
                // Asynchronous; the address comes back later through the listener set in
                // initEventAndData.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                latitude=latLng.latitude;
                longitude=latLng.longitude;
                //创建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
                //创建Marker的对象
                OverlayOptions overlayOptions = new MarkerOptions()
                        //设置Marker的位置
                        .position(latLng)
                        //设置Marker覆盖物的图标
                        .icon(bitmap);
                mBaiduMap.addOverlay(overlayOptions);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }
    /**
     * On success the marker and the stored fields move to the first POI. On null or an error the
     * map is only cleared, and the earlier coordinates and address stay.
     */
    private OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            mBaiduMap.clear();
            if (poiResult != null&&poiResult.error==SearchResult.ERRORNO.NO_ERROR){
                // With several matches only entry 0 is used; for example, three results still
                // yield one marker at the first location.
                LatLng poi=poiResult.getAllPoi().get(0).getLocation();
                latitude=poi.latitude;
                longitude=poi.longitude;
                address=poiResult.getAllPoi().get(0).address;
                LatLng point =new LatLng(latitude,longitude);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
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

    };
    private GeoCoder mSearch;

    @Override
    protected void onDestroy() {
        // The map and both searchers are released first; the broadcast below reads only the stored
        // fields.
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mSearch.destroy();
        super.onDestroy();
        // Local receivers for this action get typeIn 1 plus pop_city, pop_latitude and
        // pop_longitude; it is sent on every destroy, whether or not a point was chosen.
        Intent intentq = new Intent("mapaddress_receiver");
        intentq.putExtra("typeIn",1);
        intentq.putExtra("pop_city",address);
        intentq.putExtra("pop_latitude",latitude);
        intentq.putExtra("pop_longitude",longitude);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentq);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @OnClick({R.id.button1, R.id.iv_back})
    public void onClick(View view) {
        hideSoftInput();
        switch (view.getId()) {
            case R.id.button1:
                String et=editText1.getText().toString();
                // Empty text only shows a toast. The text is not trimmed, so spaces still reach
                // searchInCity, which queries page 1 in the stored city and reports to
                // poiListener.
                if(et.equals("")){
                    ToastUtil.show("请填写搜索地址");
                }else {
                    //发起搜索
                    mPoiSearch.searchInCity(new PoiCitySearchOption().keyword(et).city(UserManage.city).pageNum(1));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
