/*
 * Call record screen. select_call sends the current UserManage.userid and gender as a
 * "select_call" request on a new thread. requestHandler turns message 201 into a
 * call_Adapter_01192 for the list view, or shows show_hide when the result is null. A request is
 * made when the view is created, again on every onResume, and whenever a "delete" broadcast
 * reaches MsgOperReciver, so the list is refetched after each of these events.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;
import com.net.mashangjian.redirect.resolverC.interface3.UserThread_01192;
import com.net.mashangjian.redirect.resolverC.interface3.call_Adapter_01192;

import java.util.ArrayList;

public class call_framgment_01192 extends Fragment implements View.OnClickListener {

    private Context context;
    private View call_view;
    ArrayList<Member_aipeng_01192> list = new ArrayList<Member_aipeng_01192>();
    private LinearLayout show_hide;//声明”正在加载...“控件

    private call_Adapter_01192 call_adapter_01192;

    private ListView lv;

    private MsgOperReciver msgOperReciver;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        call_view = inflater.inflate(R.layout.call_page_01192, null);

        lv = (ListView) call_view.findViewById(R.id.list);
        show_hide = (LinearLayout) call_view.findViewById(R.id.show_hide);

        LogDetect.send(LogDetect.DataType.specialType, "进入 通话记录页面", "01192");

        // On first display, this request and the one from onResume both run, each on its own
        // thread. Whichever result is handled last decides the list that is shown.
        select_call();// 通话记录列表

        msgOperReciver=new MsgOperReciver();
        IntentFilter intentFilter1=new IntentFilter("delete");
        // The receiver is registered on the activity context and unregistered in onDestroyView.
        context.registerReceiver(msgOperReciver,intentFilter1);

        return call_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        select_call();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(msgOperReciver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void setMsgCnt(){

    }

    /**
     * Each call starts an independent thread that is neither kept nor joined, so several requests
     * can be in flight at once.
     */
    public void select_call() {
        String mode = "select_call";
        // userid becomes a String by concatenation with an empty string, while gender is passed as
        // it is.
        String[] params = new String[]{UserManage.userid+"",UserManage.gender};
        UserThread_01192 userThread = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(userThread.runnable);
        thread.start();

    }

    @SuppressWarnings("unchecked")
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 201://  通信记录获取数据
                    LogDetect.send(LogDetect.DataType.specialType, "视频列表数据", "返回数据");
                    // Clears the previous list object before the field is pointed at the new
                    // result.
                    if (list != null) list.clear();
                    list = (ArrayList<Member_aipeng_01192>) msg.obj;

                    LogDetect.send(LogDetect.DataType.specialType, "视频列表数据-信息list", list);
                    if (list!=null ) {

                            // The success branch sets lv back to VISIBLE after an earlier null result.
                            show_hide.setVisibility(View.GONE);
                            lv.setVisibility(View.VISIBLE);

                            // The adapter is also given requestHandler, so any message it sends
                            // lands in this same switch. Only what 201 is acted on, and other
                            // codes fall through to default.
                            call_adapter_01192 = new call_Adapter_01192(list, context,requestHandler);
                            lv.setAdapter(call_adapter_01192);
                            setListViewHeight( lv);

                    } else {
                        show_hide.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                    }

                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Static, so it depends only on the list view passed in. Example: three rows of 80 px, a 1 px
     * divider and no padding give 240 + 2 = 242.
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(1, 1); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // listView.getDividerHeight()获取子项间分隔符占用的高度 params.height
            // 最后得到整个ListView完整显示需要的高度
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))
                    + listView.getPaddingTop() + listView.getPaddingBottom();
            listView.setLayoutParams(params);
        }
    }



    /**
     * onReceive runs on the main thread for each "delete" broadcast matching the filter registered
     * in onCreateView, and it only re-requests the list; the intent's contents are ignored.
     */
    private class  MsgOperReciver extends BroadcastReceiver
    {
        public void  onReceive(Context paramContext, Intent paramIntent)
        {
            select_call();
        }
    }
}
