package com.net.mashangjian.moduleMain.guke.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.net.mashangjian.moduleMain.guke.CallActivity;
import com.net.mashangjian.moduleMain.guke.answer.zhubo.ZhuboVoiceFragment;
import com.net.mashangjian.moduleMain.guke.inter.IZhuboVideoListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.P2PVideoConst;

/**
 * The called user's call screen, opened by an incoming call (startFromPush). It shows
 * FromCallingFragment while the call rings; once answered (startVideo) it joins the call's room
 * on the engine and shows ZhuboVoiceFragment with the call's timer, over both videos for a video
 * call. Engine events and the caller's commands go to the fragment shown (see CallActivity);
 * VideoZhuboManager tells the backend of each step.
 */
public class ZhuboActivity extends CallActivity {
    private static IZhuboVideoListener zhuboVideoListener;

    private String fromUserId;
    private String fromUserName;
    private String fromUserHeadpic;
    private String roomid;
    private String orderId;
    private String price;
    private int callType;
    private int istarget;

    /**
     * Opens the screen for a call the backend announced: content is
     * "caller id,room,call type,order id,price,is target"; nickname and headpic are the caller's.
     */
    public static void startFromPush(Context context, String content, String nickname, String headpic) {
        String[] call = content.split(",", -1);
        Intent intent = new Intent(context, ZhuboActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("user_id", call[0]);
        intent.putExtra("room_id", call[1]);
        intent.putExtra("call_type", Integer.parseInt(call[2]));
        intent.putExtra("order_id", call[3]);
        intent.putExtra("price", call[4]);
        intent.putExtra("istarget", Integer.parseInt(call[5]));
        intent.putExtra("nickname", nickname);
        intent.putExtra("headpic", headpic);
        context.startActivity(intent);
    }

    public static IZhuboVideoListener getZhuboVideoListener() {
        return zhuboVideoListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        fromUserId = intent.getStringExtra("user_id");
        fromUserName = intent.getStringExtra("nickname");
        fromUserHeadpic = intent.getStringExtra("headpic");
        roomid = intent.getStringExtra("room_id");
        orderId = intent.getStringExtra("order_id");
        price = intent.getStringExtra("price");
        callType = intent.getIntExtra("call_type", P2PVideoConst.P2P_VIDEO_CALL);
        istarget = intent.getIntExtra("istarget", 1);
        zhuboVideoListener = new VideoZhuboManager(this);

        openEngine(callType);
        listenForCmds();

        show(new FromCallingFragment());
    }

    /** The call was answered: join the caller in the room. */
    @Override
    protected void onCallBegins() {
        engine.joinChannel(null, roomid, "", 0);
    }

    @Override
    protected Fragment callFragment() {
        return new ZhuboVoiceFragment();
    }

    @Override
    public String getRoomid() {
        return roomid;
    }

    /** 1 when this user is the order's target (answered with target_submit), else 0. */
    @Override
    public int getIstarget() {
        return istarget;
    }

    @Override
    public String getFromUserId() {
        return fromUserId;
    }

    @Override
    public String getFromUserName() {
        return fromUserName;
    }

    @Override
    public String getFromUserHeadpic() {
        return fromUserHeadpic;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getPrice() {
        return price;
    }

    /** Only a caller (guke) calls this screen's user. */
    @Override
    public int getDirect() {
        return P2PVideoConst.GUKE_CALL_ZHUBO;
    }

    @Override
    public int getCallType() {
        return callType;
    }
}
