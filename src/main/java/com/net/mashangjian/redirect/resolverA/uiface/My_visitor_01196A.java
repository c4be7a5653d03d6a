/*
 * Shows the signed-in user's visitors in a grid, with access gated by membership. A male user who
 * is not a VIP, or a female user who is not a 女神 (per UserManage.iszhubo), sees a prompt bar and
 * gets a popup instead of opening a visitor. onCreate reads is_nvshen and gender from the
 * launching Intent, sets up the prompt bar from UserManage, and starts a background request that
 * is given requestHandler. The handler keeps the full result in list and fills list1, the rows the
 * grid shows: at most eight visitors plus a trailing 更多 tile. Tapping that tile swaps list1 for
 * the full list.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.interface4.My_visitor_gridview_adapter_01196;
import com.net.mashangjian.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.mashangjian.redirect.resolverC.uiface.my_wallet_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/*
* 我的访客
* */
public class My_visitor_01196A extends Activity implements View.OnClickListener {

    private GridView gridView;
    private My_visitor_gridview_adapter_01196 adapter;
    private LinearLayout return_back;
    private Intent intent;
    private TextView visitornum;
    private LinearLayout login;
    private DisplayImageOptions options;
    private ImageView user_photo;
    /**
     * Never changed from empty here; it is only written to the log.
     */
    private String vip_no_end = "";
    //    是否为女神
    private String is_nvshen = "";
    //    性别
    private String xingbie = "";
    //    个人头像
    private String myphoto = "";
    //    popwindow
    private PopupWindow popupWindow;
    //    开通会员
    private RelativeLayout open_vip;
    private RelativeLayout opennvshen;
    /**
     * Rows the adapter currently shows, built from list: either every visitor or the first eight
     * plus a 更多 tile. The handler appends to it without clearing it first.
     */
    private ArrayList<User_01196> list1 = new ArrayList<>();
    private String uid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_my_visitor_01196);
        open_vip = (RelativeLayout) findViewById(R.id.open_vip);
        return_back = (LinearLayout) findViewById(R.id.return_back);
        return_back.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.gdview);
        open_vip = (RelativeLayout) findViewById(R.id.open_vip);
        is_already_vip = (RelativeLayout) findViewById(R.id.is_already_vip);

        // The intent field is reused. It first holds the launching Intent, a grid tap replaces it
        // with the profile Intent, and the handler reads myphoto from whatever intent holds when
        // the result arrives.
        intent = getIntent();
        is_nvshen = intent.getStringExtra("is_nvshen");
        xingbie = intent.getStringExtra("gender");

        LogDetect.send(LogDetect.DataType.specialType, "is_nvshen----------" + "01196" + "---------is_nvshen：", is_nvshen);
        LogDetect.send(LogDetect.DataType.specialType, "xingbie----------" + "01196" + "---------xingbie：", xingbie);
        // The gate is checked before the tapped row is looked at, so a non-VIP male or a non-女神
        // female gets the popup for every tile, including 更多. Both popups are anchored on
        // open_vip.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("0".equals(UserManage.vip) && "男".equals(xingbie)) {
//                    显示会员弹框
                    showPopupspWindow_not_vip(open_vip);
                } else if ("0".equals(UserManage.iszhubo) && "女".equals(xingbie)) {
//                    显示成为女神弹框
                    showPopupspWindow_not_nvshen(open_vip);
                } else if (list1.get(position).getTarget_access_time().equals("更多")) {
                    // The 更多 tile is recognised only by its access-time text. Tapping it rebuilds
                    // list1 from the full list and installs a fresh adapter, so the tile
                    // disappears; with 12 visitors the grid goes from 9 tiles to 12.
                    list1.clear();
                    for (int i = 0; i < list.size(); i++) {
                        list1.add(list.get(i));
                    }
                    adapter = new My_visitor_gridview_adapter_01196(
                            My_visitor_01196A.this, gridView, list1, requestHandler);
                    gridView.setAdapter(adapter);
                } else {
                    // Any other tile opens Personal_details for that visitor, passing the row's
                    // target id as user_id.
                    uid = list1.get(position).getTarget_id();
                    intent = new Intent();
                    intent.putExtra("user_id", uid);
                    intent.setClass(My_visitor_01196A.this, Personal_details.class);
                    LogDetect.send(LogDetect.DataType.specialType, "user_id----: ", uid);
                    startActivity(intent);
                }


            }
        });
        visitornum = (TextView) findViewById(R.id.visitornum);
        login = (LinearLayout) findViewById(R.id.login);
        login.setOnClickListener(this);
        texttishi1 = (TextView) findViewById(R.id.text_tishi1);
        texttishi2 = (TextView) findViewById(R.id.text_tishi2);
        user_photo = (ImageView) findViewById(R.id.user_photo);
//        1.判断是否是vip
        if ("男".equals(xingbie)) {
            // For men (by the gender extra), vip "0" shows the login bar with the VIP prompt;
            // otherwise the prompt is removed, the bar is made invisible and is_already_vip is
            // hidden.
            if ("0".equals(UserManage.vip)) {
                LogDetect.send(LogDetect.DataType.specialType, "vip-------------------vip：", vip_no_end);
                login.setVisibility(View.VISIBLE);
                texttishi2.setVisibility(View.VISIBLE);
                texttishi2.setText("开通VIP会员查看访问你的人");
            } else {
                texttishi2.setVisibility(View.GONE);
                login.setVisibility(View.INVISIBLE);
                is_already_vip.setVisibility(View.INVISIBLE);
            }
        }
//        2. 判断是否是女神
        if ("女".equals(UserManage.gender)) {
            LogDetect.send(LogDetect.DataType.specialType, "vip：", vip_no_end);
            // Women are matched on UserManage.gender, not the gender extra. iszhubo "0" shows the
            // 女神 prompt; otherwise the bar is removed with GONE.
            if ("0".equals(UserManage.iszhubo)) {
                login.setVisibility(View.VISIBLE);
                texttishi2.setVisibility(View.VISIBLE);
                texttishi2.setText("成为女神查看访问你的人");
            } else {
                login.setVisibility(View.GONE);
                texttishi2.setVisibility(View.INVISIBLE);
                is_already_vip.setVisibility(View.INVISIBLE);
            }
        }
//        请求服务器 获取访客列表
        String mode = "findall_visitor";
        // The only parameter sent with mode findall_visitor is the signed-in user's id as a
        // string. requestHandler is passed to the request object, and the visitor list is handled
        // in case 2 below.
        String[] params = {UserManage.userid + ""};
        UsersThread_01196 usersThread = new UsersThread_01196(mode, params, requestHandler);
        // The request runs on a new plain thread so onCreate returns at once; the grid stays empty
        // until the handler gets its message.
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }

    /**
     * list and list2 are both set to the same msg.obj, so they refer to one list.
     */
    private ArrayList<User_01196> list = new ArrayList<>();
    private ArrayList<User_01196> list2 = new ArrayList<>();
    private ArrayList<User_01196> list3 = new ArrayList<>();
    /**
     * Created as a field while the Activity is built, so it is bound to that thread's looper.
     * handleMessage therefore runs where views may be touched.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // Only what 2 is handled, and its obj must be an ArrayList<User_01196> or the
                    // cast fails. A null obj shows a toast and leaves the grid as it was.
                    list = (ArrayList<User_01196>) msg.obj;
                    list2 = (ArrayList<User_01196>) msg.obj;
                    if (list != null) {
                        //                        获取传过来的头像
                        myphoto = intent.getStringExtra("myphoto");
                        if (myphoto.contains("http://") || myphoto.contains("https://")) {
                            ImageLoader.getInstance().displayImage(myphoto, user_photo, options);
                        } else {
                            ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + myphoto, user_photo, options);
                        }
                        // Both branches give the same text as list.size(), so an empty result
                        // shows 0 and an empty grid.
                        if (list.size() == 0) {
                            visitornum.setText("0");
                        } else {
                            visitornum.setText(list.size() + "");
                        }
                        // With more than eight visitors, the grid shows the first eight plus a
                        // built User_01196 whose access time is 更多, the marker the click listener
                        // looks for. With 12 visitors list1 holds 9 rows; with exactly 8, all 8
                        // show and no tile is added.
                        if (list.size() > 8) {
                            for (int i = 0; i < 8; i++) {
                                list1.add(list.get(i));
                            }
                            User_01196 user = new User_01196();
                            user.setUser_photo(UserManage.url + "/img/imgheadpic/whohasseenme_more.png");
                            user.setTarget_access_time("更多");
                            list1.add(user);
                            adapter = new My_visitor_gridview_adapter_01196(
                                    My_visitor_01196A.this, gridView, list1, requestHandler);
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                list1.add(list.get(i));
                            }
                            adapter = new My_visitor_gridview_adapter_01196(
                                    My_visitor_01196A.this, gridView, list1, requestHandler);
                        }
                        gridView.setAdapter(adapter);
                    } else {
                        Toast.makeText(My_visitor_01196A.this, "集合为空", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Re-runs onCreate with no saved state. That inflates the layout again, rebinds every view and
     * listener, and starts a new visitor request whose rows the handler appends to list1.
     */
    public void refresh() {
        onCreate(null);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.return_back:
                finish();
                break;
            case R.id.login:
                // The prompt bar goes to the 女神 certification screen when the gender extra is 女.
                // Otherwise, including when the extra is missing, it goes to my_wallet_01182 with
                // style vip.
                if ("女".equals(xingbie)) {
                    Intent intent = new Intent(My_visitor_01196A.this, renzheng_nvshen_01182.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(My_visitor_01196A.this, my_wallet_01182.class);
                    intent.putExtra("style", "vip");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Declared here but assigned in onCreate; texttishi1 is looked up there and not read
     * afterwards.
     */
    private TextView texttishi1, texttishi2;
    //    是否开通会员
    private RelativeLayout is_already_vip;

    /*
* 显示不是会员弹框
*
* */
    public void showPopupspWindow_not_vip(View parent) {

        // Builds a modal popup from the not-VIP layout, where r_back dismisses it. The popupWindow
        // field is overwritten on each call, so r_back dismisses the most recent popup.
        View layout = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.a_not_vip_pop_01196, null);
        TextView r_back = (TextView) layout.findViewById(R.id.r_back);
        TextView select_vip = (TextView) layout.findViewById(R.id.select_vip);
        r_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        select_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popupWindow = new PopupWindow(
                layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // Dimming is applied to the Activity window itself with alpha 0.4, and it stays dim until
        // the dismiss listener sets alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        //设置背景颜色变暗
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager =
                (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xOffset = manager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        // Centred in parent's window.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Restores full brightness however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景亮度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /*
* 成为女神弹框
*
* */
    public void showPopupspWindow_not_nvshen(View parent) {

        // Same mechanics as showPopupspWindow_not_vip but with the 女神 layout. Because both methods
        // share the popupWindow field, each r_back dismisses whichever popup was created last.
        View layout = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.a_not_nvhsne_pop_01196, null);
        TextView r_back = (TextView) layout.findViewById(R.id.r_back);
        TextView select_vip = (TextView) layout.findViewById(R.id.select_vip);
        r_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        select_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popupWindow = new PopupWindow(
                layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        //设置背景颜色变暗
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager =
                (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xOffset = manager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景亮度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }
}
