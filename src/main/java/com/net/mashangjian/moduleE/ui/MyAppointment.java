/*
 * Shows appointments under four tabs. A ViewPager holds four MyAppointment_item fragments, and two
 * parallel lists hold each tab's label and indicator. updataView styles the tabs from a page index
 * from 0 to 3. Swipes reach it through onPageSelected, and tab taps reach it directly. The
 * starting tab comes from the intent's "type" extra.
 */
package com.net.mashangjian.moduleE.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragmentActivity;
import com.net.mashangjian.moduleE.adapter.MyWalletPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAppointment extends BaseFragmentActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_all_text)
    TextView tvAllText;
    @BindView(R.id.tv_dai_affirm_text)
    TextView tvDaiAffirmText;
    @BindView(R.id.tv_underway_text)
    TextView tvUnderwayText;
    @BindView(R.id.tv_finish_text)
    TextView tvFinishText;
    @BindView(R.id.vp_pager)
    ViewPager mViewPager;
    @BindView(R.id.choose1)
    View choose1;
    @BindView(R.id.choose2)
    View choose2;
    @BindView(R.id.choose3)
    View choose3;
    @BindView(R.id.choose4)
    View choose4;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_dai_affirm)
    LinearLayout llDaiAffirm;
    @BindView(R.id.ll_underway)
    LinearLayout llUnderway;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;

    /**
     * Index i in txtList and viewChoose is the header for page i, so their order must match the
     * order of fragments.
     */
    private List<TextView> txtList;
    private List<View> viewChoose;
    private MyWalletPageAdapter mAdapter;
    private ArrayList<Fragment> fragments;

    @Override
    protected int onLayout() {
        return R.layout.self_fragment_myappointment_main;
    }

    @Override
    protected void initEventAndData() {
        // initData must run before updataView, which reads both lists, and initViewPager must set
        // the adapter before setCurrentItem.
        initData();
        initViewPager();
        // A missing extra gives 0, the first tab; a value outside 0 to 3 highlights no tab, since
        // updataView only matches 0 to 3.
        int type = getIntent().getIntExtra("type", 0);
        mViewPager.setCurrentItem(type);
        // The direct call covers type 0: the page is already current, so onPageSelected does not
        // fire to style the tabs.
        updataView(type);
    }

    private void initData() {
        txtList = new ArrayList<>();
        viewChoose = new ArrayList<>();
        txtList.add(tvAllText);
        txtList.add(tvDaiAffirmText);
        txtList.add(tvUnderwayText);
        txtList.add(tvFinishText);
        viewChoose.add(choose1);
        viewChoose.add(choose2);
        viewChoose.add(choose3);
        viewChoose.add(choose4);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // The fragment argument is one more than the page index: page 0 gets newFragment(1) and
        // page 3 gets newFragment(4).
        fragments.add(MyAppointment_item.newFragment(1));
        fragments.add(MyAppointment_item.newFragment(2));
        fragments.add(MyAppointment_item.newFragment(3));
        fragments.add(MyAppointment_item.newFragment(4));
        mAdapter = new MyWalletPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(final int arg0) {
            }

            @Override
            public void onPageScrolled(final int i, final float v, final int i2) {
            }

            // Swipes restyle the tabs through this callback.
            @Override
            public void onPageSelected(final int position) {
                updataView(position);
            }
        });
    }

    private void updataView(int selected) {
        // The fixed bound 4 must equal the size of both lists and the number of fragments, or
        // get(i) throws.
        for (int i = 0; i < 4; i++) {
            if (selected == i) {
                // For example, selected 2 makes indicator 2 blue at 19dip text, while tabs 0, 1
                // and 3 get a transparent indicator and 15dip text.
                viewChoose.get(i).setBackgroundResource(R.drawable.bg_rect_blue_corner);
                txtList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            } else {
                viewChoose.get(i).setBackgroundResource(R.color.transparent);
                txtList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_all, R.id.ll_dai_affirm, R.id.ll_finish, R.id.ll_underway})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all:
                // The tap also triggers onPageSelected when the page changes, so updataView may
                // run twice; it sets the same styles both times.
                mViewPager.setCurrentItem(0);
                updataView(0);
                break;
            case R.id.ll_dai_affirm:
                mViewPager.setCurrentItem(1);
                updataView(1);
                break;
            case R.id.ll_underway:
                mViewPager.setCurrentItem(2);
                updataView(2);
                break;
            case R.id.ll_finish:
                mViewPager.setCurrentItem(3);
                updataView(3);
                break;
        }

    }
}
