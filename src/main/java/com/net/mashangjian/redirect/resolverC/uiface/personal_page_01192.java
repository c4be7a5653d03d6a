/*
 * Shows the signed-in user's own profile screen: name, ID, VIP badge, today's income, balance, the
 * price and on/off state of three paid channels (voice, video and chat), and the first avatar from
 * each of four user lists. onResume starts five background requests, each on a new Thread whose
 * worker is handed requestHandler, and the handler's cases fill the views from msg.obj by what
 * code. A switch tap flips voice, video or chat, shows myDialog_01198, disables the tapped image
 * and sends mod_is_type; case 220 then refreshes, re-enables every switch and closes the dialog. A
 * voice or video price tap opens a picker popup whose confirm sends a price update for VIPs or for
 * a price of 0, and otherwise opens a become-VIP prompt; the remaining taps open other activities.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.ui.MeiyanSet_zhubo;
import com.net.mashangjian.moduleE.ui.Personal_infor_edit;
import com.net.mashangjian.moduleE.ui.Service_Aipeng;
import com.net.mashangjian.moduleE.ui.Share_page;
import com.net.mashangjian.moduleE.ui.System_setup;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.interface4.PickView;
import com.net.mashangjian.redirect.resolverA.uiface.Identity_approve_01196;
import com.net.mashangjian.redirect.resolverA.uiface.My_follow_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.My_likeme_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.My_togetherlike_01196A;
import com.net.mashangjian.redirect.resolverA.uiface.My_visitor_01196A;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;
import com.net.mashangjian.redirect.resolverC.interface3.UserThread_01192;
import com.net.mashangjian.utils.GlideCircleFrame;
import com.net.mashangjian.utils.MyDialog_01198;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class personal_page_01192 extends Fragment implements OnClickListener {
    private View mBaseView;
    /**
     * Each channel has two images, the plain switchbtnN and switchbtnN_of; case 206 makes exactly
     * one of each pair VISIBLE and the other GONE, and both images of a pair run the same toggle.
     * goddes_peugeot and yesornovip carry the VIP look: the logo background is set and yesornovip
     * is hidden.
     */
    private ImageView switchbtn1, switchbtn1_of, switchbtn2, switchbtn2_of, switchbtn3, switchbtn3_of, goddes_peugeot, yesornovip;
    /**
     * Circular avatar targets for the first user of each list reply: imageView for what 207,
     * imageView1 for 208, imageView2 for 209 and imageView3 for 210.
     */
    private ImageView imageView, imageView1, imageView2, imageView3;
    private Context mContext;
    private PopupWindow popupWindow;
    private DisplayImageOptions options;
    /**
     * Holds the Member_aipeng_01192 reply of case 206 or 211, whichever arrived last; only element
     * 0 is ever read.
     */
    private ArrayList<Member_aipeng_01192> list;
    /**
     * Shared by the four avatar replies 207 to 210, so it holds whichever of them arrived last;
     * each case reads it right after assigning it.
     */
    private ArrayList<User_01196> list1;
    private TextView update_vip, voicetext1, voicetext2, voicetext3;
    private LinearLayout skgw, sxhw, wxhs, xhxh, mwallet, promot, upgrade_vip, select_sw1, select_sw2, select_sw3, personmsg, xitongshezhi, boy_beauty, iden;
    private TextView nickname, idnum, auto, income_today, balance;
    private ImageView headphoto, edit;
    /**
     * choosetext carries the voice or video price picked in a popup and mitem the chat price, both
     * as the text shown in the picker, such as "15"; each popup resets its own field to the first
     * entry "0" when it opens. i_price, v_price and m_price are copied from the 211 reply only for
     * labels not showing a closed state.
     */
    private String choosetext = "0", mitem = "0", switch1 = "0", switch2 = "0", switch3 = "0", i_price, m_price, v_price;
    private Intent intent;
    private MyDialog_01198 myDialog_01198;
    private RelativeLayout becomevip, vip;
    /**
     * money_today is reused as the reply text of both case 220 (switch result) and case 204
     * (today's income).
     */
    private String money_today, money, nicheng;
    private String is_vip = ""; //0没开通vip, 1开通vip
    /**
     * Set to 0 by case 206 when the member end time is empty; a non-empty end time leaves it
     * unchanged.
     */
    private int vip_date = 0;//0没开通vip, 最近的vip到期时间
    private String json, rev, touxiang;
    private JSONObject jsonObject;
    /**
     * Becomes "1" in case 206 when the member flag is "1" and is passed as an extra to the visitor
     * and like-me screens; no code here sets it back to "0".
     */
    private String vip_no_end = "0";//0没开通,1已开通
    private String myphoto = "";
    /**
     * The on/off state, the reverse of the server's flags (1 open): 0 shows the plain switch and
     * 1 shows the _of switch with a closed label. Clicks flip these before sending, so they hold
     * the requested value until the next search_info reply overwrites them.
     */
    private int voice = 0, video = 0, chat = 0;
    /**
     * Parsed with Integer.parseInt from the price strings of the 206 reply, so a price such as
     * "20" becomes 20; empty or non-numeric text throws NumberFormatException at that point.
     */
    private int voice_price = 0, video_price = 0, chat_price = 0;
    /**
     * Inflates the page, looks up each view it later updates and registers this fragment as click
     * listener on every tappable one, so all taps arrive in onClick keyed by view id. The VIP look
     * is applied here from the cached UserManage.vip, so a VIP sees it before any server reply;
     * the data itself is loaded in onResume, not here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // mBaseView is the root for every findViewById below and is what the fragment returns as
        // its view.
        mBaseView = inflater.inflate(R.layout.personal_page_01192, null);
        becomevip = (RelativeLayout) mBaseView.findViewById(R.id.becomevip);
        becomevip.setOnClickListener(this);
        switchbtn1 = (ImageView) mBaseView.findViewById(R.id.switchbtn1);
        switchbtn1.setOnClickListener(this);
        switchbtn2 = (ImageView) mBaseView.findViewById(R.id.switchbtn2);
        switchbtn2.setOnClickListener(this);
        switchbtn3 = (ImageView) mBaseView.findViewById(R.id.switchbtn3);
        switchbtn3.setOnClickListener(this);
        switchbtn1_of = (ImageView) mBaseView.findViewById(R.id.switchbtn1_of);
        switchbtn1_of.setOnClickListener(this);
        switchbtn2_of = (ImageView) mBaseView.findViewById(R.id.switchbtn2_of);
        switchbtn2_of.setOnClickListener(this);
        switchbtn3_of = (ImageView) mBaseView.findViewById(R.id.switchbtn3_of);
        switchbtn3_of.setOnClickListener(this);

        imageView = (ImageView) mBaseView.findViewById(R.id.imageView);
        imageView1 = (ImageView) mBaseView.findViewById(R.id.imageView1);
        imageView2 = (ImageView) mBaseView.findViewById(R.id.imageView2);
        imageView3 = (ImageView) mBaseView.findViewById(R.id.imageView3);
        skgw = (LinearLayout) mBaseView.findViewById(R.id.skgw);
        skgw.setOnClickListener(this);
        sxhw = (LinearLayout) mBaseView.findViewById(R.id.sxhw);
        sxhw.setOnClickListener(this);
        wxhs = (LinearLayout) mBaseView.findViewById(R.id.wxhs);
        wxhs.setOnClickListener(this);
        xhxh = (LinearLayout) mBaseView.findViewById(R.id.xhxh);
        xhxh.setOnClickListener(this);

        goddes_peugeot = (ImageView) mBaseView.findViewById(R.id.goddes_peugeot);
        yesornovip = (ImageView) mBaseView.findViewById(R.id.yesornovip);

        select_sw1 = (LinearLayout) mBaseView.findViewById(R.id.select_sw1);
        select_sw1.setOnClickListener(this);
        select_sw2 = (LinearLayout) mBaseView.findViewById(R.id.select_sw2);
        select_sw2.setOnClickListener(this);
        select_sw3 = (LinearLayout) mBaseView.findViewById(R.id.select_sw3);
        select_sw3.setOnClickListener(this);

        xitongshezhi = (LinearLayout) mBaseView.findViewById(R.id.xitongshezhi);
        xitongshezhi.setOnClickListener(this);
        // keful is kept only as a local, since nothing but its click listener is needed from it.
        LinearLayout keful = (LinearLayout) mBaseView.findViewById(R.id.keful);
        keful.setOnClickListener(this);
        personmsg = (LinearLayout) mBaseView.findViewById(R.id.personmsg);
        personmsg.setOnClickListener(this);
        edit = (ImageView) mBaseView.findViewById(R.id.edit);
        edit.setOnClickListener(this);
        mwallet = (LinearLayout) mBaseView.findViewById(R.id.mwallet);
        mwallet.setOnClickListener(this);
        promot = (LinearLayout) mBaseView.findViewById(R.id.promot);
        promot.setOnClickListener(this);
        iden = (LinearLayout) mBaseView.findViewById(R.id.iden);
        iden.setOnClickListener(this);
        vip = (RelativeLayout) mBaseView.findViewById(R.id.vip);
        upgrade_vip = (LinearLayout) mBaseView.findViewById(R.id.upgrade_vip);
        upgrade_vip.setOnClickListener(this);
        boy_beauty = (LinearLayout) mBaseView.findViewById(R.id.boy_beauty);
        boy_beauty.setOnClickListener(this);

        nickname = (TextView) mBaseView.findViewById(R.id.nickname);
        idnum = (TextView) mBaseView.findViewById(R.id.idnum);
        auto = (TextView) mBaseView.findViewById(R.id.auto);
        headphoto = (ImageView) mBaseView.findViewById(R.id.headphoto);
        headphoto.setOnClickListener(this);
        income_today = (TextView) mBaseView.findViewById(R.id.income_today);
        balance = (TextView) mBaseView.findViewById(R.id.balance);

        voicetext1 = (TextView) mBaseView.findViewById(R.id.voicetext1);
        voicetext1.setOnClickListener(this);
        voicetext2 = (TextView) mBaseView.findViewById(R.id.voicetext2);
        voicetext2.setOnClickListener(this);
        voicetext3 = (TextView) mBaseView.findViewById(R.id.voicetext3);
        voicetext3.setOnClickListener(this);
        LogDetect.send(LogDetect.DataType.specialType, "进入  我的页面", "01192");
        // One dialog instance is made per view and shared by all three switches; a toggle shows it
        // and only case 220 dismisses it.
        myDialog_01198 = new MyDialog_01198(mContext);
        LogDetect.send(LogDetect.DataType.specialType, "VIP图标验证--196--:", UserManage.vip);
        update_vip = (TextView) mBaseView.findViewById(R.id.update_vip);
        // Only the "1" case is handled, so the default layout stands for non-VIPs; case 206 can
        // later add the same VIP look, but nothing here removes it.
        if ("1".equals(UserManage.vip)) {
            goddes_peugeot.setBackgroundResource(R.mipmap.my_icon_viplogo);
            yesornovip.setVisibility(View.INVISIBLE);
            update_vip.setText("我的VIP");
        }
        // The receiver's onReceive is empty, so broadcasts it gets are accepted and dropped.
        reviever = new reciever();
        // Matches local broadcasts whose action string is exactly "2".
        IntentFilter filter1 = new IntentFilter("2");
        // Registered on every view creation against the activity, and unregistered with the view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reviever, filter1);
        return mBaseView;
    }

    /**
     * Kept in a field so onDestroyView unregisters the same instance that onCreateView registered;
     * a new instance is made for each view.
     */
    private reciever reviever;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reviever);
    }

    @Override
    public void onResume() {
        // All five lookups run again on every resume, each on its own new thread, so returning
        // from an edit or wallet screen refreshes the page. Replies may come back in any order;
        // cases 206 and 211 both write the price labels, so whichever lands later wins.
        search_info();
        search_visitor();
        search_likeme();
        search_likew();
        search_other();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The shared intent field is rebuilt on each navigation tap; the switch and price branches
        // do not touch it.
        int id=v.getId();
        switch (id){
            case R.id.skgw:
                // The visitor and like-me screens get the same three extras: the page's myphoto,
                // vip_no_end as last set by case 206, and a fixed gender of "男" (male).
                intent = new Intent();
                intent.setClass(mContext, My_visitor_01196A.class);
                intent.putExtra("myphoto", myphoto);
                intent.putExtra("vip_no_end", vip_no_end);
                intent.putExtra("gender", "男");
                startActivity(intent);
                break;
            case R.id.sxhw:
                intent = new Intent();
                intent.setClass(mContext, My_likeme_01196A.class);
                intent.putExtra("myphoto", myphoto);
                intent.putExtra("vip_no_end", vip_no_end);
                intent.putExtra("gender", "男");
                startActivity(intent);
                break;
            // The follow and mutual-like lists open with no extras.
            case R.id.wxhs:
                intent = new Intent();
                intent.setClass(mContext, My_follow_01196A.class);
                startActivity(intent);
                break;
            case R.id.xhxh:
                intent = new Intent();
                intent.setClass(mContext, My_togetherlike_01196A.class);
                startActivity(intent);
                break;
            // my_wallet_01182 opens in one of two modes chosen by the "style" extra: "钱包" (wallet)
            // here, "vip" from the upgrade taps and from the VIP prompt.
            case R.id.mwallet:
                intent = new Intent();
                intent.setClass(mContext,my_wallet_01182.class);
                intent.putExtra("style", "钱包");
                startActivity(intent);
                break;
            case R.id.iden:
                intent = new Intent();
                intent.setClass(mContext, Identity_approve_01196.class);
                startActivity(intent);
                break;
            case R.id.promot:
                intent = new Intent();
                intent.setClass(mContext, Share_page.class);
                startActivity(intent);
                break;
            // The edit icon, the avatar and the personal-info row all open the same
            // Personal_infor_edit screen.
            case R.id.edit:
                intent = new Intent();
                intent.setClass(mContext, Personal_infor_edit.class);
                startActivity(intent);
                break;
            case R.id.headphoto:
                intent = new Intent();
                intent.setClass(mContext, Personal_infor_edit.class);
                startActivity(intent);
                break;
            case R.id.personmsg:
                intent = new Intent();
                intent.setClass(mContext, Personal_infor_edit.class);
                startActivity(intent);
                break;
            // becomevip has no body of its own and falls through to the upgrade_vip branch.
            case R.id.becomevip:
            case R.id.upgrade_vip:
                intent = new Intent();
                intent.setClass(mContext, my_wallet_01182.class);
                intent.putExtra("style", "vip");
                startActivity(intent);
                break;
            case R.id.boy_beauty:
                intent = new Intent();
                intent.setClass(mContext, MeiyanSet_zhubo.class);
                startActivity(intent);
                break;
            case R.id.xitongshezhi:
                intent = new Intent();
                intent.setClass(mContext, System_setup.class);
                startActivity(intent);
                break;
            case R.id.voicetext1:
                // The price picker opens only while the label is not the closed text "已关闭接听"
                // (answering off), which case 206 writes for a channel that is off; an off
                // channel's price therefore cannot be changed from here.
                if (!voicetext1.getText().toString().equals("已关闭接听")) {
                    showPopupspWindow(v);
                }

                break;
            case R.id.voicetext2:
                // Video uses the longer 0 to 60 picker, which sends update_Vprice on confirm.
                if (!voicetext2.getText().toString().equals("已关闭接听")) {
                    showPopupspWindow1(v);
                }
                break;
            case R.id.voicetext3:
                // The chat label's check has an empty body, so a tap on voicetext3 runs nothing in
                // either state.
                if (!voicetext3.getText().toString().equals("已关闭通知")) {
                }
                break;
            case R.id.keful:
                intent = new Intent();
                intent.setClass(mContext, Service_Aipeng.class);
                startActivity(intent);
                break;
            // Flips voice between 0 and 1 and sends the new value: with voice at 1 from case 206
            // (switch on), a tap sends "0". The tapped image stays unclickable until case 220
            // calls is_onclick, which holds back repeat requests while one is running.
            case R.id.switchbtn1:
                if (voice == 0) {
                    voice = 1;
                } else {
                    voice = 0;
                }
                // The dialog stays up until case 220 dismisses it; no other code here closes it.
                myDialog_01198.show();
                // mod_is_type is sent "0" or "1" as text. A value of 1 opens the channel.
                mod_is_type("is_voicechat", voice + "");
                switchbtn1.setClickable(false);
                break;
            case R.id.switchbtn2:
                if (video == 0) {
                    video = 1;
                } else {
                    video = 0;
                }
                myDialog_01198.show();
                mod_is_type("is_videochat", video + "");
                switchbtn2.setClickable(false);
                break;
            case R.id.switchbtn3:
                if (chat == 0) {
                    chat = 1;
                } else {
                    chat = 0;
                }
                myDialog_01198.show();
                mod_is_type("is_wordchat", chat + "");
                switchbtn3.setClickable(false);
                break;
            // The _of image flips the same field and sends the same request as the plain image of
            // its pair, so which image is visible makes no difference to what is sent.
            case R.id.switchbtn1_of:
                if (voice == 0) {
                    voice = 1;
                } else {
                    voice = 0;
                }
                myDialog_01198.show();
                mod_is_type("is_voicechat", voice + "");
                switchbtn1_of.setClickable(false);
                break;
            case R.id.switchbtn2_of:
                if (video == 0) {
                    video = 1;
                } else {
                    video = 0;
                }
                myDialog_01198.show();
                mod_is_type("is_videochat", video + "");
                switchbtn2_of.setClickable(false);
                break;
            case R.id.switchbtn3_of:
                if (chat == 0) {
                    chat = 1;
                } else {
                    chat = 0;
                }
                myDialog_01198.show();
                mod_is_type("is_wordchat", chat + "");
                switchbtn3_of.setClickable(false);
                break;
        }
    }


    /**
     * Registered for action "2" with LocalBroadcastManager; with an empty onReceive, an incoming
     * broadcast has no effect on the page.
     */
    private class reciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }


    /**
     * Created with no Looper argument, it binds to the looper of the thread that constructs the
     * fragment; every case touches views, so that has to be the UI thread. Workers are given this
     * handler in their constructors, and each case reads the reply from msg.obj, cast to the type
     * that case expects.
     */
    private Handler requestHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Result of a switch change: obj is text, where "0" means the change failed and
                // any other value success. search_info runs first so the switches and labels are
                // redrawn from the server either way, then every switch is re-enabled and the wait
                // dialog closed.
                case 220:
                    money_today = (String) msg.obj;
                    search_info();
                    is_onclick();
                    LogDetect.send(LogDetect.DataType.specialType, "状态修改提交结果", money_today);
                    if (money_today.equals("0")) {
                        Toast.makeText(mContext, "设置失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast toast = Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    myDialog_01198.dismiss();
                    break;
                case 208:
                    // Only this list falls back to a placeholder head when empty; for 207, 209 and
                    // 210 an empty list leaves whatever image the view already had.
                    list1 = (ArrayList<User_01196>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "谁喜欢我list1", list1);
                    if (!list1.isEmpty()) {
                        // Glide loads the first user's photo, keeps the transformed result in its
                        // disk cache (DiskCacheStrategy.RESULT) and crops it to a circle before
                        // setting it.
                        Glide.with(mContext)
                                .load(list1.get(0).getUser_photo())
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .bitmapTransform(new CropCircleTransformation(mContext))
                                .into(imageView1);
                    } else {
                        imageView1.setImageResource(R.drawable.my_image_unknown_head);
                    }
                    break;
                case 209:
                    list1 = (ArrayList<User_01196>) msg.obj;
                    if (!list1.isEmpty()) {
                        Glide.with(mContext)
                                .load(list1.get(0).getUser_photo())
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .bitmapTransform(new CropCircleTransformation(mContext))
                                .into(imageView2);
                    }

                    break;
                case 210:
                    list1 = (ArrayList<User_01196>) msg.obj;
                    if (!list1.isEmpty()) {
                        Glide.with(mContext)
                                .load(list1.get(0).getUser_photo())
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .bitmapTransform(new CropCircleTransformation(mContext))
                                .into(imageView3);
                    }

                    break;
                case 207:
                    list1 = (ArrayList<User_01196>) msg.obj;
                    if (!list1.isEmpty()) {
                        Glide.with(mContext)
                                .load(list1.get(0).getUser_photo())
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .bitmapTransform(new CropCircleTransformation(mContext))
                                .into(imageView);
                    }

                    break;
                // Today's income as text; an empty string shows "0", and any other text, including
                // "null", is shown as is.
                case 204:
                    money_today = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "今日收入总额", "返回数据");
                    if (!money_today.equals("")) {
                        income_today.setText(money_today);
                    } else {
                        income_today.setText("0");
                    }
                    break;
                // Balance as text; both "" and the literal "null" show "0", unlike case 204, which
                // checks only for empty.
                case 205:
                    money = (String) msg.obj;
                    if (!"".equals(money) && !"null".equals(money)) {
                        balance.setText(money);
                    } else {
                        balance.setText("0");
                    }
                    break;
                // Main profile reply. A null obj or an empty list leaves every view unchanged;
                // otherwise only element 0 is used, and it overwrites name, ID, prices, switches,
                // income and avatar.
                case 206:
                    if (msg.obj != null) {
                        list = (ArrayList<Member_aipeng_01192>) msg.obj;
                        if (!list.isEmpty()) {
                            nickname.setText(list.get(0).getNickname());
                            idnum.setText("ID:" + list.get(0).getUser_id());
                            auto.setText(list.get(0).getAuto());
                            // toString() on the member flag and on the end time assumes both
                            // getters return non-null values.
                            is_vip = list.get(0).getIs_member().toString();
                            if ("".equals(list.get(0).getMember_end_time().toString())) {
                                vip_date = 0;
                            }
                            UserManage.invite_num = list.get(0).getInvite_num();

                            // A "1" adds the VIP look and sets vip_no_end; a "0" changes nothing,
                            // so a look already set in onCreateView or by an earlier reply stays.
                            if ("1".equals(is_vip)) {
                                vip_no_end = "1";//0没开通，1已开通
                                goddes_peugeot.setBackgroundResource(R.mipmap.my_icon_viplogo);
                                yesornovip.setVisibility(View.INVISIBLE);
                                update_vip.setText("我的VIP");
                            }
                            // Each Integer.parseInt throws NumberFormatException on empty or
                            // non-numeric text, and nothing in handleMessage catches it; the local
                            // int balance here shadows the balance TextView field.
                            int total_withdrawals = Integer.parseInt(list.get(0).getTotal_withdrawals());   //提现　累计
                            int total_revenue = Integer.parseInt(list.get(0).getTotal_revenue());// 累计
                            int balance = Integer.parseInt(list.get(0).getBalance());//余额
                            int today_income = Integer.parseInt(list.get(0).getTotal_revenue());
                            int total_revenue2 = Integer.parseInt(list.get(0).getTotal_withdrawals());
                            // The outer this is needed to reach the balance TextView, since the
                            // local int above has the same name.
                            personal_page_01192.this.balance.setText(list.get(0).getBalance() + "");
                            // A price of "0" shows "免费" (free) and any other value is shown per
                            // minute, so "20" gives "20钻石/分钟". Chat differs: "0" shows "已开启通知"
                            // (notifications on) and other values are per message, such as
                            // "2钻石/条".
                            if ("0".equals(list.get(0).getVc_price())) {
                                voicetext1.setText("免费");
                            } else {
                                voicetext1.setText(list.get(0).getVc_price() + "钻石/分钟");
                            }
                            if ("0".equals(list.get(0).getV_price())) {
                                voicetext2.setText("免费");
                            } else {
                                voicetext2.setText(list.get(0).getV_price() + "钻石/分钟");
                            }
                            if ("0".equals(list.get(0).getChat_price())) {
                                voicetext3.setText("已开启通知");
                            } else {
                                voicetext3.setText(list.get(0).getChat_price() + "钻石/条");
                            }

                            voice_price = Integer.parseInt(list.get(0).getVc_price());
                            video_price = Integer.parseInt(list.get(0).getV_price());
                            chat_price = Integer.parseInt(list.get(0).getChat_price());
                            // The server flag is used as is: "1" shows the plain switch, hides the
                            // _of one and sets voice to 1. For any other value the label written
                            // above is replaced by the closed text, which onClick and case 211
                            // test to block price changes, so the price labels must be written
                            // before this block.
                            if ("1".equals(list.get(0).getIs_voicechat())) {
                                switchbtn1.setVisibility(View.VISIBLE);
                                switchbtn1_of.setVisibility(View.GONE);
                                voice = 1;
                            } else {
                                switchbtn1.setVisibility(View.GONE);
                                switchbtn1_of.setVisibility(View.VISIBLE);
                                voicetext1.setText("已关闭接听");
                                voice = 0;
                            }
                            if ("1".equals(list.get(0).getIs_videochat())) {
                                switchbtn2.setVisibility(View.VISIBLE);
                                switchbtn2_of.setVisibility(View.GONE);
                                video = 1;
                            } else {
                                switchbtn2.setVisibility(View.GONE);
                                switchbtn2_of.setVisibility(View.VISIBLE);
                                voicetext2.setText("已关闭接听");
                                video = 0;
                            }
                            if ("1".equals(list.get(0).getIs_wordchat())) {
                                switchbtn3.setVisibility(View.VISIBLE);
                                switchbtn3_of.setVisibility(View.GONE);
                                chat = 1;
                            } else {
                                switchbtn3.setVisibility(View.GONE);
                                switchbtn3_of.setVisibility(View.VISIBLE);
                                voicetext3.setText("已关闭通知");
                                chat = 0;
                            }

                            // income_today takes the reply text as is here, without the
                            // empty-string fallback of case 204.
                            income_today.setText(list.get(0).getToday_income());
                            // The avatar is replaced only for a non-empty URL, drawn through
                            // GlideCircleFrame given 2 and the black colour resource; an empty URL
                            // keeps the current image.
                            if (!"".equals(list.get(0).getHead_photo())) {
                                String headphoto1 = list.get(0).getHead_photo();
                                Glide.with(mContext)
                                        .load(headphoto1)
                                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                        .bitmapTransform(new GlideCircleFrame(mContext, 2, mContext.getResources().getColor(R.color.black)))
                                        .into(headphoto);
                            }
                        }
                    }
                    break;
                // Price reply: each label is rewritten only while it is not showing its closed
                // text, so an off channel keeps "已关闭接听" or "已关闭通知". Example: voice off, video "30"
                // and chat "0" leave voicetext1 as it is, set voicetext2 to "30钻石/分钟" and set
                // voicetext3 to "已开启通知".
                case 211://处理获取到的价
                    list = (ArrayList<Member_aipeng_01192>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "价格list", list);
                    if (!list.isEmpty()) {
                        if (!voicetext2.getText().toString().equals("已关闭接听")) {
                            v_price = list.get(0).getV_price();
                            if (list.get(0).getV_price().equals("0")) {
                                voicetext2.setText("免费");
                            } else {
                                voicetext2.setText(list.get(0).getV_price() + "钻石/分钟");
                            }
                        }
                        if (!voicetext1.getText().toString().equals("已关闭接听")) {
                            i_price = list.get(0).getVc_price();
                            if (list.get(0).getVc_price().equals("0")) {
                                voicetext1.setText("免费");
                            } else {
                                voicetext1.setText(list.get(0).getVc_price() + "钻石/分钟");
                            }
                        }
                        if (!voicetext3.getText().toString().equals("已关闭通知")) {
                            m_price = list.get(0).getChat_price();
                            if (list.get(0).getChat_price().equals("0")) {
                                voicetext3.setText("已开启通知");
                            } else {
                                voicetext3.setText(list.get(0).getChat_price() + "钻石/条");
                            }
                        }
                    } else {
                        // An empty reply turns every open label into "免费", including chat, which
                        // case 206 would instead show as "已开启通知" for a zero price.
                        if (!voicetext1.getText().toString().equals("已关闭接听")) {
                            voicetext1.setText("免费");
                        }
                        if (!voicetext2.getText().toString().equals("已关闭接听")) {
                            voicetext2.setText("免费");
                        }
                        if (!voicetext3.getText().toString().equals("已关闭通知")) {
                            voicetext3.setText("免费");
                        }
                    }

                    break;
                // Cases 212, 213 and 214 run the same steps: refresh with search_info, then parse
                // obj as JSON and toast success only when its "success" field is the text "1",
                // otherwise a busy message. Text that is not JSON, or a missing "success" key,
                // throws JSONException, which is printed and no toast shows.
                case 212:
                    search_info();
                    json = (String) msg.obj;
                    jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "删除成功_____： ", jsonObject.getString("success"));
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(mContext, "设置成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 213:
                    search_info();
                    json = (String) msg.obj;
                    jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "删除成功_____： ", jsonObject.getString("success"));
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(mContext, "设置成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 214:
                    search_info();
                    json = (String) msg.obj;
                    jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "删除成功_____： ", jsonObject.getString("success"));
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(mContext, "设置成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Re-enables all six switch images, whichever one was disabled, so a single call after any
     * toggle restores all of them.
     */
    public void is_onclick() {
        switchbtn1.setClickable(true);
        switchbtn1_of.setClickable(true);
        switchbtn2.setClickable(true);
        switchbtn2_of.setClickable(true);
        switchbtn3.setClickable(true);
        switchbtn3_of.setClickable(true);
    }

    //状态设置
    public void mod_is_type(String type, String is_type) {
        // Sends the user id, the field name (is_voicechat, is_videochat or is_wordchat) and the
        // new flag "0" or "1". Like every request in this class, it builds a new worker holding
        // requestHandler, starts its runnable on a new Thread and returns at once.
        String mode = "mod_is_type";
        String[] params = {UserManage.userid + "", type, is_type};
        UserThread_01192 userThread = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(userThread.runnable);
        thread.start();
    }

    //单个信息获取
    public void search_info() {
        // Only the user id is sent; the same call runs from onResume and again on each result in
        // cases 220 and 212 to 214, so the page is redrawn after every change.
        String mode = "search_info";
        String[] params = {UserManage.userid + ""};
        UserThread_01192 userThread = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(userThread.runnable);
        thread.start();
    }

    //今日收入总额
    public void search_income_today() {
        // Same request shape as search_info, with only the mode string changed.
        String mode = "search_income_today";
        String[] params = {UserManage.userid + ""};
        UserThread_01192 userThread = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(userThread.runnable);
        thread.start();
    }

    //余额情况
    public void search_balance() {
        // The mode string is "sum_balance", not the method name, and only the user id is sent.
        String mode = "sum_balance";
        String[] params = {UserManage.userid + ""};
        UserThread_01192 userThread = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(userThread.runnable);
        thread.start();
    }

    /**
     * The four list lookups use UsersThread_01196 instead of UserThread_01192, each with the user
     * id and its own mode string.
     */
    public void search_visitor() {
        String mode = "search_visitor";
        String[] params = {UserManage.userid + ""};
        UsersThread_01196 usersThread = new UsersThread_01196(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    public void search_likeme() {
        String mode = "search_likeme";
        String[] params = {UserManage.userid + ""};
        UsersThread_01196 usersThread = new UsersThread_01196(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    public void search_likew() {
        String mode = "search_likew";
        String[] params = {UserManage.userid + ""};
        UsersThread_01196 usersThread = new UsersThread_01196(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * Same shape as search_visitor; among the four lookups only the mode string differs.
     */
    public void search_other() {
        String mode = "search_other";
        String[] params = {UserManage.userid + ""};
        UsersThread_01196 usersThread = new UsersThread_01196(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    //修改视频聊价格
    public void update_Vprice() {
        // Shows the picked value in a toast before sending, then sends the user id and choosetext,
        // which with this picker is a multiple of 5 from "0" to "60".
        Toast.makeText(mContext, "设置视频价格：" + choosetext, Toast.LENGTH_SHORT).show();
        String mode = "update_Vprice";
        String[] params = {UserManage.userid + "", choosetext};
        UserThread_01192 userThread = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(userThread.runnable);
        thread.start();
    }

    //修改语音聊价格
    public void update_Iprice() {
        // Shares choosetext with update_Vprice; each popup resets it to "0" on opening, so the
        // value sent is the last one picked since that popup opened.
        Toast.makeText(mContext, "修改语音价格：" + choosetext, Toast.LENGTH_SHORT).show();
        String mode = "update_Iprice";
        String[] params = {UserManage.userid + "", choosetext};
        UserThread_01192 userThread = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(userThread.runnable);
        thread.start();
    }

    //修改聊天价格
    public void update_Mprice() {
        // Sends mitem, a whole number from "0" to "5" picked in showPopupspWindow2.
        Toast.makeText(mContext, "修改聊天价格：" + mitem, Toast.LENGTH_SHORT).show();
        String mode = "update_Mprice";
        String[] params = {UserManage.userid + "", mitem};
        UserThread_01192 userThread = new UserThread_01192(mode, params, requestHandler);
        Thread thread = new Thread(userThread.runnable);
        thread.start();
    }

    /**
     * Voice price picker: eleven values from "0" to "50" in steps of 5, shown in the middle of the
     * window over a dimmed background. Confirm closes the popup and then either sends
     * update_Iprice or, for a non-VIP with a non-zero pick, opens the VIP prompt in its place.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @SuppressLint("ClickableViewAccessibility")
    public void showPopupspWindow(View parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01192A：", "弹出框1布局开始");
        //把弹出的窗口布局获取到
        View layout = inflater.inflate(R.layout.price_tanchuang_01192, null);
        //获取窗口当中显示的文字
        PickView pickView = (PickView) layout.findViewById(R.id.pickview);
        // Each value's index matches its position in the list, so setSelected(0) below selects
        // "0".
        List<String> data = new ArrayList<String>();
        data.add(0, "0");
        data.add(1, "5");
        data.add(2, "10");
        data.add(3, "15");
        data.add(4, "20");
        data.add(5, "25");
        data.add(6, "30");
        data.add(7, "35");
        data.add(8, "40");
        data.add(9, "45");
        data.add(10, "50");
        pickView.setData(data);
        // The picker starts at index 0, and choosetext with it, so no value left over from an
        // earlier popup is submitted.
        pickView.setSelected(0);
        choosetext = data.get(0);
        // Each selection overwrites choosetext, so confirm sends the last value the user stopped
        // on.
        pickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                choosetext = text;
            }
        });

        TextView shanchu = (TextView) layout.findViewById(R.id.confirm);
        shanchu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Zero is allowed for everyone, and higher prices only when UserManage.vip is "1":
                // a non-VIP picking "15" gets the prompt, while picking "0" sends "0". The popup
                // is dismissed first because the prompt replaces the popupWindow field.
                if ("1".equals(UserManage.vip) || "0".equals(choosetext)) {
                    update_Iprice();
                } else {
                    showPopupspWindow_not_set(voicetext1);
                }
            }
        });

        // Cancel only closes the popup; choosetext keeps the last pick, but nothing is sent.
        TextView quxiao = (TextView) layout.findViewById(R.id.cancel);
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Each call replaces popupWindow, so dismiss in the listeners acts on the popup most
        // recently shown.
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置pop窗口背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 60% opacity while the popup is open; the dismiss
        // listener below sets it back to 1.
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int x = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        // The anchor only supplies the window; Gravity.CENTER with zero offsets puts the popup in
        // the middle of that window.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        //窗口关闭事件 //渐显窗口 还原
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs however the popup closes, restoring full opacity and setting
                // FLAG_DIM_BEHIND on the activity window.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // A touch handed to the layout itself closes the popup; returning false leaves the event
        // unconsumed.
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Video price picker: the same steps as showPopupspWindow, with thirteen values from "0" to
     * "60" in steps of 5 and update_Vprice on confirm. The VIP prompt is anchored at voicetext1
     * here too, which only decides the window it attaches to.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @SuppressLint("ClickableViewAccessibility")
    public void showPopupspWindow1(View parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01192A：", "弹出框1布局开始");
        //把弹出的窗口布局获取到
        View layout = inflater.inflate(R.layout.price_tanchuang_01192, null);
        //获取窗口当中显示的文字
        PickView pickView = (PickView) layout.findViewById(R.id.pickview);
        List<String> item = new ArrayList<>();
        item.add(0, "0");
        item.add(1, "5");
        item.add(2, "10");
        item.add(3, "15");
        item.add(4, "20");
        item.add(5, "25");
        item.add(6, "30");
        item.add(7, "35");
        item.add(8, "40");
        item.add(9, "45");
        item.add(10, "50");
        item.add(11, "55");
        item.add(12, "60");
        pickView.setData(item);
        pickView.setSelected(0);
        choosetext = item.get(0);
        pickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                choosetext = text;
            }
        });

        TextView shanchu = (TextView) layout.findViewById(R.id.confirm);
        shanchu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LogDetect.send(LogDetect.DataType.specialType, "choosetext_____： ", choosetext);
                popupWindow.dismiss();
                // For a non-VIP, "30" opens the prompt and "0" is sent.
                if ("1".equals(UserManage.vip) || "0".equals(choosetext)) {
                    update_Vprice();
                } else {
                    showPopupspWindow_not_set(voicetext1);
                }
            }
        });

        TextView quxiao = (TextView) layout.findViewById(R.id.cancel);
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置pop窗口背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int x = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        //窗口关闭事件 //渐显窗口 还原
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Chat price picker with six values from "0" to "5" in steps of 1, writing mitem instead of
     * choosetext; confirm sends update_Mprice under the same rule, where non-VIPs may send only
     * "0".
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @SuppressLint("ClickableViewAccessibility")
    public void showPopupspWindow2(View parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01192A：", "弹出框1布局开始");
        //把弹出的窗口布局获取到
        View layout = inflater.inflate(R.layout.price_tanchuang_01192, null);
        //获取窗口当中显示的文字
        PickView pickView = (PickView) layout.findViewById(R.id.pickview);

        List<String> dat3 = new ArrayList<String>();
        dat3.add(0, "0");
        dat3.add(1, "1");
        dat3.add(2, "2");
        dat3.add(3, "3");
        dat3.add(4, "4");
        dat3.add(5, "5");

        pickView.setData(dat3);
        pickView.setSelected(0);
        mitem = dat3.get(0);
        pickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mitem = text;
            }
        });

        TextView shanchu = (TextView) layout.findViewById(R.id.confirm);
        shanchu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                LogDetect.send(LogDetect.DataType.specialType, "mitem： ", mitem);
                // For a non-VIP, "2" opens the prompt and "0" is sent.
                if ("1".equals(UserManage.vip) || "0".equals(mitem)) {
                    update_Mprice();
                } else {
                    showPopupspWindow_not_set(voicetext1);
                }
            }
        });

        TextView quxiao = (TextView) layout.findViewById(R.id.cancel);
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置pop窗口背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int x = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        //窗口关闭事件 //渐显窗口 还原
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * VIP prompt shown after a refused price: a fixed message ("你还不是VIP会员,无法设置价格", not a VIP
     * member, cannot set a price), a button that just closes it, and a "成为VIP" button that closes
     * it and opens my_wallet_01182 in "vip" mode. It dims the window to 40%, darker than the
     * pickers, and sets no touch listener on its layout.
     */
    public void showPopupspWindow_not_set(View parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.not_set_price_01198, null);//调用窗口布局
        TextView look = (TextView) layout.findViewById(R.id.look);
        TextView become_goddess = (TextView) layout.findViewById(R.id.become_goddess);
        TextView tishi_context = (TextView) layout.findViewById(R.id.tishi_context);

        tishi_context.setText("你还不是VIP会员,无法设置价格");
        become_goddess.setText("成为VIP");
        look.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        become_goddess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                intent = new Intent();
                intent.setClass(mContext, my_wallet_01182.class);
                intent.putExtra("style", "vip");
                startActivity(intent);
            }
        });

        // Replaces popupWindow, which the picker's confirm has already dismissed, so both buttons
        // here close this prompt.
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置pop窗口背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int x = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        //窗口关闭事件 //渐显窗口 还原
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The same restore as in the pickers, back to full opacity with FLAG_DIM_BEHIND
                // set.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }
}
