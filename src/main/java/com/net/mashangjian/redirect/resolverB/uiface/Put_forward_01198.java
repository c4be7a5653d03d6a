/*
 * Fetches the cashable amount and the withdrawal record list on start, each request on its own
 * thread through UsersThread_01198D, and sends a withdrawal on submit the same way. Every answer
 * comes back to requestHandler, which treats what 100 as the amount, 120 as the records and 130 as
 * the answer to a withdrawal. After a withdrawal answer the field is cleared and both lookups run
 * again, so the amount and records are refreshed.
 */
package com.net.mashangjian.redirect.resolverB.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverD.getset.User_01198;
import com.net.mashangjian.redirect.resolverD.interface3.UsersThread_01198D;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 钻石提现: shows how many yuan the user's diamonds can be cashed for (20 diamonds a yuan,
 * search_popularize's able_money), cashes the amount entered (cash_withdrawal) and lists the
 * past withdrawals (search_withdrawal_record).
 */
public class Put_forward_01198 extends BaseActivity implements View.OnClickListener {
    /**
     * Shows able_money exactly as the server sends it.
     */
    private TextView tvAble;
    private EditText etCash;
    private ListView lvRecord;

    /**
     * msg.obj is cast unchecked to the list type each request is expected to return.
     */
    @SuppressWarnings("unchecked")
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    ArrayList<User_01198> popularize = (ArrayList<User_01198>) msg.obj;
                    // Only the first entry's able_money is used; a null or empty answer leaves the
                    // previous text.
                    if (popularize != null && !popularize.isEmpty()) {
                        tvAble.setText(popularize.get(0).getAble_money());
                    }
                    break;
                case 120:
                    ArrayList<User_01198> records = (ArrayList<User_01198>) msg.obj;
                    ArrayList<String> rows = new ArrayList<>();
                    for (User_01198 r : records) {
                        // A record with cash 50 shows as "提现50元  <time>  <status>".
                        rows.add("提现" + r.getCash() + "元  " + r.getTime() + "  " + r.getStatus());
                    }
                    // The adapter is replaced on each answer, so rows from the previous load never
                    // linger.
                    lvRecord.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                    break;
                case 130:
                    String result = "";
                    try {
                        JSONObject json = new JSONObject((String) msg.obj);
                        // A missing "success" key or unparsable text lands in the catch; "1" shows
                        // 提现成功, otherwise the server's msg or 提现失败.
                        result = "1".equals(json.getString("success")) ? "提现成功" : json.optString("msg", "提现失败");
                    } catch (Exception e) {
                        result = "提现失败";
                    }
                    ToastUtil.show(result);
                    etCash.setText("");
                    load();
                    break;
            }
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.put_forward_01198;
    }

    @Override
    protected void initEventAndData() {
        tvAble = (TextView) findViewById(R.id.tv_able);
        etCash = (EditText) findViewById(R.id.et_cash);
        lvRecord = (ListView) findViewById(R.id.lv_record);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        load();
    }

    /**
     * Both requests run at once and may answer in either order; each case updates its own view.
     */
    private void load() {
        String[] params = {UserManage.userid + ""};
        new Thread(new UsersThread_01198D("search_popularize", params, requestHandler).runnable).start();
        new Thread(new UsersThread_01198D("search_withdrawal_record", params, requestHandler).runnable).start();
    }

    /**
     * Only back and submit are registered, so any other view reaching here is submit.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String cash = etCash.getText().toString().trim();
        // Allows only positive whole numbers without a leading zero: "50" passes, while "", "0",
        // "050" and "12.5" show the prompt.
        if (!cash.matches("[1-9][0-9]*")) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        String[] params = {UserManage.userid + "", cash};
        new Thread(new UsersThread_01198D("cash_withdrawal", params, requestHandler).runnable).start();
    }
}
