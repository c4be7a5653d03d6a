/*
 * Lets the current user pick up to three time slots on one day of another user's schedule and
 * submit them for booking. onCreateView builds the slot list from the Appoint_set given to the
 * constructor and starts a background query. requestHandler then receives every worker result and
 * every grid tap by what code: 2000 marks each slot as past, open or already booked and attaches
 * the adapter, 200 toggles a tapped slot, 2002 opens a price popup, and 2001 reports the booking
 * outcome and repeats the query. listinfo is shared by the adapter, the handler and onClick, and
 * upapptimes carries the submitted slots from onClick to the popup.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Appoint_set;
import com.net.mashangjian.redirect.resolverC.getset.Timeset;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01066;
import com.net.mashangjian.redirect.resolverC.interface4.Appoint_otoadapter_01066;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be created through the Appoint_set constructor before onCreateView runs, because
 * onCreateView reads appointinfo without a null check.
 */
public class Appoint_set2_01066 extends Fragment implements View.OnClickListener {
    private View mBaseView;
    /**
     * One Timeset per slot; isselect marks the user's current picks, and isselectable is set to 0
     * (past or not yet checked), 1 (starts after now) or 2 (found in the booked list) by the
     * handler's case 2000.
     */
    private ArrayList<Timeset> listinfo;
    private RecyclerView theme_grre;
    private TextView baocun,noappoint;
    private GridLayoutManager mLayoutManager;
    private Context mContext;
    private TextView queding;
    private TextView shiwu;
    private TextView sanshi;
    private EditText zidingyi;
    private PopupWindow popupWindow;
    /**
     * Slot length in minutes, written only by initdate.
     */
    private int fenzhongnum = 15;

    private Appoint_set appointinfo;
    private Appoint_otoadapter_01066 adapter;
    /**
     * Comma-joined slots from the last submission, read again in case 2002 to build the popup and
     * its confirm request.
     */
    private String upapptimes = "";

    public Appoint_set2_01066(Appoint_set   userinfo) {
        listinfo=new ArrayList<Timeset>();
        appointinfo=userinfo;
        Bundle args=new Bundle();
        args.putSerializable("appointinfo",userinfo);
        setArguments(args);
    }
    public Appoint_set2_01066() {
        listinfo=new ArrayList<Timeset>();
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        appointinfo=(Appoint_set)getArguments().getSerializable("appointinfo");
        mBaseView = inflater.inflate(R.layout.appoint_set2_01066, null);
        theme_grre = (RecyclerView) mBaseView.findViewById(R.id.theme_grre);
        baocun=(TextView)mBaseView.findViewById(R.id.baocun);
        baocun.setOnClickListener(this);
        mLayoutManager = new GridLayoutManager(mContext, 4);
        theme_grre.setLayoutManager(mLayoutManager);
        theme_grre.setItemAnimator(new DefaultItemAnimator());
        noappoint=(TextView)mBaseView.findViewById(R.id.noappoint);
        // When the type is "0" no slots are built and the empty-state view replaces the grid, but
        // the query below is still sent.
        if(!appointinfo.getAppoint_type().equals("0")){
            // A value such as "09:00-10:00,14:00-15:00" gives two slots; case 2000 later expects
            // each piece to be in "start-end" form.
            String []shijianduan=appointinfo.getAppointtime_set().split(",");
            for(int i=0;i<shijianduan.length;i++){
                Timeset time=new Timeset();
                time.setTimeduan(shijianduan[i]);
                // Every slot starts as not selectable until the query result in case 2000 rechecks
                // it.
                time.setIsselectable(0);
                time.setIsselect(false);
                listinfo.add(time);
            }
        }else{
            theme_grre.setVisibility(View.GONE);
            noappoint.setVisibility(View.VISIBLE);
        }
        //根据时间获取事件限号信息
        String mode="search_user_appointinfo";
        // Sends the current user id, the schedule owner's id and the day; the result comes back to
        // requestHandler.
        String[] params={""+UserManage.userid,appointinfo.getUser_id(),appointinfo.getAppointday()};
        UsersThread_01066 usersThread = new UsersThread_01066(mode,params, requestHandler);
        // The query runs off the UI thread, and the adapter is attached only when its result
        // reaches case 2000, so the grid stays empty until then.
        Thread thread = new Thread(usersThread.runnable.get());
        thread.start();
        return mBaseView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baocun:
                //保存预约
                String apptimes="";
                int m=0;
                // Joins the selected slots in list order, so picks A and C give "A,C"; m counts
                // them so the first one gets no leading comma.
                for(int i=0;i<listinfo.size();i++){
                    if(listinfo.get(i).isselect()){
                        if(m==0){
                            apptimes=listinfo.get(i).getTimeduan();
                        }else{
                            apptimes=apptimes+","+listinfo.get(i).getTimeduan();
                        }
                        m=m+1;
                    }
                }
                // With no slot picked, only a toast is shown and nothing is sent.
                if(m==0){
                    Toast.makeText(mContext, "请选择可预约时间段", Toast.LENGTH_SHORT).show();
                }else{
                    String mode="appointupbf";
                    LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", "" + UserManage.userid + appointinfo.getUser_id()+appointinfo.getAppointday()+appointinfo.getAppoint_type()+apptimes);
                    String[] params={""+UserManage.userid,appointinfo.getUser_id(),appointinfo.getAppointday(),appointinfo.getAppoint_type(),apptimes,"0"};
                    UsersThread_01066 usersThread = new UsersThread_01066(mode,params, requestHandler);
                    Thread thread = new Thread(usersThread.runnable.get());
                    thread.start();
                    // Stored after the thread starts; case 2002 reads it when it builds the popup.
                    upapptimes=apptimes;
                }
                break;
        }
    }
    /**
     * The first line shows the sum of the two amounts (for example 100 and 5 give 105), and the
     * second line shows each amount on its own.
     */
    public void showPopupspWindow_pay(View parent,final String apptimes,int totle,int process) {
        View vPopupWindow = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.appoint_pay_01066, null);
        TextView cancel = (TextView)vPopupWindow.findViewById(R.id.cancel);
        TextView look = (TextView)vPopupWindow.findViewById(R.id.look);
        TextView title1 = (TextView)vPopupWindow.findViewById(R.id.title1);
        title1.setText("预约Ta需要先支付"+(totle+process)+"钻石");
        TextView title2 = (TextView)vPopupWindow.findViewById(R.id.title2);
        title2.setText("(预约失败或对方违约，预约费"+totle+"钻石全部返还，手续费"+process+"钻石不返还)");
        cancel.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Confirming sends "appointup" with the same parameters as onClick's request and records
        // apptimes again.
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接预约
                String mode="appointup";
                LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", "" + UserManage.userid + appointinfo.getUser_id()+appointinfo.getAppointday()+appointinfo.getAppoint_type()+apptimes);
                String[] params={""+UserManage.userid,appointinfo.getUser_id(),appointinfo.getAppointday(),appointinfo.getAppoint_type(),apptimes,"0"};
                UsersThread_01066 usersThread = new UsersThread_01066(mode,params, requestHandler);
                Thread thread = new Thread(usersThread.runnable.get());
                thread.start();
                upapptimes=apptimes;
                popupWindow.dismiss();
            }
        });
        // The popup is focusable, and together with the background drawable set below this lets a
        // tap outside it or the back key dismiss it.
        popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // Dims the host window while the popup is open; onDismiss below puts alpha back to 1.
        lp.alpha = 0.4f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) ((Activity) mContext).getSystemService(Context.WINDOW_SERVICE);
        int xOffset = manager.getDefaultDisplay().getWidth()/2 - popupWindow.getWidth()/2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
    }
    //初始化adapter
    public void initadapter(){
        // The adapter receives requestHandler so grid taps come back as what 200 with the tapped
        // position in msg.obj; a new adapter replaces the old one on each call.
        adapter=new Appoint_otoadapter_01066(requestHandler,mContext,listinfo);
        theme_grre.setAdapter(adapter);
    }

    /**
     * 初始化时间数据
     * @param mint
     */
    public void initdate(int mint){
        // Splits the 1440 minutes of a day into slots of mint minutes: 15 gives 96 slots from
        // "00:00-00:15" to "23:45-00:00". With 25, 1440/25 gives 57 slots ending at "23:20-23:45",
        // and the last 15 minutes get no slot. A mint of 0 throws ArithmeticException.
        fenzhongnum=mint;
        listinfo.clear();
        int totle=1440;
        int num=(int)(totle/mint);
        String starttime="00:00";
        for(int i=0;i<num;i++){
            String endtime=addDateMinut(starttime,mint);
            Timeset time =new Timeset();
            time.setTimeduan(starttime+"-"+endtime);
            time.setIsselect(false);
            listinfo.add(time);
            starttime=endtime;
        }

    }
    //数据求值后更新数据信息
    private Handler requestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    // msg.obj holds a list index and must be within listinfo.
                    int pos= (int) msg.obj;
                    // Deselecting is always allowed; only selecting is limited.
                    if(listinfo.get(pos).isselect()){ //选中的进行反选
                        listinfo.get(pos).setIsselect(false);
                        adapter.notifyDataSetChanged();
                    }else{//未选择的进行选择
                        //检查是否还可以选择
                        int m=0;
                        for(int i=0;i<listinfo.size();i++){
                            if(listinfo.get(i).isselect()){
                                m=m+1;
                            }
                        }
                        // m counts the picks before this one, so m>2 means three are already
                        // chosen, which keeps the total at most three.
                        if(m>2){
                            Toast.makeText(mContext, "一次最多选择3个时间段", Toast.LENGTH_SHORT).show();
                        }else{
                            listinfo.get(pos).setIsselect(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 2000:
                    // A null list means the request failed; an empty list just means no slot is
                    // booked.
                    ArrayList<Appoint_set> list1= (ArrayList<Appoint_set>) msg.obj;
                    if(list1==null){
                        Toast.makeText(mContext, "数据请求错误", Toast.LENGTH_SHORT).show();
                    }else{
                        //获取当前时间
                        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // Formatting now and parsing it back drops the seconds, so slot starts are
                        // compared to the minute.
                        String now=sdf.format(new Date());
                        try {
                            Date nowDate=sdf.parse(now);
                            for(int i=0;i<listinfo.size();i++){
                                listinfo.get(i).setIsselect(false);
                                //进行当前时间比较
                                Date slotStart=sdf.parse(appointinfo.getAppointday()+" "+listinfo.get(i).getTimeduan().split("-")[0]);
                                // The comparison is strict: a slot starting in the current minute
                                // counts as past and gets 0.
                                if (nowDate.before(slotStart)) {
                                    listinfo.get(i).setIsselectable(1);
                                }else{
                                    listinfo.get(i).setIsselectable(0);
                                }
                                // A slot whose exact string matches a booked entry gets 2, which
                                // overrides the time check.
                                for(int j=0;j<list1.size();j++){
                                    if(list1.get(j).getAppointtime_set().equals(listinfo.get(i).getTimeduan())){  //已预约
                                        listinfo.get(i).setIsselectable(2);
                                        break;
                                    }
                                }
                            }
                            // Rebuilds the adapter, which also clears any selection shown before.
                            initadapter();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2001:
                    String json03=(String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityLogin_01158: ", json03);
                    // An empty string is treated as no response and gives the network toast.
                    if(!json03.equals("")){
                        // The text is checked for "success" before parsing, and only the first
                        // object of the array is read.
                        if(json03.contains("success")){
                            try {
                                JSONArray jsonArray=new JSONArray(json03);
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                int success=jsonObject.getInt("success");
                                // Values other than 1 and 0 show no message.
                                if(success==1){
                                    Toast.makeText(mContext, "预约成功", Toast.LENGTH_SHORT).show();
                                    //获取更多信息
                                    //根据时间获取事件限号信息
                                    String mode="search_user_appointinfo";
                                    // Repeats the query from onCreateView so the new booking shows
                                    // up as taken.
                                    String[] params={""+UserManage.userid,appointinfo.getUser_id(),appointinfo.getAppointday()};
                                    UsersThread_01066 usersThread1 = new UsersThread_01066(mode,params, requestHandler);
                                    Thread thread1 = new Thread(usersThread1.runnable.get());
                                    thread1.start();
                                }else if(success==0){
                                    Toast.makeText(mContext, "预约失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("TT", "exception: " + e);
                            }
                        }else{
                            Toast.makeText(mContext, "数据错误", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mContext, "请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2002: //查询报价数据结果
                    String json02=(String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityLogin_01158: ", json02);
                    if(!json02.equals("")){
                        // Responses without "totle" give a data error toast and no popup.
                        if(json02.contains("totle")){
                            try {
                                JSONArray jsonArray=new JSONArray(json02);
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                int totle=jsonObject.getInt("totle");
                                int process_price=jsonObject.getInt("process");
                                // The save button is only the anchor view; the popup is centered,
                                // and its confirm request uses the slots stored in upapptimes.
                                showPopupspWindow_pay(baocun,upapptimes,totle,process_price);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("TT", "exception: " + e);
                            }
                        }else{
                            Toast.makeText(mContext, "数据错误", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mContext, "请检查网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /**
     * 得到几分钟后的时间
     *
     * @param time
     * @param x
     * @return
     */
    public static String addDateMinut(String time, int x) {
        // Parses "HH:mm", adds x minutes and formats the result as "HH:mm" again, so the time
        // wraps past midnight: "23:45" plus 15 gives "00:00". A negative x moves the time back,
        // and text that fails to parse gives "".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = null;
        String day = "";
        try {
            date = format.parse(time);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (date == null)

            return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MINUTE, x);
        date = cal.getTime();
        day = format.format(date);

        return day;
    }
}
