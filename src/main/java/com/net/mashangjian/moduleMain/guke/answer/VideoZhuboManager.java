/*
 * Reacts to call-page callbacks from IZhuboVideoListener by logging each event and, for accept,
 * hangup and per-minute events, handing an action name plus user and order parameters to a
 * UsersThread_main whose runnable runs on a fresh thread. Only the per-minute
 * "check_revenue_online" call passes the handler, and its reply decides whether a follow-up
 * "submit" is sent. That follow-up reads the orderId field, which videoPageMinuteCallback must
 * have set beforehand. Each request-starting call overwrites the shared usersThread and thread
 * fields.
 */
package com.net.mashangjian.moduleMain.guke.answer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.moduleC.ui.RobOrderHall;
import com.net.mashangjian.moduleMain.controller.UsersThread_main;
import com.net.mashangjian.moduleMain.guke.inter.IZhuboVideoListener;
import com.net.mashangjian.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class VideoZhuboManager implements IZhuboVideoListener {
    /**
     * 主播作为接打电话端收和打电话的管理类
     */

    private UsersThread_main usersThread;
    /**
     * Holds only the most recently started request thread; nothing here joins or interrupts it.
     */
    private Thread thread;
    private Context context;
    /**
     * Null until the first videoPageMinuteCallback; the handler's "submit" branch sends whatever
     * value is stored here at reply time.
     */
    private String orderId;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this manager must
     * be created on a thread that has one, and handleMessage, including its toast, runs on that
     * thread.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Replies with what 1 come from "check_revenue_online", the only request built
                // with this handler.
                case 1:
                    Packages packages = (Packages) msg.obj;
                    // Code 1 only shows a non-empty message; any other code ends the order by
                    // sending "submit".
                    if (packages.getCode() == 1) {
                        if (!packages.getMsg().equals(""))
                            ToastUtil.show(packages.getMsg());
                    } else {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("user_id", UserManage.userid);
                        params.put("order_id", orderId);
                        usersThread = new UsersThread_main("submit", params);
                        thread = new Thread(usersThread.runnable);
                        thread.start();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    public VideoZhuboManager(Context context)
    {
        this.context = context;
    }

    @Override
    public void preparePageEnter(int video_or_voice) {
        Log.i("VideoZhuboManage", "preparePageEnter :" + video_or_voice);

    }

    /*挂断，通知服务器*/
    @Override
    public void preparePageHangup(int video_or_voice, int isShowOperationAgain, String userid, String tid, String pic, String orderId,int istarget) {
        Log.i("VideoZhuboManage", "preparePageHangup :" + video_or_voice);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", UserManage.userid);
        params.put("order_id",orderId);
        params.put("status",0);
        // Reject path: status 0. An istarget of 1 selects "Jpsh_target_submit" and any other
        // value, for example 0, selects "accept_choice_online".
        usersThread = new UsersThread_main(istarget==1?"Jpsh_target_submit":"accept_choice_online", params);
        // A local variable, so the thread field keeps its previous value after a reject.
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    @Override
    public void preparePageGukeHangup(int video_or_voice) {
        Log.i("VideoZhuboManage", "preparePageGukeHangup :" + video_or_voice);
    }


    @Override
    public void preparePageAccept(int video_or_voice,String orderId,int istarget) {
        Log.i("VideoZhuboManage", "preparePageAccept :" + video_or_voice);

        // A value of 2 records the "Voice_Chat" event; any other value, such as 1, records
        // "video_chat".
        if (video_or_voice == 2) {
            MobclickAgent.onEvent(context, "Voice_Chat");
        } else {
            MobclickAgent.onEvent(context, "video_chat");
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", UserManage.userid);
        params.put("order_id",orderId);
        // Same action choice as preparePageHangup; only status differs, 1 here and 0 there.
        params.put("status",1);
        usersThread = new UsersThread_main(istarget==1?"Jpsh_target_submit":"accept_choice_online", params);
        thread = new Thread(usersThread.runnable);
        thread.start();

    }

    @Override
    public void preparePageGukeAccept(int video_or_voice,String orderId) {
        Log.i("VideoZhuboManage", "preparePageGukeAccept :" + video_or_voice);
    }

    @Override
    public void preparePageTimeout(int video_or_voice) {
        Log.i("VideoZhuboManage", "preparePageTimeout :" + video_or_voice);
    }

    @Override
    public void preparePageGukeTimeout(int video_or_voice) {
        Log.i("VideoZhuboManage", "preparePageGukeTimeout :" + video_or_voice);
    }

    @Override
    public void videoPageEnter(int video_or_voice) {
        Log.i("VideoZhuboManage", "videoPageEnter :" + video_or_voice);
    }

    @Override
    public void videoPageStartTimecount(int video_or_voice) {
        Log.i("VideoZhuboManage", "videoPageStartTimecount :" + video_or_voice);
    }

    @Override
    public void videoPageMinuteCallback(int video_or_voice,String order_id) {
        Log.i("VideoZhuboManage", "videoPageMinuteCallback :" + video_or_voice);
        // Saved before the request starts so the handler's reply branch can reuse this order id.
        this.orderId = order_id;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", UserManage.userid);
        params.put("order_id", orderId);
        // The only request given the handler, so its result is the only one that reaches
        // handleMessage.
        usersThread = new UsersThread_main("check_revenue_online", params, handler);
        thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /*主播挂断通知服务器*/
    @Override
    public void videoPageHangup(int video_or_voice, String timestamp, int minites,String orderId) {
        // Both hangup callbacks set this static status to 1 before logging or sending anything.
        RobOrderHall.ZB_STATUS = 1;
        Log.i("VideoZhuboManage", "videoPageHangup :" + video_or_voice + " time :" + timestamp + " minutes :" + minites);
        // 2.打电话页面挂断时调用

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", UserManage.userid);
        params.put("order_id", orderId);
        // Uses the orderId parameter, not the stored field; no handler is passed, so the reply is
        // not handled.
        usersThread = new UsersThread_main("submit", params);
        thread = new Thread(usersThread.runnable);
        thread.start();

    }

    @Override
    public void videoPageGukeHangup(int video_or_voice, String timestamp, int minites,String orderId) {
        RobOrderHall.ZB_STATUS = 1;
        Log.i("VideoZhuboManage", "videoPageGukeHangup :" + video_or_voice + " time :" + timestamp + " minutes :" + minites);



        // When the other side hangs up, this manager sends no request; it only resets the status
        // and shows a toast.
        ToastUtil.show("对方已挂断，通话结束");
    }

}
