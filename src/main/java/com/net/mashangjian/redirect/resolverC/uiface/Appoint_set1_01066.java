/*
 * A fragment that splits one day into equal booking slots of 15, 30 or a typed number of minutes,
 * lets the user tick slots, and submits them. onCreateView reads an Appoint_set from the
 * arguments: type "0" builds an editable 15-minute grid, and any other value shows that length and
 * the saved slots read-only. initdate refills the shared listinfo, initadapter binds it to a
 * four-column grid, and requestHandler's cases 200 and 2000 toggle a slot or lock the page. Saving
 * joins the ticked slots, sends them on a background thread and keeps them in upapptimes for case
 * 2000.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Appoint_set;
import com.net.mashangjian.redirect.resolverC.getset.Timeset;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01066;
import com.net.mashangjian.redirect.resolverC.interface4.Appoint_setadapter_01066;
import com.net.mashangjian.redirect.resolverC.interface4.MyEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The constructor that takes an Appoint_set is what lint flags, but it also copies the object into
 * the argument Bundle, which onCreateView reads back.
 */
@SuppressLint("ValidFragment")
public class Appoint_set1_01066 extends Fragment implements View.OnClickListener {
    private Context mContext;
    private View mBaseView;
    private TextView shiwu, sanshi, queding, baocun;
    private MyEditText zidingyi;
    private GridLayoutManager mLayoutManager;
    private RecyclerView theme_grre;
    private Appoint_setadapter_01066 adapter;
    /**
     * Comma-joined slots from the last save; case 2000 splits it to rebuild the list, and it stays
     * empty until baocun submits.
     */
    private String upapptimes="";
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that creates the
     * fragment; messages sent from the request thread are handled there.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // 切换时间段的选中状态
                    int pos = (int) msg.obj;
                    // msg.obj must be a boxed Integer index into listinfo; an index outside the
                    // list throws.
                    if (listinfo.get(pos).isselect())
                        listinfo.get(pos).setIsselect(false);
                    else
                        listinfo.get(pos).setIsselect(true);
                    // The adapter holds the same listinfo object, so a notify is enough to redraw
                    // the toggled slot.
                    adapter.notifyDataSetChanged();
                    break;
                case 2000:
                    // 提交返回后锁定设置，只显示已选时间段
                    if (("" + fenzhongnum).equals("15")) {
                        shiwu.setBackgroundResource(R.drawable.yuanjiao_01066);
                        sanshi.setBackgroundResource(R.drawable.yuanjiaow_01066);
                        queding.setBackgroundResource(R.drawable.yuanjiaow_01066);
                        baocun.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    } else if (("" + fenzhongnum).equals("30")) {
                        shiwu.setBackgroundResource(R.drawable.yuanjiaow_01066);
                        sanshi.setBackgroundResource(R.drawable.yuanjiao_01066);
                        queding.setBackgroundResource(R.drawable.yuanjiaow_01066);
                        baocun.setBackgroundResource(R.drawable.yuanjiaow_01066);
                    } else {
                        shiwu.setBackgroundResource(R.drawable.yuanjiaow_01066);
                        sanshi.setBackgroundResource(R.drawable.yuanjiaow_01066);
                        queding.setBackgroundResource(R.drawable.yuanjiaow_01066);
                        baocun.setBackgroundResource(R.drawable.yuanjiaow_01066);
                        zidingyi.setText("" + fenzhongnum);
                    }
                    // These steps leave the page in the same read-only state that onCreateView
                    // uses for an already saved setting.
                    zidingyi.setEnabled(false);
                    zidingyi.setFocusable(false);
                    zidingyi.setKeyListener(null);
                    shiwu.setClickable(false);
                    sanshi.setClickable(false);
                    queding.setClickable(false);
                    baocun.setClickable(false);
                    // For example "00:00-00:15,00:30-00:45" becomes two items, both shown as
                    // selected.
                    String[] shijianduan=upapptimes.split(",");
                    listinfo.clear();
                    for(int i=0;i<shijianduan.length;i++){
                        Timeset time=new Timeset();
                        time.setTimeduan(shijianduan[i]);
                        time.setIsselect(true);
                        listinfo.add(time);
                    }
                    initadapter();
                    break;
            }
        }
    };

    /**
     * One Timeset per slot; initdate, case 2000 and onCreateView refill it, and the adapter reads
     * it by reference.
     */
    private ArrayList<Timeset> listinfo = new ArrayList<Timeset>();
    private Appoint_set appointinfo;
    public Appoint_set1_01066() {
    }
    public Appoint_set1_01066(Appoint_set userinfo) {
        appointinfo=userinfo;
        Bundle args=new Bundle();
        args.putSerializable("appointinfo",userinfo);
        setArguments(args);
    }
    /**
     * Slot length in minutes, set only by initdate and sent as the third request parameter on
     * save.
     */
    private int fenzhongnum=15;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The arguments must hold an Appoint_set under this key; a fragment built with the empty
        // constructor and no arguments gets null here and throws.
        appointinfo=(Appoint_set)getArguments().getSerializable("appointinfo");
        mBaseView = inflater.inflate(R.layout.appoint_set1_01066, null);
        shiwu = (TextView) mBaseView.findViewById(R.id.shiwu);
        shiwu.setOnClickListener(this);
        sanshi = (TextView) mBaseView.findViewById(R.id.sanshi);
        sanshi.setOnClickListener(this);
        zidingyi = (MyEditText) mBaseView.findViewById(R.id.zidingyi);
        queding = (TextView) mBaseView.findViewById(R.id.queding);
        queding.setOnClickListener(this);
        baocun = (TextView) mBaseView.findViewById(R.id.baocun);
        baocun.setOnClickListener(this);
        theme_grre = (RecyclerView) mBaseView.findViewById(R.id.theme_grre);
        // Four slots per row.
        mLayoutManager = new GridLayoutManager(mContext, 4);
        theme_grre.setLayoutManager(mLayoutManager);
        theme_grre.setItemAnimator(new DefaultItemAnimator());
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", appointinfo.getAppoint_type());
        // "0" means no length is saved yet, so an editable 15-minute grid with nothing selected is
        // built.
        if(appointinfo.getAppoint_type().equals("0")){
            initdate(15);
            initadapter();
        }else{
            if(appointinfo.getAppoint_type().equals("15")){
                shiwu.setBackgroundResource(R.drawable.yuanjiao_01066);
                sanshi.setBackgroundResource(R.drawable.yuanjiaow_01066);
                queding.setBackgroundResource(R.drawable.yuanjiaow_01066);
                baocun.setBackgroundResource(R.drawable.yuanjiaow_01066);
            }else if(appointinfo.getAppoint_type().equals("30")){
                shiwu.setBackgroundResource(R.drawable.yuanjiaow_01066);
                sanshi.setBackgroundResource(R.drawable.yuanjiao_01066);
                queding.setBackgroundResource(R.drawable.yuanjiaow_01066);
                baocun.setBackgroundResource(R.drawable.yuanjiaow_01066);
            }else{
                shiwu.setBackgroundResource(R.drawable.yuanjiaow_01066);
                sanshi.setBackgroundResource(R.drawable.yuanjiaow_01066);
                queding.setBackgroundResource(R.drawable.yuanjiaow_01066);
                baocun.setBackgroundResource(R.drawable.yuanjiaow_01066);
                zidingyi.setText(appointinfo.getAppoint_type());
            }
            zidingyi.setEnabled(false);
            zidingyi.setFocusable(false);
            zidingyi.setKeyListener(null);
            shiwu.setClickable(false);
            sanshi.setClickable(false);
            queding.setClickable(false);
            baocun.setClickable(false);
            // Saved slots are comma-separated, and each one is shown selected.
            String[] shijianduan=appointinfo.getAppointtime_set().split(",");
            for(int i=0;i<shijianduan.length;i++){
                Timeset time=new Timeset();
                time.setTimeduan(shijianduan[i]);
                time.setIsselect(true);
                listinfo.add(time);
            }
            initadapter();
        }
        return mBaseView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.shiwu:
                shiwu.setBackgroundResource(R.drawable.yuanjiao_01066);
                sanshi.setBackgroundResource(R.drawable.yuanjiaow_01066);
                initdate(15);
                initadapter();
                break;
            case R.id.sanshi:
                sanshi.setBackgroundResource(R.drawable.yuanjiao_01066);
                shiwu.setBackgroundResource(R.drawable.yuanjiaow_01066);
                initdate(30);
                initadapter();
                break;
            case R.id.queding:
                String mints=zidingyi.getText().toString().trim();
                // The custom length must be a positive whole number before the grid is rebuilt.
                int mintnum;
                try {
                    // For example "20" gives 20, while "abc" or an empty box throws and falls back
                    // to 0, which the check below rejects.
                    mintnum=Integer.parseInt(mints);
                } catch (NumberFormatException e) {
                    mintnum=0;
                }
                if(mintnum<=0){
                    Toast.makeText(mContext, "请输入时间段", Toast.LENGTH_SHORT).show();
                    return;
                }
                initdate(mintnum);
                initadapter();
                break;
            case R.id.baocun:
                String apptimes="";
                int m=0;
                // Selected slots are joined in list order, e.g. items 0 and 2 of a 15-minute grid
                // give "00:00-00:15,00:30-00:45"; m counts them so only later items get a leading
                // comma.
                for(int i=0;i<listinfo.size();i++){
                    if(listinfo.get(i).isselect()){
                        if(m==0){
                            apptimes=listinfo.get(i).getTimeduan();
                        }else{
                            apptimes+=","+listinfo.get(i).getTimeduan();
                        }
                        m++;
                    }
                }
                // With nothing ticked no request is sent.
                if(m==0){
                    Toast.makeText(mContext, "请选择可预约时间段", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 提交到后台
                String mode = "appointadd";
                // Order is user id, day from the arguments, slot length, joined slots.
                String[] params = new String[] { UserManage.userid + "", appointinfo.getAppointday(),fenzhongnum+"",apptimes };
                UsersThread_01066 b = new UsersThread_01066(mode, params, requestHandler);
                // The runnable comes from UsersThread_01066, which is given requestHandler as well
                // as the mode and params.
                Thread thread = new Thread(b.runnable.get());
                thread.start();
                // Case 2000 rebuilds the grid from this value.
                upapptimes=apptimes;
                break;
        }
    }
    public void initadapter(){
        // A new adapter is made on every call and given requestHandler along with listinfo.
        adapter = new Appoint_setadapter_01066(requestHandler,mContext, listinfo);
        theme_grre.setAdapter(adapter);
    }
    /**
     * The slot count is 1440 / mint with integer division, so a remainder is dropped: 15 gives 96
     * slots from "00:00-00:15" to "23:45-00:00", while 50 gives 28 slots ending at 23:20. A length
     * above 1440 gives no slots, and 0 would divide by zero, which the queding check keeps out.
     */
    public void initdate(int mint) {
        fenzhongnum=mint;
        listinfo.clear();
        int totle = 24 * 60;
        int num = totle / mint;
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", Integer.valueOf(num));
        String starttime="00:00";
        for (int i = 0; i < num; i++) {
            // Each slot's end becomes the next slot's start, so slots are contiguous.
            String endtime=addDateMinut(starttime,mint);
            Timeset time=new Timeset();
            time.setTimeduan(starttime+"-"+endtime);
            time.setIsselect(false);
            listinfo.add(time);
            starttime=endtime;
        }
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", Integer.valueOf(listinfo.size()));
    }
    /**
     * Adds x minutes to an "HH:mm" time and formats the result as "HH:mm", so it wraps past
     * midnight: "23:45" plus 15 gives "00:00".
     */
    public static String addDateMinut(String time,int x) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Text that does not parse as "HH:mm" returns an empty string, which initdate then uses as
        // the next slot's start.
        if (date == null)
            return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add( Calendar.MINUTE, x);
        date = cal.getTime();
        return format.format(date);
    }

}
