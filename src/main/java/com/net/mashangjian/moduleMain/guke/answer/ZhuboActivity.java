package com.net.mashangjian.moduleMain.guke.answer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.net.mashangjian.R;
import com.net.mashangjian.moduleE.ui.MeiyanSet_zhubo;
import com.net.mashangjian.moduleMain.guke.answer.zhubo.ZhuboVoiceFragment;
import com.net.mashangjian.moduleMain.guke.dial.GukeActivity;
import com.net.mashangjian.moduleMain.guke.inter.IZhuboVideoListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IActivityListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.ICmdListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IUserInfoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IVideoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.P2PVideoConst;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * The called user's call screen, opened by an incoming call (startFromPush). It shows
 * FromCallingFragment while the call rings; once answered (startVideo) it joins the call's room
 * on the engine and shows ZhuboVoiceFragment with the call's timer, over both videos for a video
 * call. Engine events and the caller's commands (the "pushcmdmsg" broadcast) go to the fragment
 * shown; VideoZhuboManager tells the backend of each step.
 */
public class ZhuboActivity extends FragmentActivity implements IVideoHandler, IUserInfoHandler {
    private static IZhuboVideoListener zhuboVideoListener;

    private String fromUserId;
    private String fromUserName;
    private String fromUserHeadpic;
    private String roomid;
    private String orderId;
    private String price;
    private int callType;
    private int istarget;

    private RtcEngine engine;
    private SurfaceView localView;
    private SurfaceView remoteView;
    private boolean inCall;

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
        setContentView(R.layout.activity_p2p_call);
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

        engine = RtcEngine.create(this, "", eventHandler);
        if (callType == P2PVideoConst.P2P_VIDEO_CALL) {
            MeiyanSet_zhubo.applySaved(this);
            engine.enableVideo();
            localView = RtcEngine.CreateRendererView(this);
            localView.setZOrderMediaOverlay(true);
            engine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
        engine.enableAudio();
        registerReceiver(cmdReceiver, new IntentFilter("pushcmdmsg"));

        show(new FromCallingFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(cmdReceiver);
        engine.leaveChannel();
    }

    /** The caller's commands, "from,room,command,call type": 5 or 15 means the caller hung up. */
    private final BroadcastReceiver cmdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String[] cmd = intent.getStringExtra("content").split(",");
            Fragment fragment = current();
            if (cmd.length < 3 || !fromUserId.equals(cmd[0]) || !roomid.equals(cmd[1])
                    || !(fragment instanceof ICmdListener)) {
                return;
            }
            if ("4".equals(cmd[2]) || "14".equals(cmd[2])) {
                ((ICmdListener) fragment).onCmdAccept();
            } else if ("5".equals(cmd[2]) || "15".equals(cmd[2])) {
                ((ICmdListener) fragment).onCmdHangup();
            }
        }
    };

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            dispatch(GukeActivity.JOINED_CHANNEL, false);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            dispatch(GukeActivity.USER_JOINED, false);
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    remoteView = RtcEngine.CreateRendererView(ZhuboActivity.this);
                    engine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                    put(remoteView, R.id.remote_video_view_container);
                }
            });
            dispatch(GukeActivity.FIRST_REMOTE_FRAME, false);
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            dispatch(GukeActivity.USER_MUTED_VIDEO, muted);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            dispatch(GukeActivity.USER_OFFLINE, false);
        }
    };

    private void dispatch(final int event, final boolean muted) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GukeActivity.deliver(current(), event, muted);
            }
        });
    }

    private Fragment current() {
        return getSupportFragmentManager().findFragmentById(R.id.call_fragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.call_fragment, fragment).commitAllowingStateLoss();
    }

    private void put(SurfaceView view, int containerId) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ((ViewGroup) findViewById(containerId)).addView(view);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Fragment fragment = current();
        if (fragment instanceof IActivityListener && ((IActivityListener) fragment).onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = current();
        if (fragment instanceof IActivityListener) {
            ((IActivityListener) fragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The call was answered: join the caller in the room and begin the call with its timer. */
    @Override
    public void startVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (inCall) {
                    return;
                }
                inCall = true;
                engine.joinChannel(null, roomid, "", 0);
                if (localView != null) {
                    put(localView, R.id.local_video_view_container);
                }
                show(new ZhuboVoiceFragment());
            }
        });
    }

    @Override
    public void leaveChannel() {
        engine.leaveChannel();
    }

    @Override
    public void enableAudio() {
        engine.enableAudio();
    }

    @Override
    public void enableLocalAudio(boolean flag) {
        engine.enableLocalAudio(flag);
    }

    @Override
    public SurfaceView getLocalSurfaceView() {
        return localView;
    }

    @Override
    public SurfaceView getRemoteSurfaceView() {
        return remoteView;
    }

    @Override
    public void switchCamera() {
        engine.switchCamera();
    }

    @Override
    public void switchSpeakerphone(boolean state) {
        engine.setEnableSpeakerphone(state);
    }

    @Override
    public void muteLocalAudioStream(boolean ss) {
        engine.muteLocalAudioStream(ss);
    }

    @Override
    public void muteLocalVideoStream(boolean flag) {
        engine.muteLocalVideoStream(flag);
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean flag) {
        engine.muteAllRemoteVideoStreams(flag);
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
