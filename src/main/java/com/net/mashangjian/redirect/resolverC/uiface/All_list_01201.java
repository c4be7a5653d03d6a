/*
 * Shows the Member_01201 records for one user, time and status in a ListView, or an empty-state
 * layout when there are none. onCreateView inflates the layout and finds both views, then init
 * starts a background thread that runs UsersThread_01201C with the mode "cash_details_search" and
 * the three constructor values. The result comes back to requestHandler as a message with what 100
 * and the list in obj. The handler switches which view is visible, attaches the adapter and then
 * stretches the ListView to the full height of its rows. The views are looked up before init runs,
 * so they already exist by the time the handler uses them.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01201C;
import com.net.mashangjian.redirect.resolverC.interface3.cash_list_Adapter_01201;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class All_list_01201 extends Fragment implements View.OnClickListener {

    private Context mContext;
    private View mBaseView;
    private LinearLayout show;
    private ListView listView;
    private cash_list_Adapter_01201 adapter;
    ArrayList<Member_01201> list = new ArrayList<>();
    String user_id;
    String time;
    String status;

    private UsersThread_01201C usersThread;
    private Thread thread;
    //自定义Handler处理从服务器请求到数据
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    list = (ArrayList<Member_01201>) msg.obj;
                    LogDetect.send(LogDetect.DataType.basicType, "01201---list", list.size());
                    // An empty result hides the list and shows the show layout, and no adapter is
                    // built.
                    if (list.size() != 0) {
                        listView.setVisibility(View.VISIBLE);
                        show.setVisibility(View.GONE);
                        adapter = new cash_list_Adapter_01201(list, mContext);
                        listView.setAdapter(adapter);
                        // Has to follow setAdapter, because setListViewHeight reads the adapter
                        // back from the ListView and returns early when it is null.
                        setListViewHeight(listView);
                    } else {
                        listView.setVisibility(View.GONE);
                        show.setVisibility(View.VISIBLE);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public All_list_01201() {
    }

    @SuppressLint("ValidFragment")
    public All_list_01201(String user_id, String time, String status) {
        this.user_id = user_id;
        this.time = time;
        this.status = status;
        Bundle args = new Bundle();
        args.putStringArray("details", new String[]{user_id, time, status});
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        String[] details = getArguments().getStringArray("details");
        user_id = details[0];
        time = details[1];
        status = details[2];
        mBaseView = inflater.inflate(R.layout.list_01201, null);
        LogDetect.send(LogDetect.DataType.basicType, "加载布局All_list_01201", "开始");
        show = (LinearLayout) mBaseView.findViewById(R.id.show);
        listView = (ListView) mBaseView.findViewById(R.id.listView);
        LogDetect.send(LogDetect.DataType.basicType, "时间——time", time);
        LogDetect.send(LogDetect.DataType.basicType, "用户id——user_id", user_id);
        LogDetect.send(LogDetect.DataType.basicType, "状态——status", status);
        init();
        return mBaseView;
    }
    private void init(){
        String mode = "cash_details_search";
        // Passed to the worker in the order user_id, time, status.
        String[] details = {user_id, time, status};
        usersThread = new UsersThread_01201C(mode, details, requestHandler);
        thread = new Thread(usersThread.runnable);
        thread.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Sets the ListView's height to the sum of every row's measured height plus the dividers and
     * vertical padding, so all rows are shown at once rather than scrolled.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        // Example: three rows of 40 px, a 2 px divider and no padding give 120 + 2 × 2 = 124 px.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // listAdapter.getView(i, null, listView)得到每个listView item的view
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View的宽高
            listItem.measure(1, 1);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }


}
