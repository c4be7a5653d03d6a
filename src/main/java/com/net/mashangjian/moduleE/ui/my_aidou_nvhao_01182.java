/*
 * Shows the diamond balance of the user in UserManage.userid, plus this month's income, spending
 * and withdrawal totals, and opens a detail or action screen for each section. initEventAndData
 * builds a UsersThread_01182 request from mode "myaidou" and two parameters, then runs that
 * request's runnable on a new thread, passing it requestHandler. requestHandler handles only
 * message code 205 and fills the text views from the first Member_01182 of the list in the
 * message. onClick is wired to six views through the generated ViewBinding and routes each tap.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverA.interface3.BaseViewPagerAdapter;
import com.net.mashangjian.redirect.resolverB.uiface.Put_forward_01198;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01182;
import com.net.mashangjian.redirect.resolverC.uiface.Cash_details_01201;
import com.net.mashangjian.redirect.resolverC.uiface.income_detail_01201;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 功能描述：钻石:1182
 */
public class my_aidou_nvhao_01182 extends BaseActivity {
    @BindView(R.id.return_linear)
    LinearLayout return_linear;//返回按钮
    @BindView(R.id.register)
    LinearLayout register;//"钻石"标题
    @BindView(R.id.aidou)
    TextView aidou;//钻石个数
    @BindView(R.id.chongzhi)
    TextView chongzhi;//充值
    @BindView(R.id.linchongzhi)
    LinearLayout linchongzhi;//充值钻石按钮
    @BindView(R.id.kuailiao)
    LinearLayout kuailiao;//"转发收益"标题
    @BindView(R.id.tixiain)
    TextView tixiain;//提现按钮
    @BindView(R.id.cos2)
    View cos2;//转发收益下面的分割线
    @BindView(R.id.lintixiani)
    LinearLayout lintixiani;//"转发收益"内容部分
    @BindView(R.id.income)
    TextView income;//本月收入的钻石
    @BindView(R.id.linincome)
    LinearLayout linincome;//"本月收入"内容部分
    @BindView(R.id.pay)
    TextView pay;//本月支付几颗钻石
    @BindView(R.id.linpay)
    LinearLayout linpay;//"本月支付"内容部分
    @BindView(R.id.cash)
    TextView cash;//本月提现几颗钻石
    @BindView(R.id.lincash)
    LinearLayout lincash;//"本月提现"内容部分

    /**
     * Reused for every navigation tap: each branch of onClick replaces it with a fresh explicit
     * Intent before starting the target screen.
     */
    private Intent intent;//全局的intent对象
    private BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
    private DisplayImageOptions options;
    Thread thread;
    UsersThread_01182 usersThread;
    /**
     * Request parameters handed to UsersThread_01182. Index 0 holds the user id as text, and index
     * 1 holds the fixed string set in initEventAndData.
     */
    String[] params = new String[2];
    String[] params2 = new String[1];
    String mode = "";
    private ArrayList<Member_01182> list;

    @Override
    protected int onLayout() {
        return R.layout.my_aidou_nvhao_01182;
    }

    @Override
    protected void initEventAndData() {
        // mode, params and requestHandler must be set before UsersThread_01182 is constructed,
        // because they are passed into it there. Concatenating with an empty string turns the id
        // into text, so 42 becomes "42".
        mode = "myaidou";
        params[0] = UserManage.userid + "";
        params[1] = "女";
        LogDetect.send(LogDetect.DataType.specialType, "-- --params----", params[0]);
        usersThread = new UsersThread_01182(mode, params, requestHandler);
        // The request does not run on the UI thread. The runnable taken from the request object is
        // started on a new Thread, and its results reach this screen only through requestHandler.
        thread = new Thread(usersThread.runnable.get());
        thread.start();
    }

    @OnClick({R.id.return_linear, R.id.linchongzhi, R.id.lintixiani, R.id.linincome, R.id.linpay, R.id.lincash})
    public void onClick(View view) {
        switch (view.getId()) {
            // finish() closes this screen. Each other case opens one screen and passes no extras.
            case R.id.return_linear:
                my_aidou_nvhao_01182.this.finish();
                break;
            case R.id.linchongzhi: //充值钻石按钮
                intent = new Intent();
                intent.setClass(this, MyWallet_Recharge_Zuanshi.class);
                startActivity(intent);
                break;
            case R.id.lintixiani: //"转发收益"内容部分
                intent = new Intent();
                intent.setClass(this, Put_forward_01198.class);
                startActivity(intent);
                break;
            case R.id.linincome: //"本月收入"内容部分
                intent = new Intent();
                intent.setClass(this, income_detail_01201.class);
                startActivity(intent);
                break;
            case R.id.linpay: //"本月支付"内容部分
                intent = new Intent();
                intent.setClass(this, MyWallet_ZS_Pay_details.class);
                startActivity(intent);
                break;
            case R.id.lincash: //"本月提现"内容部分
                intent = new Intent();
                intent.setClass(this, Cash_details_01201.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Created with no Looper argument, so it binds to the thread that builds the activity, and
     * handleMessage can update views. Any message code other than 205 is ignored.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 205:
                    // Only the first element is displayed. A null or empty list leaves the balance
                    // text unchanged and sets all three monthly lines to zero.
                    list = (ArrayList<Member_01182>) msg.obj;
                    if (list != null && list.size() != 0) {
                        LogDetect.send(LogDetect.DataType.specialType, "-- --params----", list.size() + "  " + list.get(0).getBalance());
                        LogDetect.send(LogDetect.DataType.specialType, "-- --params----", list);
                        aidou.setText(list.get(0).getBalance());
                        income.setText("本月收入" + list.get(0).getIncome() + "钻石");
                        pay.setText("本月支出" + list.get(0).getPay() + "钻石");
                        // The cash value is parsed as an integer and multiplied by 20 before
                        // display, so "3" shows as 本月提现60钻石. Text that is not an integer makes
                        // parseInt throw NumberFormatException.
                        cash.setText("本月提现" + Integer.parseInt(list.get(0).getCash()) * 20 + "钻石");
                    } else {
                        income.setText("本月收入0钻石");
                        pay.setText("本月支出0钻石");
                        cash.setText("本月提现0钻石");
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
