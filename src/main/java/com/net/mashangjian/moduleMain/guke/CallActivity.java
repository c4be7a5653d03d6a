package com.net.mashangjian.moduleMain.guke;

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
import com.net.mashangjian.redirect.resolverB.interface4.agora.IActivityListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IAgoraVideoEventListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.ICmdListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IUserInfoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IVideoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.P2PVideoConst;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * What both call screens (the caller's GukeActivity and the called user's ZhuboActivity) share:
 * the engine with both videos, the shown fragment in R.id.call_fragment, which hears the engine's
 * events and the other side's commands (the "pushcmdmsg" broadcast), and the start of the call
 * itself (startVideo), after which the videos are in their containers.
 */
public abstract class CallActivity extends FragmentActivity implements IVideoHandler, IUserInfoHandler {
    private static final int JOINED_CHANNEL = 1;
    private static final int USER_JOINED = 2;
    private static final int FIRST_REMOTE_FRAME = 3;
    private static final int USER_MUTED_VIDEO = 4;
    private static final int USER_OFFLINE = 5;

    protected RtcEngine engine;
    private SurfaceView localView;
    private SurfaceView remoteView;
    private boolean inCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_call);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(cmdReceiver);
        engine.leaveChannel();
        RtcEngine.destroy();
    }

    /** Makes the engine, with the local video for a video call, and turns its audio on. */
    protected void openEngine(int callType) {
        engine = RtcEngine.create(this, "", eventHandler);
        if (callType == P2PVideoConst.P2P_VIDEO_CALL) {
            MeiyanSet_zhubo.applySaved(this);
            engine.enableVideo();
            localView = RtcEngine.CreateRendererView(this);
            localView.setZOrderMediaOverlay(true);
            engine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
        engine.enableAudio();
    }

    /** From now until the screen goes, the other side's commands reach the fragment shown. */
    protected void listenForCmds() {
        registerReceiver(cmdReceiver, new IntentFilter("pushcmdmsg"));
    }

    /** The call begins (once, on the main thread), before the videos go to their containers. */
    protected void onCallBegins() {
    }

    /** The fragment shown once the call has begun, with the call's timer. */
    protected abstract Fragment callFragment();

    /**
     * The other side's commands for this call, "from,room,command,call type": 4 or 14 accepted,
     * 5 or 15 ended.
     */
    private final BroadcastReceiver cmdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String[] cmd = intent.getStringExtra("content").split(",");
            Fragment fragment = current();
            if (cmd.length < 3 || !getFromUserId().equals(cmd[0]) || !getRoomid().equals(cmd[1])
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
                    remoteView = RtcEngine.CreateRendererView(CallActivity.this);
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

    /** Hands an engine event to the fragment shown, on the main thread, once its views are there. */
    private void dispatch(final int event, final boolean muted) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = current();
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
        });
    }

    private Fragment current() {
        return getSupportFragmentManager().findFragmentById(R.id.call_fragment);
    }

    protected void show(Fragment fragment) {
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

    /**
     * The call itself begins (the other side is in the room, or this user answered): the videos go
     * to their containers and callFragment is shown. A remote video that comes later goes there too.
     */
    @Override
    public void startVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (inCall) {
                    return;
                }
                inCall = true;
                onCallBegins();
                if (localView != null) {
                    put(localView, R.id.local_video_view_container);
                }
                if (remoteView != null) {
                    put(remoteView, R.id.remote_video_view_container);
                }
                show(callFragment());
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
}
