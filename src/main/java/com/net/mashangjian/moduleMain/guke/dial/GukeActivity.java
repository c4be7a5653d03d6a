package com.net.mashangjian.moduleMain.guke.dial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.guke.CallActivity;
import com.net.mashangjian.moduleMain.guke.dial.guke.GukeVoiceFragment;
import com.net.mashangjian.moduleMain.guke.dial.guke.ZhuboInfo;
import com.net.mashangjian.moduleMain.guke.inter.IGukeVideoListener;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01198B;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The caller's call screen. It joins the call's room on the engine, has the backend ring the
 * other user (pushp2pvideo), shows CallingFragment while it rings and, once the other side is in
 * the room (startVideo), GukeVoiceFragment with the call's timer, over both videos for a video
 * call. Engine events and the other side's commands go to the fragment shown (see CallActivity).
 */
public class GukeActivity extends CallActivity {
    private static IGukeVideoListener gukeVideoListener;

    private ZhuboInfo info;
    private String orderId;

    /** Opens the call screen for info; listener hears the call's steps (see getGukeVideoListener). */
    public static void startCallZhubo(Context context, ZhuboInfo info, IGukeVideoListener listener) {
        gukeVideoListener = listener;
        Intent intent = new Intent(context, GukeActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    public static IGukeVideoListener getGukeVideoListener() {
        return gukeVideoListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (ZhuboInfo) getIntent().getSerializableExtra("info");
        orderId = info.getOrderId();

        openEngine(info.getCallType());
        engine.joinChannel(null, info.getRoomid(), "", 0);
        listenForCmds();

        // 通知服务器呼叫对方
        String[] params = {"", "" + UserManage.userid, UserManage.nickname, UserManage.headpic, info.getUserId(),
                info.getRoomid(), "" + info.getCallType(), orderId, info.getPrice()};
        UsersThread_01198B usersThread = new UsersThread_01198B("pushp2pvideo", params, pushHandler);
        new Thread(usersThread.runnable).start();

        show(new CallingFragment());
    }

    /** The backend's reply to pushp2pvideo names the order of a call started without one. */
    @SuppressLint("HandlerLeak")
    private Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 130) {
                try {
                    JSONObject reply = new JSONObject((String) msg.obj);
                    if (reply.has("order_id")) {
                        orderId = reply.getString("order_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /** Shows the call once the other side is in the room. */
    @Override
    protected Fragment callFragment() {
        return new GukeVoiceFragment();
    }

    @Override
    public String getRoomid() {
        return info.getRoomid();
    }

    /** The caller is never the order's target. */
    @Override
    public int getIstarget() {
        return 0;
    }

    @Override
    public String getFromUserId() {
        return info.getUserId();
    }

    @Override
    public String getFromUserName() {
        return info.getNickname();
    }

    @Override
    public String getFromUserHeadpic() {
        return info.getHeadpic();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getPrice() {
        return info.getPrice();
    }

    @Override
    public int getDirect() {
        return info.getDirect();
    }

    @Override
    public int getCallType() {
        return info.getCallType();
    }
}
