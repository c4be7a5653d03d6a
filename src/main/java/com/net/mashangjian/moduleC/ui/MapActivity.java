/*
 * Lets the user pick a place on a map and sends it to other screens by local broadcast. MapService
 * does the map work. It is set up with the map view and location button in initEventAndData,
 * recentres on the user, takes search results, returns the chosen PoiInfo on submit and is shut
 * down in onDestroy. Searching happens in MapSearchActivity, started for a result with request
 * code 505.
 */
package com.net.mashangjian.moduleC.ui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.utils.mapLocation.MapService;

/**
 * 地图控制
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.am_map)
    MapView mMapView;
    @BindView(R.id.am_location)
    ImageView amLocation;

    private MapService mSer;

    @Override
    protected int onLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void initEventAndData() {
        mSer = new MapService();
        mSer.init(mContext, mMapView, amLocation);
    }

    @OnClick({R.id.iv_back, R.id.ll_search, R.id.am_location, R.id.am_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.am_submit:
                // The chosen place is broadcast on "mapaddress_receiver" with typeIn 1, its
                // address and coordinates; only receivers registered with LocalBroadcastManager in
                // this process get it, and then this screen closes.
                PoiInfo p = mSer.doSubmit();
                Intent intentq = new Intent("mapaddress_receiver");
                intentq.putExtra("typeIn", 1);
                intentq.putExtra("pop_city", p.address);
                intentq.putExtra("pop_latitude", p.getLocation().latitude);
                intentq.putExtra("pop_longitude", p.getLocation().longitude);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intentq);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.am_location:
                mSer.initUserLocation();
                break;
            case R.id.ll_search: {
                Intent intent = new Intent(this, MapSearchActivity.class);
                // 505 must match the request code checked in onActivityResult.
                startActivityForResult(intent, 505);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless they come from the search screen, were confirmed with
        // RESULT_OK and carry data; missing coordinates default to 0.0.
        if (requestCode == 505 && resultCode == RESULT_OK && data != null) {
            String address = data.getStringExtra("MAP_SEARCH_ADDRESS");
            double lon = data.getDoubleExtra("MAP_SEARCH_LONGITUDE", 0.0d);
            double lat = data.getDoubleExtra("MAP_SEARCH_LATITUDE", 0.0d);
            // searchStr takes longitude before latitude.
            mSer.searchStr(address, lon, lat);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's resume, pause and destroy calls follow the activity's own lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();

        mSer.onExit();
    }
}
