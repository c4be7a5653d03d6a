/*
 * Fragment with a three-page ViewPager (active, recommend, ranking) under a header row of three
 * tabs, each made of a text label and an indicator view. Swiping pages and tapping headers both
 * call updataView with a page index, which restyles the header entries at the same index in two
 * parallel lists. A city picker, opened from the address row, writes the chosen city name into the
 * address label and hands it to a listener registered through the static onCitySelect.
 */
package com.net.mashangjian.moduleA.ui;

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
import com.net.mashangjian.utils.ToastUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class Chat_main extends BaseFragment {
    @BindView(R.id.personal_center_text)
    TextView personal_center_text;
    @BindView(R.id.vpager_four)
    ViewPager mViewPager;
    @BindView(R.id.choose1)
    View choose1;
    @BindView(R.id.choose2)
    View choose2;
    @BindView(R.id.choose3)
    View choose3;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_recomment)
    TextView tvRvecomment;
    @BindView(R.id.tv_active)
    TextView tvActive;

    /**
     * Order sets page indexes: 0 active, 1 recommend, 2 ranking, matching the order of tvS and
     * viewS.
     */
    private ArrayList<Fragment> fragments;
    private Chat_main_active chat_main_active;
    private Chat_main_recommend chat_main_recommend;
    private Chat_main_RankingList chat_main_ranking;


    /**
     * Parallel lists: index i holds the header label and the indicator view for page i.
     */
    private List<TextView> tvS;
    private List<View> viewS;

    @Override
    protected int onLayout() {
        return R.layout.chat_main;
    }

    @Override
    protected void initEventAndData() {
        tvAddress.setText(UserManage.city);
        // initData must run before initViewPager, since the page listener calls updataView, which
        // reads these lists.
        initData();
        initViewPager();
        initHotCity();
    }

    private void initData() {
        tvS=new ArrayList<>();
        viewS=new ArrayList<>();
        tvS.add(tvActive);
        tvS.add(tvRvecomment);
        // The third header label is personal_center_text; it belongs to the ranking page at index
        // 2.
        tvS.add(personal_center_text);

        viewS.add(choose1);
        viewS.add(choose2);
        viewS.add(choose3);
    }

    // Highlights the selected tab and resets the others
    private void updataView(int in){
        // The loop is fixed at 3 and relies on both lists holding three entries. Example:
        // updataView(1) gives choose2 the blue drawable and tvRvecomment 19dip text, and sets
        // choose1, choose3 and the other two labels to white and 15dip.
        for (int i = 0; i < 3; i ++){
            if (in == i) {
                viewS.get(i).setBackgroundResource(R.drawable.yuanjiao_blue_01182);
                tvS.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP,19);
            }else {
                viewS.get(i).setBackgroundResource(R.color.white);
                tvS.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            }
        }
    }

    private void initViewPager() {
        //初始化ViewPager,添加页面切换监听

        fragments = new ArrayList<>();
        chat_main_active = new Chat_main_active();
        chat_main_recommend = new Chat_main_recommend();
        chat_main_ranking = new Chat_main_RankingList();

        fragments.add(chat_main_active);
        fragments.add(chat_main_recommend);
        fragments.add(chat_main_ranking);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new MyViewPageAdapter_01178(getChildFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step when the user swipes between pages.
                updataView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.search_g, R.id.rl_address, R.id.ll_active, R.id.ll_recomment, R.id.personal_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_g:
                Intent intent = new Intent(mContext, Aipeng_search_user.class);
                mContext.startActivity(intent);
                break;
            case R.id.rl_address:
                onCityPicker();
                break;
            case R.id.ll_active:
                // setCurrentItem does not fire onPageSelected when the page is already current, so
                // updataView is called directly as well; on a real page change it runs twice with
                // the same index.
                mViewPager.setCurrentItem(0);
                updataView(0);
                break;
            case R.id.ll_recomment:
                mViewPager.setCurrentItem(1);
                updataView(1);
                break;
            case R.id.personal_center:
                mViewPager.setCurrentItem(2);
                updataView(2);
                break;
        }
    }

    private ArrayList<HotCity> hotCities;
    /**
     * Runs in initEventAndData, so the list is ready before the picker can be opened.
     */
    private void initHotCity() {
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京市", "北京市", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    private    void onCityPicker() {
         // A new picker is built on each tap. The located city starts as null and is filled in
         // only when onLocate fires.
         CityPicker.from(this)          .enableAnimation(true)                             .setAnimationStyle(R.style.popWindow_animation)      .setLocatedCity(null)                          .setHotCities(hotCities)                            .setOnPickListener(new OnPickListener() {
               @Override
               public void onPick(int position, City data) {
                     tvAddress.setText(data.getName());
                     // callBack is static, so the listener registered by the last onCitySelect
                     // call receives the name, whichever instance opened the picker.
                     callBack.getResult(data.getName());
                 }
               @Override
               public void onCancel() {
                     ToastUtil.show("取消选择");
                 }
               @Override
               public void onLocate() {
                     // After a 1000 ms delay, reports the stored UserManage city and province back
                     // to the picker as the located city.
                     new Handler().postDelayed(new Runnable() {
                          @Override
                           public void run() {
                               CityPicker.from(Chat_main.this)
                                           .locateComplete(new LocatedCity(UserManage.city, UserManage.province, "101280601"), 132);
                         }
                       }, 1000);
                 }             })
                .show();
     }

    /**
     * Replaces any previously registered listener; the one field is shared by every Chat_main
     * instance.
     */
    public static void onCitySelect(CallBack listener){
        callBack= listener;
    }

    private static CallBack callBack;

    public interface CallBack{
        void getResult(String address);
    }

    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

}
