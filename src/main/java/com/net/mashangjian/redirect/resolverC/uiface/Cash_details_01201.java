/*
 * Shows this month's withdrawals in two tabs. initEventAndData wires the back button and both
 * tabs, records the current year and month, and opens the all tab; each tab click goes through
 * show, which swaps a new list fragment into fl_content and marks the matching tab.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 提现明细: this month's diamond withdrawals in two tabs, all of them (All_list_01201) and the
 * completed ones (Success_list_01201).
 */
public class Cash_details_01201 extends BaseActivity implements View.OnClickListener {
    private TextView tvAll, tvSuccess;
    private String time;

    @Override
    protected int onLayout() {
        return R.layout.cash_details_01201;
    }

    @Override
    protected void initEventAndData() {
        tvAll = (TextView) findViewById(R.id.tv_all);
        tvSuccess = (TextView) findViewById(R.id.tv_success);
        tvAll.setOnClickListener(this);
        tvSuccess.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Computed once when the screen opens, so a screen left open past the end of a month keeps
        // listing the earlier month. Locale.US keeps the digits in ASCII.
        time = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        ((TextView) findViewById(R.id.tv_month)).setText(time);
        // Must follow the assignments above, because show reads time, tvAll and tvSuccess.
        show(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                show(true);
                break;
            case R.id.tv_success:
                show(false);
                break;
        }
    }

    private void show(boolean all) {
        String userId = UserManage.userid + "";
        // A new fragment is built on every click, even on the tab already shown.
        Fragment page = all ? new All_list_01201(userId, time, "") : new Success_list_01201(userId, time, "提现成功");
        // replace without addToBackStack, so the back key closes the screen rather than returning
        // to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commit();
        tvAll.setSelected(all);
        tvSuccess.setSelected(!all);
    }
}
