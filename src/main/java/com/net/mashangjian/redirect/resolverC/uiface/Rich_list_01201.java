/*
 * Weekly ranking screen. onCreateView finds three image slots, six text views and a list view,
 * then runs a UsersThread_01201C request on a new thread with mode "week_list2_search" and the
 * single parameter "0". The result returns to requestHandler as message 100 carrying a member
 * list. The first three members fill the fixed slots, members four to ten go to the list view, and
 * the list view's height is then stretched to fit every row. The list field is written by the
 * handler and read by onClick, which opens Personal_details for the member shown in the tapped
 * slot.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01201C;
import com.net.mashangjian.redirect.resolverC.interface3.week_list_Adapter2_01201;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class  Rich_list_01201 extends Fragment implements View.OnClickListener{

    private View mBaseView;
    private Context mContext;

    private ImageView touxiang1,touxiang2,touxiang3;
    private TextView text11,text12,text21,text22,text31,text32;
    private ListView l1;
    private UsersThread_01201C usersThread;
    Thread thread;
    private ArrayList<Member_01201> list;
    private ArrayList<Member_01201> list1;
    private week_list_Adapter2_01201 adapter;


    @SuppressWarnings("unchecked")
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 100:
                    // An empty result is still stored here, so later slot clicks find too few
                    // members, while every view keeps whatever it showed before.
                    list = (ArrayList<Member_01201>) msg.obj;
                    LogDetect.send(LogDetect.DataType.basicType,"01201---list1",list.size());
                    if(list.size()!=0) {
                        list1 = new ArrayList<Member_01201>();
                        // Members are placed by index. With 12 members, i=0..2 fill the slots,
                        // i=3..9 add seven members to list1, and i=10..11 are dropped. With 2
                        // members, slot three and list1 stay empty.
                        for (int i=0;i<list.size();i++) {

                            // Each pass rewrites every slot up to index i, so after the loop slot
                            // k holds member k for each k below min(size, 3).
                            if (i<=2) {
                                if (i==0) {
                                    text11.setText(list.get(0).getNickname());
                                    text12.setText(list.get(0).getWeekinout());
                                    // A photo value containing "http" is used as the full URL. Any
                                    // other value, such as "a.jpg", is loaded from UserManage.url
                                    // + "/img/imgheadpic/a.jpg", and the same rule is repeated for
                                    // every slot below.
                                    if (list.get(0).getUser_photo().toString()
                                            .contains("http")) {
                                        ImageLoader.getInstance().displayImage(list.get(0).getUser_photo().toString(), touxiang1);
                                    } else {
                                        ImageLoader.getInstance().displayImage(
                                                UserManage.url + "/img/imgheadpic/"
                                                        + list.get(0).getUser_photo().toString(), touxiang1);
                                    }
                                }else if(i==1){
                                    text11.setText(list.get(0).getNickname());
                                    text12.setText(list.get(0).getWeekinout());
                                    text21.setText(list.get(1).getNickname());
                                    text22.setText(list.get(1).getWeekinout());

                                    if (list.get(0).getUser_photo().toString()
                                            .contains("http")) {
                                        ImageLoader.getInstance().displayImage(list.get(0).getUser_photo().toString(), touxiang1);
                                    } else {
                                        ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/"
                                                + list.get(0).getUser_photo().toString(), touxiang1);
                                    }

                                    if (list.get(1).getUser_photo().toString()
                                            .contains("http")) {
                                        ImageLoader.getInstance().displayImage(list.get(1).getUser_photo().toString(), touxiang2);
                                    } else {
                                        ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/"
                                                + list.get(1).getUser_photo().toString(), touxiang2);
                                    }

                                }else {
                                    text11.setText(list.get(0).getNickname());
                                    text12.setText(list.get(0).getWeekinout());
                                    text21.setText(list.get(1).getNickname());
                                    text22.setText(list.get(1).getWeekinout());
                                    text31.setText(list.get(2).getNickname());
                                    text32.setText(list.get(2).getWeekinout());


                                    if (list.get(0).getUser_photo().toString()
                                            .contains("http")) {
                                        ImageLoader.getInstance().displayImage(list.get(0).getUser_photo().toString(), touxiang1);
                                    } else {
                                        ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/"
                                                + list.get(0).getUser_photo().toString(), touxiang1);
                                    }

                                    if (list.get(1).getUser_photo().toString()
                                            .contains("http")) {
                                        ImageLoader.getInstance().displayImage(list.get(1).getUser_photo().toString(), touxiang2);
                                    } else {
                                        ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/"
                                                + list.get(1).getUser_photo().toString(), touxiang2);
                                    }

                                    if (list.get(2).getUser_photo().toString()
                                            .contains("http")) {
                                        ImageLoader.getInstance().displayImage(list.get(2).getUser_photo().toString(), touxiang3);
                                    } else {
                                        ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/"
                                                + list.get(2).getUser_photo().toString(), touxiang3);
                                    }

                                }



                            } else if (i>2&&i<10 ) {
                                // Only indices 3 to 9 reach list1, so the list view shows at most
                                // seven rows beneath the three slots.
                                list1.add(list.get(i));
                            }

                        }

                        // A new adapter is built for each non-empty result, even when list1 is
                        // empty because fewer than four members came back.
                        adapter = new week_list_Adapter2_01201(list1, getContext());
                        l1.setAdapter(adapter);
                        // Must follow setAdapter, because setListViewHeight measures rows through
                        // whatever adapter is currently set on l1.
                        setListViewHeight( l1);
                    }


                    break;



                default:
                    break;
            }

        };
    };

    /**
     * One-element parameter array sent with the request; onCreateView sets its only slot to "0"
     * before the thread starts.
     */
    String[] params2=new String[1];
    String mode="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mContext = getActivity();
        mBaseView = inflater.inflate(R.layout.rich_list_01178, null);

        touxiang1 = (ImageView) mBaseView.findViewById(R.id.touxiang1);
        touxiang1.setOnClickListener(this);
        touxiang2 = (ImageView) mBaseView.findViewById(R.id.touxiang2);
        touxiang2.setOnClickListener(this);
        touxiang3 = (ImageView) mBaseView.findViewById(R.id.touxiang3);
        touxiang3.setOnClickListener(this);

        text11 = (TextView) mBaseView.findViewById(R.id.text11);
        text21 = (TextView) mBaseView.findViewById(R.id.text21);
        text31 = (TextView) mBaseView.findViewById(R.id.text31);
        text12 = (TextView) mBaseView.findViewById(R.id.text12);
        text22 = (TextView) mBaseView.findViewById(R.id.text22);
        text32 = (TextView) mBaseView.findViewById(R.id.text32);

        l1 = (ListView) mBaseView.findViewById(R.id.l1);


        //请求排行表:周
        mode = "week_list2_search";    //查询
        params2[0] = "0";

        // Every call of onCreateView starts a new request thread, and its result reaches the views
        // only through requestHandler.
        usersThread = new UsersThread_01201C(mode, params2, requestHandler);
        thread = new Thread(usersThread.runnable);
        thread.start();

        return mBaseView;
    }

    /**
     * Shared by all three slot clicks and rebuilt before each startActivity, so no extras carry
     * over from an earlier click.
     */
    private Intent intent;

    @Override
    public void onClick(View arg0) {
        // Every avatar click reads list by fixed index. The click does nothing if list is still
        // null because no result has arrived yet, or if it holds fewer members than the slot's
        // index needs.
        switch (arg0.getId()) {
            case R.id.touxiang1:
                if (list == null || list.size() < 1) break;

                intent=new Intent();
                intent.putExtra("user_id",list.get(0).getId());
                intent.setClass(mContext,Personal_details.class);
                LogDetect.send(LogDetect.DataType.specialType, "user_id----: ",list.get(0).getId());
                startActivity(intent);
                break;
            case R.id.touxiang2:
                if (list == null || list.size() < 2) break;
                intent=new Intent();
                intent.putExtra("user_id",list.get(1).getId());
                intent.setClass(mContext,Personal_details.class);
                LogDetect.send(LogDetect.DataType.specialType, "user_id----: ",list.get(1).getId());
                startActivity(intent);
                break;
            case R.id.touxiang3:
                if (list == null || list.size() < 3) break;
                intent=new Intent();
                intent.putExtra("user_id",list.get(2).getId());
                intent.setClass(mContext,Personal_details.class);
                LogDetect.send(LogDetect.DataType.specialType, "user_id----: ",list.get(2).getId());
                startActivity(intent);
                break;
            default:
                break;


        }

    }



    /**
     * Fixes the list view's height to the total of all its rows, so the whole list is laid out at
     * full length. Every row the adapter can produce is measured, and nothing happens when no
     * adapter is set.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                // As a MeasureSpec, the value 1 has mode UNSPECIFIED (top two bits zero), so each
                // row reports the height it wants without being limited by a parent size.
                listItem.measure(1, 1); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            // Example: three rows of 100 px, a 2 px divider and 10 px of top and bottom padding
            // give 300 + 2*2 + 20 = 324. With zero rows, Math.max keeps the divider term at 0,
            // leaving just the padding.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // listView.getDividerHeight()获取子项间分隔符占用的高度 params.height
            // 最后得到整个ListView完整显示需要的高度

            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1))
                    + listView.getPaddingTop() + listView.getPaddingBottom();
            // Setting the params again requests a new layout pass that uses the fixed height.
            listView.setLayoutParams(params);
        }
    }

}
