/*
 * Shows a weekly ranking. initEventAndData starts a background thread running UsersThread_01201C
 * with mode "week_list1_search" and params2[0] = "0", and gives it requestHandler. When a reply
 * with code 100 arrives, the handler keeps the whole list in `list` and fills the three podium
 * slots (name, weekly value, round avatar) from entries 0 to 2. It passes entries 3 to 9 to the
 * ListView adapter, then setListViewHeight stretches the ListView to its full content height. The
 * avatar clicks read the same `list` field, so they do nothing until a reply has arrived.
 */
package com.net.mashangjian.moduleA.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01201C;
import com.net.mashangjian.redirect.resolverC.interface3.week_list_Adapter1_01201;
import com.net.mashangjian.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Chat_main_RankingList extends BaseFragment implements View.OnClickListener {
     @BindView(R.id.text11)
     TextView text11;
    @BindView(R.id.text12)
    TextView text12;
    @BindView(R.id.text21)
    TextView text21;
    @BindView(R.id.text22)
    TextView text22;
    @BindView(R.id.text31)
    TextView text31;
    @BindView(R.id.text32)
    TextView text32;
    @BindView(R.id.touxiang1)
    ImageView touxiang1;
    @BindView(R.id.touxiang2)
    ImageView touxiang2;
    @BindView(R.id.touxiang3)
    ImageView touxiang3;
    @BindView(R.id.l1)
    ListView l1;

    /**
     * Full ranking from the last reply, in server order. It stays null until the first reply,
     * which is why onClick checks it for null.
     */
    private ArrayList<Member_01201> list;
    private week_list_Adapter1_01201 adapter;
    /**
     * Rows shown in the ListView, which are ranks 4 to 10 (indices 3 to 9). It is rebuilt on every
     * non-empty reply.
     */
    private ArrayList<Member_01201> list1;
    /**
     * Reused by each avatar click and overwritten each time.
     */
    private Intent intent;
    private PopupWindow popupWindow;

    @Override
    protected int onLayout() {
        return R.layout.goddesslist_01178;
    }

    /**
     * Worker thread that runs the ranking request; it is set only in initEventAndData.
     */
    Thread thread;
    @Override
    protected void initEventAndData() {
        MobclickAgent.onEvent(mContext,"ranking_list");
        // mode and params2 are fields declared further down. Field initializers run before this
        // method, so params2 already has its single slot.
        mode = "week_list1_search";
        params2[0] = "0";
        usersThread = new UsersThread_01201C(mode, params2, requestHandler);
        // The request runs on its own thread; results come back only through requestHandler.
        thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * Sets the ListView's height so that every row fits, so the list never needs to scroll on its
     * own. Example: 7 rows of 120 px with a 2 px divider and 10 px padding top and bottom give 840
     * + 2*6 + 20 = 872 px.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure, and the current height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as the convertView makes the adapter build a new item view just for
            // measuring.
            View listItem = listAdapter.getView(i, null, listView);
            // A spec value of 1 has the UNSPECIFIED mode bits, so each item reports its natural
            // height rather than a height constrained by a parent.
            listItem.measure(1, 1); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There is one divider fewer than there are rows, and Math.max keeps the count at 0 for an
        // empty adapter so the height is not reduced.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0)) + listView.getPaddingTop() + listView.getPaddingBottom();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Each avatar maps to one ranking index: touxiang1 to 0, touxiang2 to 1, touxiang3 to 2.
     * Personal_details receives that member's id as "user_id".
     */
    @Override
    @OnClick({R.id.touxiang1, R.id.touxiang2, R.id.touxiang3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.touxiang1:
                // The size check makes a tap on a podium slot that has no entry (for example, a
                // list of 1 when touxiang2 is tapped) do nothing instead of throwing.
                if (list != null && list.size() >= 1) {
                    intent = new Intent();
                    intent.putExtra("user_id", list.get(0).getId());
                    intent.setClass(mContext, Personal_details.class);
                    startActivity(intent);
                }
                break;
            case R.id.touxiang2:
                if (list != null && list.size() >= 2) {
                    intent = new Intent();
                    intent.putExtra("user_id", list.get(1).getId());
                    intent.setClass(mContext, Personal_details.class);
                    startActivity(intent);
                }
                break;
            case R.id.touxiang3:
                if (list != null && list.size() >= 3) {
                    intent = new Intent();
                    intent.putExtra("user_id", list.get(2).getId());
                    intent.setClass(mContext, Personal_details.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private UsersThread_01201C usersThread;
    String[] params2 = new String[1];
    String mode = "";
    /**
     * Only message code 100 is handled; any other code is ignored.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Unchecked cast of the reply. A null obj would make the size() call below
                    // throw.
                    list = (ArrayList<Member_01201>) msg.obj;
                    LogDetect.send(LogDetect.DataType.basicType,"01201---list",list.size());
                    // An empty reply leaves the podium, the ListView and its height exactly as
                    // they were.
                    if (list.size() != 0) {
                        list1 = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // The branches for i = 0, 1 and 2 each rewrite every slot up to i. The
                            // end result is that the first min(size, 3) slots are filled. With a
                            // list of 2, only slots 1 and 2 change, and slot 3 keeps whatever it
                            // showed before.
                            if(i<=2){
                                if(i==0){
                                    text11.setText(list.get(0).getNickname());
                                    text12.setText(list.get(0).getWeekinout());
                                    // A photo value that contains "http" is used as a full URL.
                                    // Any other value is treated as a file name under
                                    // UserManage.url + "/img/imgheadpic/", so "a.jpg" becomes
                                    // <url>/img/imgheadpic/a.jpg.
                                    if(list.get(0).getUser_photo().toString().contains("http")) {
                                        ImageLoader.loadCircleFrame(mContext, list.get(0).getUser_photo().toString(), touxiang1);
                                    }else {
                                        ImageLoader.loadCircleFrame(mContext, UserManage.url+"/img/imgheadpic/"+list.get(0).getUser_photo().toString(), touxiang1);
                                    }
                                }else if(i==1){
                                    text11.setText(list.get(0).getNickname());
                                    text12.setText(list.get(0).getWeekinout());
                                    text21.setText(list.get(1).getNickname());
                                    text22.setText(list.get(1).getWeekinout());
                                    if(list.get(0).getUser_photo().toString().contains("http")) {
                                        ImageLoader.loadCircleFrame(mContext, list.get(0).getUser_photo().toString(), touxiang1);
                                    }else {
                                        ImageLoader.loadCircleFrame(mContext, UserManage.url+"/img/imgheadpic/"+list.get(0).getUser_photo().toString(), touxiang1);
                                    }
                                    if(list.get(1).getUser_photo().toString().contains("http")) {
                                        ImageLoader.loadCircleFrame(mContext, list.get(1).getUser_photo().toString(), touxiang2);
                                    }else {
                                        ImageLoader.loadCircleFrame(mContext, UserManage.url+"/img/imgheadpic/"+ list.get(1).getUser_photo().toString(), touxiang2);
                                    }
                                }else{
                                    text11.setText(list.get(0).getNickname());
                                    text12.setText(list.get(0).getWeekinout());
                                    text21.setText(list.get(1).getNickname());
                                    text22.setText(list.get(1).getWeekinout());
                                    text31.setText(list.get(2).getNickname());
                                    text32.setText(list.get(2).getWeekinout());
                                    if(list.get(0).getUser_photo().toString().contains("http")) {
                                        ImageLoader.loadCircleFrame(mContext, list.get(0).getUser_photo().toString(), touxiang1);
                                    }else {
                                        ImageLoader.loadCircleFrame(mContext, UserManage.url+"/img/imgheadpic/"+list.get(0).getUser_photo().toString(), touxiang1);
                                    }
                                    if(list.get(1).getUser_photo().toString().contains("http")) {
                                        ImageLoader.loadCircleFrame(mContext, list.get(1).getUser_photo().toString(), touxiang2);
                                    }else {
                                        ImageLoader.loadCircleFrame(mContext, UserManage.url+"/img/imgheadpic/"+list.get(1).getUser_photo().toString(), touxiang2);
                                    }
                                    if(list.get(2).getUser_photo().toString().contains("http")) {
                                        ImageLoader.loadCircleFrame(mContext, list.get(2).getUser_photo().toString(), touxiang3);
                                    }else {
                                        ImageLoader.loadCircleFrame(mContext, UserManage.url+"/img/imgheadpic/"+list.get(2).getUser_photo().toString(), touxiang3);
                                    }
                                }
                            }else if(i>2&&i<10){
                                list1.add(list.get(i));
                            }
                        }
                        // A new adapter is set even when list1 is empty (3 or fewer entries), so
                        // earlier rows are cleared.
                        adapter = new week_list_Adapter1_01201(list1, getContext());
                        l1.setAdapter(adapter);
                        // This call must come after setAdapter, because setListViewHeight reads
                        // the adapter back from the ListView.
                        setListViewHeight(l1);
                    }
                    break;
            }
        }
    };

}
