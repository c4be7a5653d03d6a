/*
 * One page of the wallet. newFragment stores a type and an amount as arguments, and
 * initEventAndData reads them back. For type 0 it titles the page "钻石" and hides the withdraw
 * button and the withdraw and income record rows. Any other type titles it "余额" and shows them.
 * The click handler sends recharge to MyWallet_Recharge_Zuanshi or PayType, withdraw to PayType,
 * and each record row to MyWallet_Pay_details with a record_type code. setMoney lets MyWallet
 * replace the amount after its query returns.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.moduleC.ui.PayType;
import com.umeng.analytics.MobclickAgent;

/** 我的钱包内容 */
public class MyWalletFragment_item extends BaseFragment {

    @BindView(R.id.bt_recharge)
    Button btRecharge;
    @BindView(R.id.bt_tixian)
    Button btTixian;
    @BindView(R.id.ll_recharge_record)
    LinearLayout llRechargeRecord;
    @BindView(R.id.ll_consume_record)
    LinearLayout llConsumeRecord;
    @BindView(R.id.ll_tixian_record)
    LinearLayout llTixianRecord;
    @BindView(R.id.ll_income_record)
    LinearLayout llIncomeRecord;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Intent intent;
    /**
     * Every branch below checks only type == 0, so any other value behaves like the balance page.
     */
    private int type;
    /**
     * Starts as the "money" argument and is overwritten by setMoney. Both the recharge and
     * withdraw branches read it.
     */
    private String money;

    /**
     * The values travel as fragment arguments rather than fields, so they survive when the system
     * recreates the fragment.
     */
    public static MyWalletFragment_item newFragment(int type, String money) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("money", money);

        MyWalletFragment_item fragment = new MyWalletFragment_item();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.bt_recharge, R.id.bt_tixian, R.id.ll_recharge_record, R.id.ll_consume_record, R.id.ll_income_record, R.id.ll_tixian_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge:
                // On the type-0 page, recharge goes to MyWallet_Recharge_Zuanshi with the current
                // amount. The other page goes to PayType instead.
                if (type == 0) {
                    intent = new Intent(mContext, MyWallet_Recharge_Zuanshi.class);
                    intent.putExtra("money", money);
                    startActivity(intent);
                } else {
                    MobclickAgent.onEvent(mContext, "wallet_balance_recharge");
                    Intent intent = new Intent(mContext, PayType.class);
                    // PayType gets order_id "0" in both its uses here. Only pay_source separates
                    // this recharge ("recharge_rmb") from the withdrawal ("tixian_rmb").
                    intent.putExtra("order_id", "0");
                    intent.putExtra("pay_source", "recharge_rmb");
                    startActivity(intent);
                }
                break;
            case R.id.bt_tixian:
                // initEventAndData hides this button on the type-0 page, so in practice this
                // branch runs only from the balance page.
                MobclickAgent.onEvent(mContext, "destoon_finance_cash");

                // The shown amount is passed as the withdrawal limit, including a value changed
                // by setMoney.
                Intent intent = new Intent(mContext, PayType.class);
                intent.putExtra("order_id", "0");
                intent.putExtra("pay_source", "tixian_rmb");
                intent.putExtra("max_tixian_money", money);
                startActivity(intent);
                break;
            // The record_type codes are: type-0 recharge 0 and consume 1, other-type recharge 2
            // and consume 3, withdrawal 4, and income 5. The last two rows are visible only when
            // the type is not 0.
            case R.id.ll_recharge_record:
                if (type == 0) {
                    Intent intenta = new Intent(mContext, MyWallet_ZS_Pay_details.class);
                    intenta.putExtra("record_type", 0);
                    startActivity(intenta);
                } else {
                    // This intent is the local declared in the bt_tixian case. That local stays in
                    // scope for the rest of the switch block, so this line does not touch the
                    // field. Moving that case below this one would change which variable it refers
                    // to.
                    intent = new Intent();
                    intent.putExtra("record_type", 2);
                    intent.setClass(mContext, MyWallet_ZS_Pay_details.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_income_record:
                Intent intentj = new Intent(mContext, MyWallet_ZS_Pay_details.class);
                intentj.putExtra("record_type", 5);
                startActivity(intentj);
                break;
            case R.id.ll_tixian_record:
                Intent intentk = new Intent(mContext, MyWallet_ZS_Pay_details.class);
                intentk.putExtra("record_type", 4);
                startActivity(intentk);
                break;
            case R.id.ll_consume_record:
                if (type == 0) {
                    Intent intentl = new Intent(mContext, MyWallet_ZS_Pay_details.class);
                    intentl.putExtra("record_type", 1);
                    startActivity(intentl);
                } else {
                    Intent intentm = new Intent(mContext, MyWallet_ZS_Pay_details.class);
                    intentm.putExtra("record_type", 3);
                    startActivity(intentm);
                }
                break;
        }
    }

    @Override
    protected int onLayout() {
        return R.layout.fragment_mywallet_item;
    }

    @Override
    protected void initEventAndData() {
        // A fragment built without newFragment has no arguments, so getArguments() returns null
        // and this line throws.
        type = getArguments().getInt("type");
        money = getArguments().getString("money");

        tvMoney.setText(money);
        // Visibility is set in both branches, so the page never depends on the layout's default
        // for these views.
        if (type == 0) {
            tvTitle.setText("钻石");
            btTixian.setVisibility(View.GONE);
            llTixianRecord.setVisibility(View.GONE);
            llIncomeRecord.setVisibility(View.GONE);
        } else {
            tvTitle.setText("余额");
            btTixian.setVisibility(View.VISIBLE);
            llTixianRecord.setVisibility(View.VISIBLE);
            llIncomeRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes the text and the money field used for recharge and withdrawal.
     */
    public void setMoney(String money) {
        // tvMoney stays null until view binding runs, so this is only safe after the view exists.
        // MyWallet calls it only from its query reply.
        this.money = money;
        tvMoney.setText(money);
    }
}
