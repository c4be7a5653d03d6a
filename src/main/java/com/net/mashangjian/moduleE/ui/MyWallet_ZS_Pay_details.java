/*
 * Looks up one kind of wallet record on a background thread and then, on the main thread, shows
 * either the list or an empty notice. The extra picks the title, the request name and, for kinds 2
 * to 5, a type parameter.
 */
package com.net.mashangjian.moduleE.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.MyWallet_pay_record;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.redirect.resolverC.interface3.pay_details_Adapter_01201;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包明细: one list of wallet records chosen by the extra "record_type": 0 diamonds in, 1
 * diamonds out (also when the extra is missing), 2 balance recharges, 3 balance spending,
 * 4 withdrawals, 5 balance income.
 */
public class MyWallet_ZS_Pay_details extends BaseActivity implements View.OnClickListener {
    /**
     * Indexed by record_type, so the extra must lie between 0 and 5 or the title lookup throws.
     */
    private static final String[] TITLES = {"钻石收入", "钻石支出", "充值记录", "消费记录", "提现记录", "收入记录"};

    private int recordType;
    private ListView listView;
    private TextView empty;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled; any other message leaves both views as the layout set them.
            if (msg.what == 1) {
                MyWallet_pay_record record = (MyWallet_pay_record) msg.obj;
                // A null list counts as empty: the notice is shown, the list is hidden and no
                // adapter is set.
                boolean none = record.getList() == null || record.getList().isEmpty();
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
                listView.setVisibility(none ? View.GONE : View.VISIBLE);
                if (!none) {
                    listView.setAdapter(new pay_details_Adapter_01201(record.getList(), mContext, recordType));
                }
            }
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.activity_wallet_pay_details;
    }

    @Override
    protected void initEventAndData() {
        recordType = getIntent().getIntExtra("record_type", 1);
        listView = (ListView) findViewById(R.id.listView);
        empty = (TextView) findViewById(R.id.tv_empty);
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[recordType]);
        // The activity is its own listener and is set only on iv_back, so onClick finishes without
        // checking the id.
        findViewById(R.id.iv_back).setOnClickListener(this);

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UserManage.userid);
        String state;
        // Kinds 0 and 1 have their own requests, while every other kind shares
        // recharge_wallet_list and is told apart by type; for example, record_type 4 sends type 4
        // and shows the fifth title.
        if (recordType == 0) {
            state = "wallet_zs_in_list";
        } else if (recordType == 1) {
            state = "wallet_zs_out_list";
        } else {
            state = "recharge_wallet_list";
            params.put("type", recordType);
        }
        new Thread(new UsersThread_self(state, params, handler).runnable).start();
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
