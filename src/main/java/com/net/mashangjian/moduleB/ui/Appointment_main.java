/*
 * Top-level discovery fragment with two swipeable pages: Appointment_find_item and
 * Appointment_nearby_item. Two tab headers, each a TextView with an indicator View, are restyled
 * by updataView whenever a page is selected by swipe or by tap. The address row opens a
 * CityPicker. Each picked city name is shown here and passed to the one static CallBack that a
 * child registers through onCitySelect, and onDestroy clears it.
 */
package com.net.mashangjian.moduleB.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.adapter.MyViewPageAdapter_01178;
import com.net.mashangjian.moduleA.ui.Aipeng_search_user;
import com.net.mashangjian.utils.ToastUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-​发现 main
 */
public class Appointment_main extends BaseFragment {

    @BindView(R.id.vpager_four)
    ViewPager mViewPager;
    //快聊
    @BindView(R.id.kuailiao_text)
    TextView kuailiao_text;
    //女神堂
    @BindView(R.id.nvshentang_text)
    TextView nvshentang_text;
    @BindView(R.id.choose1)
    View choose1;
    @BindView(R.id.choose2)
    View choose2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Page order matters: index 0 is the discovery page and index 1 is the nearby page, matching
     * the tab lists.
     */
    private ArrayList<Fragment> fragments;
    private List<TextView> tvS;
    private List<View> viewS;
    private ArrayList<HotCity> hotCities;
    /**
     * Static so that a child fragment can register without a reference to this instance; it holds
     * only one listener at a time.
     */
    private static CallBack callBack;

    public Appointment_main() {
        // Required empty public constructor
    }

    @Override
    protected int onLayout() {
        return R.layout.fragment_appointment_main;
    }

    @Override
    protected void initEventAndData() {
        initData();
        initViewPager();
        // The hot-city list is rebuilt each time the view is initialised and is passed to
        // CityPicker when the address row is tapped.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    private void initData() {
        tvS = new ArrayList<>();
        viewS = new ArrayList<>();
        // The two lists are filled in page order so that index i in tvS and viewS belongs to page
        // i.
        tvS.add(kuailiao_text);
        tvS.add(nvshentang_text);
        viewS.add(choose1);
        viewS.add(choose2);
    }

    /**
     * Loops over exactly two tabs. For position 1, tab 1 gets the blue drawable and 19dip text,
     * and tab 0 gets a white background and 15dip text.
     */
    private void updataView(int position) {
        for (int i = 0; i < 2; i++) {
            if (position == i) {
                viewS.get(i).setBackgroundResource(R.drawable.yuanjiao_blue_01182);
                tvS.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            } else {
                viewS.get(i).setBackgroundResource(R.color.white);
                tvS.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(Appointment_find_item.newFragment("discovery"));
        fragments.add(Appointment_nearby_item.newFragment("near"));
        // Uses the child fragment manager because the pages are fragments nested inside this
        // fragment.
        mViewPager.setAdapter(new MyViewPageAdapter_01178(getChildFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab styling in step when the user swipes instead of tapping a tab.
                updataView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.kuailiao, R.id.nvshentang, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kuailiao:
                // Tapping a tab both moves the pager and restyles the tabs directly.
                mViewPager.setCurrentItem(0);
                updataView(0);
                break;
            case R.id.nvshentang:
                mViewPager.setCurrentItem(1);
                updataView(1);
                break;
            case R.id.rl_address:
                onCityPicker();
                break;
            case R.id.search_g:
                Intent intent1 = new Intent(mContext, Aipeng_search_user.class);
                mContext.startActivity(intent1);
                break;
        }
    }

    /**
     * 全局城市选择
     */
    private void onCityPicker() {
        //启动
        CityPicker.from(Appointment_main.this)
                //启动动画效果
                .enableAnimation(true)
                //动画样式
                .setAnimationStyle(R.style.popWindow_animation)
                //开启当前定位
                .setLocatedCity(null)
                //热门城市
                .setHotCities(hotCities)
                //点击或者定位接口
                .setOnPickListener(new OnPickListener() {
                    // callBack must have been set through onCitySelect before a city is picked,
                    // because it is called here without a check.
                    @Override
                    public void onPick(int position, City data) {
                        tvAddress.setText(data.getName());
                        callBack.getResult(data.getName());
                    }
                    @Override
                    public void onCancel() {
                        ToastUtil.show("取消选择");
                    }

                    // Waits one second on the main thread, then reports the city and province from
                    // UserManage as the located city.
                    @Override
                    public void onLocate() {
                        //开始定位，这里模拟一下定位
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //定位完成之后更新数据
                                CityPicker.from(Appointment_main.this)
                                        .locateComplete(new LocatedCity(UserManage.city, UserManage.province, "101280601"), 132);
                            }
                        }, 1000);
                    }
                })
                .show();
    }


    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    /**
     * Replaces any earlier callback, so only the last caller receives picks.
     */
    public static void onCitySelect(CallBack callBack1) {
        callBack = callBack1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field so that it no longer holds the child's callback after this
        // fragment is destroyed.
        callBack = null;
    }

    public interface CallBack {
        void getResult(String result);
    }
}
