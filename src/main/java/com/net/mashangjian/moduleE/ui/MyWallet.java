/*
 * Shows two wallet pages in a ViewPager under a two-tab header. The type-0 page shows "revenue"
 * and the type-1 page shows "wallet", both first taken from intent extras. Each onResume starts a
 * UsersThread_self "user_wallet" query for UserManage.userid on a new thread. Its reply reaches
 * requestHandler with what == 1 and is pushed into both fragments through setMoney. The header and
 * the pager stay in step: tapping a tab sets the page, and swiping reaches updataView through
 * onPageSelected.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragmentActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.moduleE.adapter.MyWalletPageAdapter;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 我的钱包 */
public class MyWallet extends BaseFragmentActivity {

    @BindView(R.id.tv_my_qudou)
    TextView tvMyQudou;
    @BindView(R.id.choose1)
    View choose1;
    @BindView(R.id.ll_my_qudou)
    LinearLayout llMyQudou;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.choose2)
    View choose2;
    @BindView(R.id.ll_my_balance)
    LinearLayout llMyBalance;
    @BindView(R.id.vp_pager)
    ViewPager mViewPager;

    /**
     * Both lists are indexed like the pager (0 is the revenue tab, 1 is the wallet tab) and are
     * filled by initData.
     */
    private List<TextView> tvS;
    private List<View> viewS;
    private ArrayList<Fragment> fragments;
    private MyWalletPageAdapter mAdapter;

    private String revenue = "";
    private String wallet = "";

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. handleMessage can therefore touch views even though the query runs on a
     * background thread.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Packages p = (Packages) msg.obj;

                    // The fields are refreshed with the values from the query.
                    revenue = p.getData().get("revenue").getAsString();
                    wallet = p.getData().get("wallet").getAsString();
                    // 通知两个 Fragment 显示数据
                    ((MyWalletFragment_item) fragments.get(0)).setMoney(revenue);
                    ((MyWalletFragment_item) fragments.get(1)).setMoney(wallet);
                    break;
            }
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.fragment_mywallet;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and that null is what the pages show
        // until the wallet query answers.
        revenue = intent.getStringExtra("revenue");
        wallet = intent.getStringExtra("wallet");

        // The tab lists must exist before the pager's listener can call updataView, so initData
        // runs first.
        initData();
        initViewPager();

        MobclickAgent.onEvent(mContext, "my_wallet");
    }

    private void initData() {
        tvS = new ArrayList<>();
        viewS = new ArrayList<>();
        tvS.add(tvMyQudou);
        tvS.add(tvMyBalance);
        viewS.add(choose1);
        viewS.add(choose2);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // The type argument decides each page's title and which buttons it shows, so this order
        // must match the tab order in tvS and viewS.
        fragments.add(MyWalletFragment_item.newFragment(0, revenue));
        fragments.add(MyWalletFragment_item.newFragment(1, wallet));

        mAdapter = new MyWalletPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updataView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * For example, with e = 1 the balance tab gets the rounded white background and 19dp text, and
     * the other tab gets the blue background and 15dp text. The bound 2 matches the size of both
     * lists.
     */
    private void updataView(int e) {
        for (int i = 0; i < 2; i++) {
            if (e == i) {
                viewS.get(i).setBackgroundResource(R.drawable.yuanjiao_white_01182);
                tvS.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            } else {
                viewS.get(i).setBackgroundResource(R.color.colorblue_aa);
                tvS.get(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_my_qudou, R.id.ll_my_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_qudou:
                // ViewPager fires onPageSelected only when the page actually changes, so this
                // direct call is what restyles the tabs when the user taps the tab that is already
                // shown.
                mViewPager.setCurrentItem(0);
                updataView(0);
                break;
            case R.id.ll_my_balance:
                mViewPager.setCurrentItem(1);
                updataView(1);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * onResume runs on first display and on every return to this screen, for example after a
     * recharge, so the shown amounts are re-queried each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 查询用户钻石和余额
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", UserManage.userid);

        UsersThread_self b = new UsersThread_self("user_wallet", param, requestHandler);
        // The runnable's result comes back only through requestHandler; nothing here waits on the
        // thread.
        Thread thread = new Thread(b.runnable);
        thread.start();
    }
}
