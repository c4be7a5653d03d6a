/*
 * Shows one place, given as the "mapData" PoiInfo extra, with its name, rating icon, price per
 * person, address and phone, and marks it on a map centred at zoom 18. Confirming broadcasts the
 * place on "mapaddress_receiver" with the same extras MapActivity sends. Then it closes this
 * screen and the activity held in NewMapActivity.instance. The MapView follows this activity's
 * resume, pause and destroy calls.
 */
package com.net.mashangjian.moduleC.ui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.utils.ImageLoader;

/**
 * 搜索地址详情
 */
public class MapDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pf)
    ImageView ivPf;
    @BindView(R.id.tv_one_money)
    TextView tvOneMoney;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.am_map)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    private PoiInfo poiInfo;

    @Override
    protected int onLayout() {
        return R.layout.activity_map_details;
    }

    @Override
    protected void initEventAndData() {
        // Kept in a field because the confirm button reads it again.
        poiInfo = getIntent().getParcelableExtra("mapData");
        // The round photo is always a fixed search-result image, not one taken from the place.
        ImageLoader.loadRoundImage(mContext, R.mipmap.icon_map_search_img, ivUserPhoto);
        tvTitle.setText(poiInfo.getName());
        // Rating icon and price are set only when detail info exists; otherwise those views keep
        // what the layout gives them.
        if (poiInfo.getPoiDetailInfo() != null) {
            // Rating is sorted into whole steps: below 1 shows icon_pf_0, 1 up to 2 shows
            // icon_pf_1, and so on; 4.5 shows icon_pf_4, and 5 or more shows icon_pf_5.
            if (poiInfo.getPoiDetailInfo().getOverallRating() < 1d) {
                ivPf.setImageResource(R.mipmap.icon_pf_0);
            } else if (poiInfo.getPoiDetailInfo().getOverallRating() >= 1d && poiInfo.getPoiDetailInfo().getOverallRating() < 2d) {
                ivPf.setImageResource(R.mipmap.icon_pf_1);
            } else if (poiInfo.getPoiDetailInfo().getOverallRating() >= 2d && poiInfo.getPoiDetailInfo().getOverallRating() < 3d) {
                ivPf.setImageResource(R.mipmap.icon_pf_2);
            } else if (poiInfo.getPoiDetailInfo().getOverallRating() >= 3d && poiInfo.getPoiDetailInfo().getOverallRating() < 4d) {
                ivPf.setImageResource(R.mipmap.icon_pf_3);
            } else if (poiInfo.getPoiDetailInfo().getOverallRating() >= 4d && poiInfo.getPoiDetailInfo().getOverallRating() < 5d) {
                ivPf.setImageResource(R.mipmap.icon_pf_4);
            } else {
                ivPf.setImageResource(R.mipmap.icon_pf_5);
            }
            // The price goes between "¥ " and "/人" (per person) exactly as getPrice renders it.
            tvOneMoney.setText("¥ "+poiInfo.getPoiDetailInfo().getPrice()+"/人");
        }
        tvAddress.setText(poiInfo.address);
        // Appending "" makes a null phone number show as the text "null" instead of passing null
        // to setText.
        tvPhone.setText(poiInfo.getPhoneNum() + "");
        mBaiduMap = mMapView.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // 定义Maker坐标点
        // 构建Marker图标
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions overlayOptions = new MarkerOptions().icon(descriptor).position(poiInfo.location);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(overlayOptions);

        // Centres the camera on the marker at zoom 18 in a single setMapStatus call.
        MapStatus mMapStatus = new MapStatus.Builder().target(poiInfo.location).zoom(18f).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
        // Removes the overlays added above, including the marker.
        if (mBaiduMap != null)
            mBaiduMap.clear();
    }

    @OnClick({R.id.iv_back, R.id.bt_true_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_true_select:
                Intent intentq = new Intent("mapaddress_receiver");
                intentq.putExtra("typeIn", 1);
                // Unlike MapActivity, pop_city here carries the place name, not its address.
                intentq.putExtra("pop_city", poiInfo.name);
                intentq.putExtra("pop_latitude", poiInfo.getLocation().latitude);
                intentq.putExtra("pop_longitude", poiInfo.getLocation().longitude);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intentq);
                // Also finishes the NewMapActivity stored in its static instance field, so both
                // screens close together.
                NewMapActivity.instance.finish();
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
