/*
 * Shows a user's income for one year-month. onCreate builds a "yyyy-MM" key in time from the
 * current date and asks a background UsersThread_01201C for the total ("sum_money"). When
 * requestHandler gets the total (what 0), it shows it as a whole number and only then requests the
 * row list ("search_income_list"). The list reply (what 100) fills the ListView or shows the
 * empty-state view. Tapping the month row opens a popup with year and month pickers, and
 * confirming rewrites time and restarts the same two-step chain. time and monthText are shared by
 * onCreate, the popup and both request methods, so time must be set before sum_money runs.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01201C;
import com.net.mashangjian.redirect.resolverC.interface3.income_details_Adapter_01201;
import com.net.mashangjian.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

public class income_detail_01201 extends Activity implements View.OnClickListener{

    private PopupWindow mPopWindow;
    private LinearLayout back;
    private TextView year,month,paymoney;
    ArrayList<Member_01201> list = new ArrayList<Member_01201>();
    private ListView listView;
    private LinearLayout show;
    private Thread thread;
    private UsersThread_01201C sumMoneyThread,incomeListThread;
    private income_details_Adapter_01201 adapter;
    String time,monthText;
    private int requestGen;

    private NumberPicker numberPicker1;
    private NumberPicker numberPicker2;
    private RelativeLayout yue;

    /**
     * Created as an Activity field on the main thread, so replies posted by the workers are
     * handled on the main looper and may touch views.
     */
    private Handler requestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //总收入返回
                case 0:
                    String json = (String)msg.obj;
                    LogDetect.send(LogDetect.DataType.basicType,"01201---json",json);
                    // A missing or empty total is shown as 0 without parsing.
                    if ("".equals(json) || json== null) {
                        LogDetect.send(LogDetect.DataType.basicType,"01201---json0000",json);
                        paymoney.setText("0");
                    } else {
                        // The cast drops the fraction toward zero, so a reply of "1234.99" shows
                        // as 1234.
                        double d = Double.valueOf(json);
                        int money = (int) d;
                        paymoney.setText(money+"");
                    }
                    //开始请求收入列表
                    search_income_list();
                    break;
                //收入列表数据返回
                case 100:
                    // The cast assumes the worker posts an ArrayList of Member_01201 under what
                    // 100. The field is replaced, not merged.
                    list = (ArrayList<Member_01201>)msg.obj;
                    LogDetect.send(LogDetect.DataType.basicType,"01201---list",list.size());
                    listView.setVisibility(View.VISIBLE);
                    show.setVisibility(View.GONE);
                    // A new adapter is built for every non-empty reply instead of updating the old
                    // one.
                    if (list.size() != 0) {
                        adapter = new income_details_Adapter_01201(list,income_detail_01201.this);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        // This runs after setAdapter because the height is computed from the
                        // adapter now attached to the list.
                        setListViewHeight(listView);
                    } else {
                        // An empty reply hides the list and shows the empty-state view in its
                        // place.
                        listView.setVisibility(View.GONE);
                        show.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_detail_01201);
        LogDetect.send(LogDetect.DataType.basicType,"加载布局income_detail_01201","开始");
        back = (LinearLayout) findViewById(R.id.back);
        show = (LinearLayout) findViewById(R.id.show);
        back.setOnClickListener(this);

        year = (TextView) findViewById(R.id.year);
        month = (TextView) findViewById(R.id.month);
        paymoney = (TextView) findViewById(R.id.paymoney);

        listView = (ListView) findViewById(R.id.list);

        yue = (RelativeLayout) findViewById(R.id.yue);
        yue.setOnClickListener(this);

        year.setText(getyear());
        month.setText(getMonth());

        //拼装时间
        int mon = Integer.parseInt(getMonth());
        if (mon < 10) {
            monthText = "0" + mon;
        } else {
            monthText = "" + mon;
        }
        time = getyear() + "-" + monthText;

        LogDetect.send(LogDetect.DataType.basicType,"时间——time",time);
        LogDetect.send(LogDetect.DataType.basicType,"用户id——user_id",UserManage.userid);
        sum_money();
    }
    //获取年份
    private String getyear() {
        int month = Calendar.getInstance().get(Calendar.YEAR);
        return month + "";
    }

    //获取当前月
    private String getMonth() {
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        return month + "";
    }

    //请求总收入
    private void sum_money(){
        String mode0 = "sum_money";
        // Sends the user id and the "yyyy-MM" key. The reply arrives in requestHandler as what 0.
        String[] params0 = {UserManage.userid+"",time};
        requestGen++;
        sumMoneyThread = new UsersThread_01201C(mode0,params0,replyHandler(requestGen));
        // Each call starts a new thread, and the field keeps only the latest one.
        thread = new Thread(sumMoneyThread.runnable);
        thread.start();
    }
    //请求收入列表
    private void search_income_list(){
        String mode = "search_income_list";
        // Same parameters as the total request. The reply comes back as what 100.
        String[] params = {UserManage.userid+"",time};
        incomeListThread = new UsersThread_01201C(mode,params,replyHandler(requestGen));
        thread = new Thread(incomeListThread.runnable);
        thread.start();
    }
    //只转发当前月份请求的返回
    private Handler replyHandler(final int gen){
        return new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (gen == requestGen) {
                    requestHandler.handleMessage(msg);
                }
            }
        };
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.yue:
                // The year and month labels only ever hold plain integers written by onCreate or
                // the popup's confirm handler, so parsing them presets the pickers to the shown
                // month.
                int nian = Integer.parseInt(year.getText().toString());
                int mon = Integer.parseInt(month.getText().toString());
                showPopupspWindow(yue,nian,mon);
                break;
        }
    }

    /**
     * 设置ListView的高度 使其完全显示所有条目
     * @param listView
     */
    public void setListViewHeight(ListView listView){
        ListAdapter listAdapter = listView.getAdapter();
        if(listAdapter!=null){
            int totalHeight = 0;
            for (int i=0;i<listAdapter.getCount();i++){
                View listItem = listAdapter.getView(i,null,listView);
                listItem.measure(1,1);
                totalHeight+=listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight+(listView.getDividerHeight()*(listAdapter.getCount()-1)
                    +listView.getPaddingTop()+listView.getPaddingBottom());
            listView.setLayoutParams(params);
        }
    }


    /**
     * Does nothing. The confirm handler reads the pickers directly.
     */
    private NumberPicker.OnValueChangeListener yearChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int phase, int newVal) {
        }
    };

    /**
     * 通过反射修改NumberPicker间隔线的颜色
     * @param numberPicker
     * @param color
     */
    public static void setNumberPickerDividerColor(NumberPicker numberPicker, int color) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(color));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    //年月弹框
    private void showPopupspWindow(View parent, int yearValue,int monthValue) {
        //加载布局
        final View contentView = LayoutInflater.from(this).inflate(R.layout.yearmonth_select_01201, null);

        TextView tv_cancel = (TextView)contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        LogDetect.send(LogDetect.DataType.specialType,"Create_running_group_activity_01198——（）：","时间--------");

        TextView confirm = (TextView)contentView.findViewById(R.id.tv_sure);
        //年
        numberPicker1 = (NumberPicker) contentView.findViewById(R.id.year_wheel);
        numberPicker1.setMaxValue(2100);//最大值
        numberPicker1.setMinValue(1900);//最小值
        numberPicker1.setValue(yearValue);//默认值
        numberPicker1.setFocusable(true);
        numberPicker1.setFocusableInTouchMode(true);

        numberPicker1.setOnValueChangedListener(yearChangedListener);
        //月
        numberPicker2 = (NumberPicker) contentView.findViewById(R.id.month_wheel);
        numberPicker2.setMaxValue(12);//最大值
        numberPicker2.setMinValue(1);//最小值
        numberPicker2.setValue(monthValue);//默认值
        numberPicker2.setFocusable(true);
        numberPicker2.setFocusableInTouchMode(true);

        numberPicker2.setOnValueChangedListener(yearChangedListener);

        setNumberPickerDividerColor(numberPicker1,Color.parseColor("#FFD101"));
        setNumberPickerDividerColor(numberPicker2,Color.parseColor("#FFD101"));

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the pickers, pads the month the same way onCreate does and rebuilds time
                // before reloading.
                int yy = numberPicker1.getValue();
                int mm = numberPicker2.getValue();

                if (mm < 10) {
                    monthText = "0" + mm;
                } else {
                    monthText = "" + mm;
                }
                mPopWindow.dismiss();
                year.setText(yy + "");
                month.setText(mm + "");
                time = yy + "-" +monthText ;
                LogDetect.send(LogDetect.DataType.basicType,"时间——time",time);
                LogDetect.send(LogDetect.DataType.basicType,"用户id——user_id",UserManage.userid);
                // Both the list and the empty-state view stay hidden until the new list reply
                // decides which one to show.
                listView.setVisibility(View.GONE);
                show.setVisibility(View.GONE);
                // Restarts the chain: the total first, then the list once the total arrives.
                sum_money();
                ToastUtil.show("选择完成");
            }
        });
        //窗口设置
        mPopWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 40% while the popup is open. The dismiss listener sets
        // it back to 1.0.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
        //设置弹窗位于屏幕中央
        WindowManager manager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        int xPos = manager.getDefaultDisplay().getWidth() / 2 - mPopWindow.getWidth() / 2;

        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whenever the popup closes, whether through cancel, confirm
                // or a touch.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // A touch that reaches the content view itself, rather than a picker or button, closes the
        // popup. Returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopWindow.isShowing())
                    mPopWindow.dismiss();
                return false;
            }
        });
    }


}
