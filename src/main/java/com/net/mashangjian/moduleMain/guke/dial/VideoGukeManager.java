/*
 * Handles the customer side of call-page events for a video or voice call. The prepare-page and
 * video-page hangup callbacks each build a parameter map keyed by the current user and order. Each
 * then runs a UsersThread_main task on a new background thread, handing it the shared handler.
 * That handler dispatches messages by their what code on the thread that created this manager.
 * Timeout and peer-hangup callbacks only log or show a toast.
 */
package com.net.mashangjian.moduleMain.guke.dial;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.controller.UsersThread_main;
import com.net.mashangjian.moduleMain.guke.inter.IGukeVideoListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IO2oCtrlHandler;
import com.net.mashangjian.redirect.resolverB.openfire.Model.ChatModel.ChatModelImpl;
import com.net.mashangjian.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoGukeManager implements IGukeVideoListener {
    /**
     * Read only by the handler's case 190; while it is null that case does nothing.
     */
    private IO2oCtrlHandler ctrlHandler;
    private Context context;
    String pendingCallTag ;
    String callLabel;
    private String status ="4";
    private boolean isHangup=false;
    /**
     * The context is kept so onHangupVideo can build a ChatModelImpl.
     */
    public VideoGukeManager(Context context) {
        this.context = context;
    }


    @Override
    public void preparePageEnter(int type, String girlId) {

    }

    @Override
    public void preparePageHangup(int type, int video_or_voice, String accept_user_id, String name, String headpic, String orderId) {
        Log.i("VideoGukeManager", "preparePageHangup :" + type);
        // The request sends user_id, order_id and accept_user_id, with is_overtime fixed at 0.
        // Type and video_or_voice are only logged.
        Map<String, Object> param = new HashMap<>() ;
        param.put("user_id", UserManage.userid);
        param.put("order_id", orderId) ;
        param.put("accept_user_id", accept_user_id) ;
        param.put("is_overtime", 0);
        UsersThread_main usersThread = new UsersThread_main("Jpsh_give_up", param, handler);
        // Every call starts a fresh thread, so repeated hangups send repeated requests.
        Thread dlThread = new Thread(usersThread.runnable);
        dlThread.start();
    }

    @Override
    public void preparePageZhuboHangup(int type, int video_or_voice, String girlId, String name, String headpic) {

    }

    @Override
    public void preparePageAccept(int type) {

    }

    @Override
    public void preparePageZhuboAccept(int type) {

    }

    @Override
    public void preparePageTimeout(int type, int video_or_voice, String girlId) {
        Log.i("VideoGukeManager", "preparePageTimeout :" + type);
    }

    @Override
    public void preparePageZhuboTimeout(int type, int video_or_voice, String girlId) {

    }

    @Override
    public void videoPageEnter(int type) {

    }

    @Override
    public void videoPageStartTimecount(int type) {

    }

    @Override
    public void videoPageMinuteCallback(int type, int video_or_voice, String girlId, String price, IO2oCtrlHandler ctrl) {

    }

    @Override
    public void videoPageHangup(int type, int video_or_voice, String time, int minites, String girlId, String name, String headpic, String price, String orderId) {
        Log.i("VideoGukeManager", "videoPageHangup :" + type);
        // Only user_id and order_id are sent; the time, minutes and price arguments go unused
        // here.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("user_id", UserManage.userid);
        paramMap.put("order_id",orderId) ;
        UsersThread_main upThread = new UsersThread_main("submit", paramMap, handler);
        Thread downloadThread = new Thread(upThread.runnable);
        downloadThread.start();
    }

    @Override
    public void videoPageZhuboHangup(int type, int video_or_voice, String time, int minites, String girlId, String name, String headpic, String price) {
        Log.i("VideoGukeManager", "videoPageZhuboHangup :" + type);
        // This only tells the user the peer hung up; no request is sent.
        ToastUtil.show("对方已挂断，通话结束");
    }


    private synchronized void hangup(int type, int video_or_voice, String time, int minites, String girlId, String name, String headpic, String price) {

    }

    private void updateConversationStatus(String girlId, String status) {

    }

    private void Deductions(String girlId, String price) {


    }

    private void call_detail_record_add(String girlId, String type, String time, String is_call) {

    }


    private void call_record_per_minute(String girlId, String price, String type) {

    }

    private void AddIncomePay(String girlId, String time, int minites, String tag, String price) {

    }

    private void onHangupVideo(String msg, String userid, String name, String headpic) {
        // A new chat model is built per call for the given user id, head picture and name, and msg
        // goes out as plain text.
        ChatModelImpl chatModel = new ChatModelImpl(context, userid, headpic, name);
        chatModel.sendMsgText(msg);
    }


    /**
     * Handle 接受子线程消息
     */
    private Handler handler = new Handler() {
        // The handler was made with the no-argument constructor, so it is bound to the Looper of
        // the thread that built this manager. Replies are therefore handled there, not on the
        // worker threads.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2011:
                    // Each case casts msg.obj to String, so a sender must post a non-null String
                    // or the contains call throws.
                    String result2011 = (String) msg.obj;
                    if (result2011.contains("1")) {

                    }

                    break;
                case 201:
                    String result201 = (String) msg.obj;
                    if (result201.contains("1")) {

                    }
                    break;
                case 200:
                    String result200 = (String) msg.obj;
                    if (result200.contains("1")) {

                    }
                    break;
                case 190:
                    String result = (String) msg.obj;
                    // The timer starts only if the result has a "2" but no "1" and a control
                    // handler is set. For example, "2" starts it, while "12" does not.
                    if (!result.contains("1") && result.contains("2") && ctrlHandler != null) {
                        ctrlHandler.startOneMiniteTimer();
                    }
                    break;

            }
        }
    };
}
