/*
 * Shows up to four day tabs above a ViewPager with one Appoint_set2_01066 page per day. onCreate
 * binds the tab views and starts a thread running UsersThread_01066 with the mode
 * "search_my_appointinfo", the current user id and the "user_id" intent extra. The result arrives
 * in requestHandler as what 2000 with a list of Appoint_set. The handler writes the week and day
 * of the first four entries into the tabs, builds the pages and links page changes to tab
 * highlighting. Tab clicks move the pager in the other direction, so the tabs and the pages stay
 * in step both ways.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Appoint_set;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01066;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class Appoint_ap_01066 extends FragmentActivity implements View.OnClickListener{
    private LinearLayout fanhui;
    /**
     * The tab groups follow one pattern: the l layout is the clickable tab whose background gets
     * highlighted, s shows the entry's week and x shows its day. jintian is index 0, mingtian 1,
     * houtian 2 and dahoutian 3.
     */
    private LinearLayout jintianl;
    private TextView jintians;
    private TextView jintianx;
    private LinearLayout mingtianl;
    private TextView mingtians;
    private TextView mingtianx;
    private LinearLayout houtianl;
    private TextView houtians;
    private TextView houtianx;
    private LinearLayout dahoutianl;
    private TextView dahoutians;
    private TextView dahoutianx;

    /**
     * Assigned only inside requestHandler once data arrives, not in onCreate.
     */
    private ViewPager viewpager;
    private DisplayImageOptions options;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appoint_ap_01066);
        fanhui=(LinearLayout)findViewById(R.id.returnback);
        // The back row and the four tab rows all go to this activity's onClick.
        fanhui.setOnClickListener(this);

        jintianl=(LinearLayout)findViewById(R.id.jintianl);
        jintianl.setOnClickListener(this);
        jintians=(TextView)findViewById(R.id.jintians);
        jintianx=(TextView)findViewById(R.id.jintianx);

        mingtianl=(LinearLayout)findViewById(R.id.mingtianl);
        mingtianl.setOnClickListener(this);
        mingtians=(TextView)findViewById(R.id.mingtians);
        mingtianx=(TextView)findViewById(R.id.mingtianx);

        houtianl=(LinearLayout)findViewById(R.id.houtianl);
        houtianl.setOnClickListener(this);
        houtians=(TextView)findViewById(R.id.houtians);
        houtianx=(TextView)findViewById(R.id.houtianx);

        dahoutianl=(LinearLayout)findViewById(R.id.dahoutianl);
        dahoutianl.setOnClickListener(this);
        dahoutians=(TextView)findViewById(R.id.dahoutians);
        dahoutianx=(TextView)findViewById(R.id.dahoutianx);
        //调用后台接口获取数据
        String mode="search_my_appointinfo";
        // The current user id is turned into a String by the + "" concatenation, and the second
        // value is the "user_id" string passed in the launching intent.
        String[] details = {UserManage.userid+"",getIntent().getStringExtra("user_id")};
        UsersThread_01066 b = new UsersThread_01066(mode, details, requestHandler);
        Thread thread = new Thread(b.runnable.get());
        thread.start();
    }
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what 2000 is handled; any other code falls through the switch with no
                // effect.
                case 2000:
                    //获取返回数据添加视图
                    ArrayList<Appoint_set> list= (ArrayList<Appoint_set>)msg.obj;
                    // A null or empty list builds no pager at all and only shows the request-error
                    // toast.
                    if(list!=null&&list.size()!=0)
                    {
                        List<Fragment> fragments = new ArrayList<>();
                        // Only indices 0 to 3 fill a tab and add a page, so the page count is
                        // min(size, 4). For example, 6 entries give 4 pages, while 2 entries give
                        // 2 pages and leave the third and fourth tabs with their layout text.
                        for (int k=0; k<list.size();k++) {
                            if(k==0)
                            {
                                jintians.setText(list.get(k).getAppointweek());
                                jintianx.setText(list.get(k).getAppointday());
                                fragments.add(new Appoint_set2_01066(list.get(k)));
                            }
                            if(k==1)
                            {
                                mingtians.setText(list.get(k).getAppointweek());
                                mingtianx.setText(list.get(k).getAppointday());
                                fragments.add(new Appoint_set2_01066(list.get(k)));
                            }
                            if(k==2)
                            {
                                houtians.setText(list.get(k).getAppointweek());
                                houtianx.setText(list.get(k).getAppointday());
                                fragments.add(new Appoint_set2_01066(list.get(k)));
                            }
                            if(k==3)
                            {
                                dahoutians.setText(list.get(k).getAppointweek());
                                dahoutianx.setText(list.get(k).getAppointday());
                                fragments.add(new Appoint_set2_01066(list.get(k)));
                            }
                        }
                        //参数说明 fragments是数据源，fm是用于对fragment进行管理的。因为要适配到Viewpager就必须使用FragmentPagerAdapter类。
                        viewpager=(ViewPager)findViewById(R.id.appointvp);
                        // A limit of 3 pages on each side of the current one keeps all four pages
                        // alive at once, so swiping never rebuilds a day's fragment.
                        viewpager.setOffscreenPageLimit(3);
                        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
                        viewpager.setAdapter(adapter);
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                                // Every tab is first reset to gray, then only the tab matching the
                                // new position turns yellow. The else branch covers position 3,
                                // which is the highest index the page count allows.
                                initcoloc();
                                if(position==0)
                                {
                                    jintianl.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                                }
                                else if(position==1)
                                {
                                    mingtianl.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                                }
                                else if(position==2)
                                {
                                    houtianl.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                                }
                                else
                                {
                                    dahoutianl.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                                }
                            }
                        });
                    }
                    else
                    {
                        Toast.makeText( Appoint_ap_01066.this,"数据请求错误",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /* 定义一个适配器 */
    public class FragAdapter extends FragmentPagerAdapter {
        //FragmentPagerAdapter与FragmentStatePagerAdapter的区别
        //FragmentStatePagerAdapter：每当Fragment对用户不可见的时候就会被destory掉，界面只保留了 Fragment的savedInstanceState；所以消耗的内存比较小，适用于许多Fragment,比如说对应新闻的每一栏都有一个Fragment
        //FragmentPagerAdapter：每个Fragment会一直保留在内存中。因此最好在内存足够的情况下使用。
        private List<Fragment> mFragments;

        /**
         * Keeps the caller's list reference, so the order of the pages is the order in which the
         * handler added them.
         */
        public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }
    @Override
    public void onClick(View v) {
        // Back finishes the activity. Each tab sets the pager to its fixed index 0 to 3, and
        // onPageSelected then recolors the tabs.
        if (v.getId() != R.id.returnback && viewpager == null) return;
        switch (v.getId()){
            case R.id.returnback:
                finish();
                break;
            case R.id.jintianl:
                viewpager.setCurrentItem(0);
                break;
            case R.id.mingtianl:
                viewpager.setCurrentItem(1);
                break;
            case R.id.houtianl:
                viewpager.setCurrentItem(2);
                break;
            case R.id.dahoutianl:
                viewpager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Sets all four tab rows back to colorgray, which leaves onPageSelected to highlight just one
     * of them.
     */
    public void initcoloc(){
        jintianl.setBackgroundColor(getResources().getColor(R.color.colorgray));
        mingtianl.setBackgroundColor(getResources().getColor(R.color.colorgray));
        houtianl.setBackgroundColor(getResources().getColor(R.color.colorgray));
        dahoutianl.setBackgroundColor(getResources().getColor(R.color.colorgray));
    }

}
