/*
 * Shows up to four day pages in a ViewPager, one Appoint_set1_01066 for each Appoint_set returned
 * by a background "search_my_appointinfo" query. onCreate wires the four day tabs and starts the
 * query. requestHandler, on what 2000, fills each tab's week and day labels and creates the pager
 * adapter. After that, clicking a tab moves the pager and selecting a page recolors the tabs.
 * viewpager is assigned only when the query result arrives.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.content.Intent;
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
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Appoint_set;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01066;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Each day tab is a LinearLayout holding two TextViews, one showing the week and one showing the
 * day of the matching Appoint_set.
 */
public class Appoint_set_01066 extends FragmentActivity implements View.OnClickListener {
    private DisplayImageOptions options;
    private ViewPager viewpager;
    private LinearLayout fanhui, jintianl, mingtianl, houtianl, dahoutianl;
    private TextView jintians, jintianx, mingtians, mingtianx, houtians, houtianx, dahoutians, dahoutianx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appoint_set_01066);
        fanhui = (LinearLayout) findViewById(R.id.returnback);
        fanhui.setOnClickListener(this);
        jintianl = (LinearLayout) findViewById(R.id.jintianl);
        jintianl.setOnClickListener(this);
        jintians = (TextView) findViewById(R.id.jintians);
        jintianx = (TextView) findViewById(R.id.jintianx);
        mingtianl = (LinearLayout) findViewById(R.id.mingtianl);
        mingtianl.setOnClickListener(this);
        mingtians = (TextView) findViewById(R.id.mingtians);
        mingtianx = (TextView) findViewById(R.id.mingtianx);
        houtianl = (LinearLayout) findViewById(R.id.houtianl);
        houtianl.setOnClickListener(this);
        houtians = (TextView) findViewById(R.id.houtians);
        houtianx = (TextView) findViewById(R.id.houtianx);
        dahoutianl = (LinearLayout) findViewById(R.id.dahoutianl);
        dahoutianl.setOnClickListener(this);
        dahoutians = (TextView) findViewById(R.id.dahoutians);
        dahoutianx = (TextView) findViewById(R.id.dahoutianx);
        //加载数据
        String mode = "search_my_appointinfo";
        // The current user id is sent twice, as both the requesting user and the user whose
        // schedule is loaded.
        String[] params = {"" + UserManage.userid, "" + UserManage.userid};
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", params);
        UsersThread_01066 usersThread = new UsersThread_01066(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable.get());
        thread.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back control opens Appoint_ap_01066 with the current user's id as the user_id
            // extra rather than closing this screen.
            case R.id.returnback:
                Toast.makeText(Appoint_set_01066.this, "下一页", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setClass(Appoint_set_01066.this, Appoint_ap_01066.class);
                intent.putExtra("user_id", "" + UserManage.userid);
                startActivity(intent);
                break;
            case R.id.jintianl:
                // Tabs map to pager positions 0 to 3 in on-screen order; ViewPager clamps a
                // position past its last page.
                if (viewpager != null) viewpager.setCurrentItem(0);
                break;
            case R.id.mingtianl:
                if (viewpager != null) viewpager.setCurrentItem(1);
                break;
            case R.id.houtianl:
                if (viewpager != null) viewpager.setCurrentItem(2);
                break;
            case R.id.dahoutianl:
                if (viewpager != null) viewpager.setCurrentItem(3);
                break;
        }
    }

    //数据求值后更新数据信息
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2000:
                    ArrayList<Appoint_set> list1 = (ArrayList<Appoint_set>) msg.obj;
                    // A null or empty result only shows an error toast, and no pager adapter is
                    // created.
                    if (list1 == null || list1.size() == 0) {
                        Toast.makeText(Appoint_set_01066.this, "数据请求错误", Toast.LENGTH_SHORT).show();
                    } else {
                        List<Fragment> fragments = new ArrayList<>();
                        // Only the first four entries become pages and fill tab labels, and
                        // entries after index 3 are ignored. With fewer than four entries there
                        // are fewer pages, and the unused tabs keep their layout text.
                        for (int i = 0; i < list1.size(); i++) {
                            if (i == 0) {
                                jintians.setText(list1.get(i).getAppointweek());
                                jintianx.setText(list1.get(i).getAppointday());
                                fragments.add(new Appoint_set1_01066(list1.get(i)));
                            }
                            if (i == 1) {
                                mingtians.setText(list1.get(i).getAppointweek());
                                mingtianx.setText(list1.get(i).getAppointday());
                                fragments.add(new Appoint_set1_01066(list1.get(i)));
                            }
                            if (i == 2) {
                                houtians.setText(list1.get(i).getAppointweek());
                                houtianx.setText(list1.get(i).getAppointday());
                                fragments.add(new Appoint_set1_01066(list1.get(i)));
                            }
                            if (i == 3) {
                                dahoutians.setText(list1.get(i).getAppointweek());
                                dahoutianx.setText(list1.get(i).getAppointday());
                                fragments.add(new Appoint_set1_01066(list1.get(i)));
                            }
                        }
                        viewpager = (ViewPager) findViewById(R.id.appointvp);
                        // A limit of 3 on each side keeps all four pages alive at once, so swiping
                        // never destroys a day's fragment.
                        viewpager.setOffscreenPageLimit(3);
                        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
                        viewpager.setAdapter(adapter);
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageSelected(int position) {
                                // Every tab is first reset to gray, then only the selected one is
                                // made yellow; the final else covers position 3 and anything
                                // higher.
                                initcoloc();
                                if (position == 0) {
                                    jintianl.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                                } else if (position == 1) {
                                    mingtianl.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                                } else if (position == 2) {
                                    houtianl.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                                } else {
                                    dahoutianl.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                                }
                            }

                            @Override
                            public void onPageScrolled(int arg0, float arg1, int arg2) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int arg0) {
                            }
                        });
                    }
                    break;

            }
        }
    };

    //初始化底部色值
    public void initcoloc() {
        jintianl.setBackgroundColor(getResources().getColor(R.color.colorgray));
        mingtianl.setBackgroundColor(getResources().getColor(R.color.colorgray));
        houtianl.setBackgroundColor(getResources().getColor(R.color.colorgray));
        dahoutianl.setBackgroundColor(getResources().getColor(R.color.colorgray));
    }

    // ViewPager适配器
    public class FragAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int arg0) {
            // arg0 is a pager position, within 0 to getCount()-1.
            return mFragments.get(arg0);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
