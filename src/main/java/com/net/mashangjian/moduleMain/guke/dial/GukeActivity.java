package com.net.mashangjian.moduleMain.guke.dial;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.net.mashangjian.R;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.ui.MeiyanSet_zhubo;
import com.net.mashangjian.moduleMain.guke.dial.guke.GukeVoiceFragment;
import com.net.mashangjian.moduleMain.guke.dial.guke.ZhuboInfo;
import com.net.mashangjian.moduleMain.guke.inter.IGukeVideoListener;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IActivityListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IAgoraVideoEventListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.ICmdListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IUserInfoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IVideoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.P2PVideoConst;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The caller's call screen. It joins the call's room on the engine, has the backend ring the
 * other user (pushp2pvideo), shows CallingFragment while it rings and, once the other side is in
 * the room (startVideo), GukeVoiceFragment with the call's timer, over both videos for a video
 * call. Engine events and the other side's commands (the "pushcmdmsg" broadcast) go to the
 * fragment shown.
 */
public class GukeActivity extends FragmentActivity implements IVideoHandler, IUserInfoHandler {
    public static final int JOINED_CHANNEL = 1;
    public static final int USER_JOINED = 2;
    public static final int FIRST_REMOTE_FRAME = 3;
    public static final int USER_MUTED_VIDEO = 4;
    public static final int USER_OFFLINE = 5;

    private static IGukeVideoListener gukeVideoListener;

    private ZhuboInfo info;
    private String orderId;
    private RtcEngine engine;
    private SurfaceView localView;
    private SurfaceView remoteView;
    private boolean inCall;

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
        setContentView(R.layout.activity_p2p_call);
        info = (ZhuboInfo) getIntent().getSerializableExtra("info");
        orderId = info.getOrderId();

        engine = RtcEngine.create(this, "", eventHandler);
        if (info.getCallType() == P2PVideoConst.P2P_VIDEO_CALL) {
            MeiyanSet_zhubo.applySaved(this);
            engine.enableVideo();
            localView = RtcEngine.CreateRendererView(this);
            localView.setZOrderMediaOverlay(true);
            engine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
        engine.enableAudio();
        engine.joinChannel(null, info.getRoomid(), "", 0);
        registerReceiver(cmdReceiver, new IntentFilter("pushcmdmsg"));

        // 通知服务器呼叫对方
        String[] params = {"", "" + UserManage.userid, UserManage.nickname, UserManage.headpic, info.getUserId(),
                info.getRoomid(), "" + info.getCallType(), orderId, info.getPrice()};
        UsersThread_01198B usersThread = new UsersThread_01198B("pushp2pvideo", params, pushHandler);
        new Thread(usersThread.runnable).start();

        show(new CallingFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(cmdReceiver);
        engine.leaveChannel();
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

    /**
     * The other side's commands for this call, "from,room,command,call type": 4 or 14 accepted,
     * 5 or 15 ended.
     */
    private final BroadcastReceiver cmdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String[] cmd = intent.getStringExtra("content").split(",");
            Fragment fragment = current();
            if (cmd.length < 3 || !info.getUserId().equals(cmd[0]) || !info.getRoomid().equals(cmd[1])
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
            dispatch(JOINED_CHANNEL, false);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            dispatch(USER_JOINED, false);
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    remoteView = RtcEngine.CreateRendererView(GukeActivity.this);
                    engine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                    if (inCall) {
                        put(remoteView, R.id.remote_video_view_container);
                    }
                }
            });
            dispatch(FIRST_REMOTE_FRAME, false);
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            dispatch(USER_MUTED_VIDEO, muted);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            dispatch(USER_OFFLINE, false);
        }
    };

    /** Hands an engine event to the fragment shown, on the main thread. */
    private void dispatch(final int event, final boolean muted) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deliver(current(), event, muted);
            }
        });
    }

    /** Hands an engine event to a call fragment whose views are there (ZhuboActivity's too). */
    public static void deliver(Fragment fragment, int event, boolean muted) {
        if (!(fragment instanceof IAgoraVideoEventListener) || fragment.getView() == null) {
            return;
        }
        IAgoraVideoEventListener listener = (IAgoraVideoEventListener) fragment;
        switch (event) {
            case JOINED_CHANNEL:
                listener.onJoinChannelSuccess();
                break;
            case USER_JOINED:
                listener.onUserJoined();
                break;
            case FIRST_REMOTE_FRAME:
                listener.onFirstRemoteVideoDecoded();
                break;
            case USER_MUTED_VIDEO:
                listener.onUserMuteVideo(muted);
                break;
            case USER_OFFLINE:
                listener.onUserOffline();
                break;
        }
    }

    private Fragment current() {
        return getSupportFragmentManager().findFragmentById(R.id.call_fragment);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.call_fragment, fragment).commitAllowingStateLoss();
    }

    /** Moves a video view into one of the screen's own containers. */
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

    /** The other side is in the room: the call itself begins, with its timer. */
    @Override
    public void startVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (inCall) {
                    return;
                }
                inCall = true;
                if (localView != null) {
                    put(localView, R.id.local_video_view_container);
                }
                if (remoteView != null) {
                    put(remoteView, R.id.remote_video_view_container);
                }
                show(new GukeVoiceFragment());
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
