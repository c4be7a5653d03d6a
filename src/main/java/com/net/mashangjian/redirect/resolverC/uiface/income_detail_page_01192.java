/*
 * Shows a user's monthly income. onCreate starts two background UserThread_01192 requests for the
 * current month: "select_income" for the rows and "sum_money" for the total, both replying to
 * requestHandler. A DatePickerDialog lets the user pick another month, which rebuilds queryTime
 * and repeats both requests. Because each request runs on its own thread, the list reply
 * (0x000000CA) and the total reply (0x000000CB) can arrive in either order.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;
import com.net.mashangjian.redirect.resolverC.interface3.UserThread_01192;
import com.net.mashangjian.redirect.resolverC.interface3.income_Adapter_01192;

import java.util.ArrayList;
import java.util.Calendar;

public class income_detail_page_01192 extends Activity implements View.OnClickListener {
    private Context context;
    private TextView allmoney;
    private TextView month;
    private TextView selectyear;
    private RelativeLayout back;
    income_Adapter_01192 income_adapter_01192;
    private ListView lv;
    private String gettime,money,textString;
    private String queryTime;
    private ArrayList<Member_aipeng_01192> list;
    private TextView tip;
    private RelativeLayout onclickdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.income_detail_page_01192);
        lv=(ListView)findViewById(R.id.list);
        tip=(TextView)findViewById(R.id.tip);
        month=(TextView)findViewById(R.id.month);
        selectyear=(TextView)findViewById(R.id.year);
        allmoney=(TextView)findViewById(R.id.allmoney);

        back=(RelativeLayout)findViewById(R.id.back);

        back.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        // YEAR and MONTH are static constants read through the instance. MONTH is zero-based,
        // hence the +1.
        int current_year = calendar.get(calendar.YEAR);
        int current_month = calendar.get(calendar.MONTH) + 1;

        // 获取当前系统时间
        String cutrrent_time = current_year + "-" + current_month;

        String mode = "select_income";
        String[] params = {UserManage.userid + "", cutrrent_time};
        UserThread_01192 b = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(b.runnable);
        thread.start();
        // sum_money reads queryTime, so it must be set before that call.
        queryTime = current_year + "-" + current_month;
        sum_money();
        /*年月弹框*/
        onclickdate = (RelativeLayout) findViewById(R.id.onclickdate);
        onclickdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(income_detail_page_01192.this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        // Formats "year-month" with a 1-based month plus a newline, then strips
                        // all whitespace. With a four-digit year, a one-digit month gives length 6
                        // and a two-digit month gives length 7.
                        textString = String.format("%d-%d\n", startYear, startMonthOfYear + 1);
                        gettime = textString.replaceAll("\\s*", "");
                        // Length 6: the month is the single character at index 5, and queryTime
                        // pads it, so month 3 becomes "<year>-03" while the label shows "3".
                        if (gettime.length() == 6) {
                            String years = gettime.substring(0, 4);
                            String mineths = gettime.substring(5, 6);
                            month.setText(mineths);
                            selectyear.setText(years);
                            queryTime = years + "-0" + mineths;

                            String mode = "select_income";
                            String[] params = {UserManage.userid + "", queryTime};

                            UserThread_01192 b = new UserThread_01192(mode, params, requestHandler);
                            Thread thread = new Thread(b.runnable);
                            thread.start();
                            sum_money();
                        } else if (gettime.length() == 7) {
                            String years = gettime.substring(0, 4);
                            String mineths = gettime.substring(5, 7);
                            month.setText(mineths);
                            selectyear.setText(years);
                            queryTime = years + "-" + mineths;

                            String mode = "select_income";
                            String[] params = {UserManage.userid + "", queryTime};

                            UserThread_01192 b = new UserThread_01192(mode, params, requestHandler);
                            Thread thread = new Thread(b.runnable);
                            thread.start();
                            sum_money();
                        }

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        LogDetect.send(LogDetect.DataType.specialType,"进入 收入页面","01192");
    }

    /**
     * Sends the user id and queryTime. The reply arrives in requestHandler as 0x000000CB.
     */
    public void sum_money(){
        String mode = "sum_money";
        String[] params = {UserManage.userid+"",queryTime};//成员id ，查询时间
        UserThread_01192  b = new UserThread_01192(mode,params,requestHandler);
        Thread thread = new Thread(b.runnable);
        thread.start();//线程启动
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    private Handler requestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 收入列表
                case 0x000000CA:
                    LogDetect.send(LogDetect.DataType.specialType,"视频列表数据","返回数据");
                    list=(ArrayList<Member_aipeng_01192>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"视频列表数据-信息list",list);
                    // The label first shows the first row's total, then money, which is whatever
                    // the 0x000000CB case last stored.
                    if (!list.isEmpty()){
                        allmoney.setText(list.get(0).getAllmoney());
                        income_adapter_01192=new income_Adapter_01192(list,context,requestHandler);
                        lv.setAdapter(income_adapter_01192);
                        allmoney.setText(money);
                        lv.setVisibility(View.VISIBLE);
                        tip.setVisibility(View.GONE);
                    }
                    // An empty reply shows 0 and swaps the list for the tip view.
                    if (list.isEmpty()){
                        allmoney.setText("0");
                        lv.setVisibility(View.GONE);
                        tip.setVisibility(View.VISIBLE);
                    }

                    break;
                case 0x000000CB:
                    LogDetect.send(LogDetect.DataType.specialType,"收入总额","返回数据");
                    // Stores the total string and shows it when the current list is non-empty;
                    // otherwise the label takes it the next time a non-empty list reply arrives.
                    money=(String) msg.obj;
                    if (list != null && !list.isEmpty()){
                        allmoney.setText(money);
                    }
                    LogDetect.send(LogDetect.DataType.specialType,"收入总额-信息money",money);
                    LogDetect.send(LogDetect.DataType.specialType,"allmoney",allmoney.getText().toString());
                    break;
            }
        }
    };
}
