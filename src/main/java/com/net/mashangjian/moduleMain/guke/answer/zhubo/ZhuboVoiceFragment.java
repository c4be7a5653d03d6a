/*
 * Runs a voice-call screen inside a fragment whose activity must supply user details and call
 * controls. On creation it wires the buttons, keeps the screen bright with a wake lock, reports
 * page entry, and starts a once-per-second call timer. The timer raises a minute callback at the
 * start of each minute. A hangup reports the elapsed text and minute count, leaves the channel and
 * finishes the activity; it comes from the end-call button, a second back press within two
 * seconds, or the other user going offline. A receiver for the "dashang" broadcast briefly shows a
 * gift, and onDestroyView undoes everything that onCreateView set up.
 */
package com.net.mashangjian.moduleMain.guke.answer.zhubo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.classroot.interface4.RoundImageView;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.guke.answer.ZhuboActivity;
import com.net.mashangjian.moduleMain.guke.inter.IZhuboVideoListener;
import com.net.mashangjian.redirect.resolverA.uiface.GiftPannelManager_01205;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IActivityListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IAgoraVideoEventListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IUserInfoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IVideoHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

/**
 * onKeyUp comes from IActivityListener and the call events from IAgoraVideoEventListener; of those
 * events, only onUserOffline does anything here.
 */
public class ZhuboVoiceFragment extends Fragment implements IActivityListener, IAgoraVideoEventListener {

    private Activity baseActivity;
    private View fragmentView;
    private IUserInfoHandler userInfoHandler;
    private IVideoHandler videoHandler;
    private IZhuboVideoListener videoListener;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The activity is cast to both IUserInfoHandler and IVideoHandler, so it must implement
        // both, or a ClassCastException is thrown. The static listener may be null, and every use
        // checks for that.
        baseActivity = getActivity();
        userInfoHandler = (IUserInfoHandler) baseActivity;
        videoHandler = (IVideoHandler) baseActivity;
        videoListener = ZhuboActivity.getZhuboVideoListener();
        fragmentView = inflater.inflate(R.layout.activity_agora_rtc_zhubo_voice, null);

        initUIandEvent();

        // The wake lock acquired here is released only in onDestroyView through stopAwake.
        startAwake();

        onEnterVideoPage();

        // Broadcasts for this receiver are delivered on the main thread, the same thread running
        // this method. So the gift views looked up below are set before any onReceive can use
        // them.
        receiverlw = new MsgOperReciverlw();
        IntentFilter filter2 = new IntentFilter("dashang");
        baseActivity.registerReceiver(receiverlw, filter2);

        lwl = (LinearLayout) fragmentView.findViewById(R.id.lwl);
        imglw = (ImageView) fragmentView.findViewById(R.id.imglw);
        pricelw = (TextView) fragmentView.findViewById(R.id.pricelw);

        return fragmentView;
    }

    private RoundImageView img_headpic;
    private TextView txt_timer;
    private TextView nickname;
    /**
     * One Timer serves the whole fragment. Once onDestroyView cancels it, scheduling on it throws
     * IllegalStateException, so onStartTimecount must not run after that.
     */
    private Timer timerCounter = new Timer();
    private MsgOperReciverlw receiverlw;
    /**
     * Holds only the 500 ms delayed timer start; its callbacks are cleared on destroy.
     */
    private final Handler delayHandler = new Handler();

    private LinearLayout lwl;
    private TextView pricelw;
    private ImageView imglw;

    private void initUIandEvent() {

        txt_timer = (TextView) fragmentView.findViewById(R.id.timer);

        ImageView btn_dashang = (ImageView) fragmentView.findViewById(R.id.btn_dashang);
        btn_dashang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the current user's id as a string, plus the other party's id, name and
                // picture taken from userInfoHandler.
                GiftPannelManager_01205.getInstance().ShowGiftPannel(getActivity(), txt_timer, "" + UserManage.userid, userInfoHandler.getFromUserId(), userInfoHandler.getFromUserName(), userInfoHandler.getFromUserHeadpic(), false);
            }
        });

        fragmentView.findViewById(R.id.btn_endcall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEncCallClicked(view);
            }
        });

        fragmentView.findViewById(R.id.btn_mutevoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLocalAudioMuteClicked(view);
            }
        });

        fragmentView.findViewById(R.id.btn_miaoti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSwitchSpeakerphoneClicked(view);
            }
        });

        img_headpic = (RoundImageView) fragmentView.findViewById(R.id.img_headpic);

        // A picture value containing a scheme is used as a full address. Otherwise it is treated
        // as a file name under UserManage.url, so "a.jpg" becomes UserManage.url +
        // "/img/imgheadpic/a.jpg".
        if (userInfoHandler.getFromUserHeadpic().contains("http://")
                || userInfoHandler.getFromUserHeadpic().contains("https://"))
            ImageLoader.getInstance().displayImage(userInfoHandler.getFromUserHeadpic(), img_headpic, options);
        else
            ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + userInfoHandler.getFromUserHeadpic(), img_headpic, options);

        LogDetect.send(LogDetect.DataType.basicType, "01198", userInfoHandler.getFromUserName());

        nickname = (TextView) fragmentView.findViewById(R.id.nickname);
        nickname.setText(userInfoHandler.getFromUserName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending callbacks are removed before the timer is cancelled, so a delayed
        // onStartTimecount cannot later schedule on the cancelled timer. The hangup paths may
        // already have called leaveChannel before this point.
        delayHandler.removeCallbacksAndMessages(null);
        timerCounter.cancel();
        baseActivity.unregisterReceiver(receiverlw);
        stopAwake();
        leaveChannel();
    }

    android.os.PowerManager.WakeLock wakeLock;

    private void startAwake() {

        android.os.PowerManager pm = (android.os.PowerManager)baseActivity.getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness for the whole call.
        wakeLock = pm.newWakeLock(android.os.PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");
        wakeLock.acquire();
    }

    private void stopAwake() {
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded() {
    }

    /**
     * Work is moved to the UI thread, because onRemoteUserLeft shows a toast, reads the timer view
     * and finishes the activity.
     */
    @Override
    public void onUserOffline() {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onRemoteUserLeft();
            }
        });
    }

    @Override
    public void onUserJoined() {
    }

    @Override
    public void onJoinChannelSuccess() {
    }

    @Override
    public void onUserMuteVideo(boolean muted) {

    }

    private void leaveChannel() {
        videoHandler.leaveChannel();
    }

    /**
     * The hangup is reported first, while txt_timer still holds the final time, and only then is
     * the channel left and the activity closed.
     */
    private void onRemoteUserLeft() {
        onGukeHangup();

        leaveChannel();
        getActivity().finish();
    }

    /**
     * The button's selected state is the mute flag: a tap flips it, swaps the icon, and passes the
     * new state, so selected means the local audio is muted.
     */
    public void onLocalAudioMuteClicked(View view) {
        Log.v("TTT", "onLocalAudioMuteClicked()");
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.setImageResource(R.drawable.videochat_icon_mute);
        }else{
            iv.setSelected(true);
            iv.setImageResource(R.drawable.videochat_icon_mute_select);
        }

        Log.v("TTT", "muteLocalAudioStream(" + iv.isSelected() + ")");
        videoHandler.muteLocalAudioStream(iv.isSelected());
    }

    /**
     * The mapping is inverted here: selected means speakerphone off. The first tap selects the
     * button, shows the hands_free_select icon and calls switchSpeakerphone(false).
     */
    public void onSwitchSpeakerphoneClicked(View view) {
        Log.v("TTT", "onSwitchSpeakerphoneClicked()");
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.setImageResource(R.drawable.videochat_icon_hands_free);
        }else{
            iv.setSelected(true);
            iv.setImageResource(R.drawable.videochat_icon_hands_free_select);
        }

        Log.v("TTT", "switchSpeakerphone(" + view.isSelected() + ")");
        videoHandler.switchSpeakerphone(view.isSelected() ? false : true);
    }

    /**
     * Each call starts a new thread, so the UI thread never waits on the camera switch.
     */
    public void onSwitchCameraClicked(View view) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.v("TT", "before switchcamera");
                videoHandler.switchCamera();
                Log.v("TT", "after switchcamera");
            }
        }).start();
    }

    /**
     * The view is ignored, which lets onKeyUp pass null.
     */
    public void onEncCallClicked(View view) {

        onLocalHangup();

        leaveChannel();
        getActivity().finish();
    }

    private long firstTime;

    /**
     * Only the back key is consumed; other keys return false so normal handling continues. Because
     * firstTime starts at 0, the first back press always just shows the warning toast.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {                                                 //如果两次按键时间间隔大于2秒，则不退出
                    Toast.makeText(baseActivity, "再次点击挂断", Toast.LENGTH_SHORT).show();   //提示用户
                    firstTime = secondTime;                                                          //更新firstTime
                } else {
                    onEncCallClicked(null);
                }

                handled = true;
                break;
            }
        }
        return handled;
    }

    /**
     * Sends the "removep2pvideo" request with an empty first parameter and the room id on a
     * background thread.
     */
    private void onEnterVideoPage() {
        String[] pams = {"", userInfoHandler.getRoomid()};
        UsersThread_01198B newuserThread = new UsersThread_01198B("removep2pvideo", pams, new Handler());
        Thread trd = new Thread(newuserThread.runnable);
        trd.start();

        if (videoListener != null) {
            videoListener.videoPageEnter(userInfoHandler.getDirect());
        }

        // With direct 1, the timer starts after 500 ms; with direct 2, it starts at once. Any
        // other value starts no timer, so no minute callbacks are sent and the timer text stays
        // unchanged.
        if (userInfoHandler.getDirect() == 1) {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onStartTimecount();
                }
            }, 500);

        } else if (userInfoHandler.getDirect() == 2) {
            onStartTimecount();
        }
    }

    /**
     * The task runs first at delay 0 and then every 1000 ms on the Timer's own thread.
     */
    private void onStartTimecount() {

        timerCounter.schedule(new TimerTask() {

            // t counts the milliseconds shown so far and belongs to this single task.
            long t = 0;

            @Override
            public void run() {
                // This is true at t = 0, 60000, 120000 and so on. The count therefore becomes 1 on
                // the very first tick and 2 at 01:00, counting minutes started rather than minutes
                // finished.
                if ((t / 1000) % 60 == 0) {
                    minitesCount++;
                    onMinuteCallback();
                }

                // The current t is formatted before it is advanced, so the first tick shows 00:00.
                // A value of t = 75000 gives "01:15".
                final String curtime = String.format("%02d:%02d", t / 60000, (t / 1000) % 60);
                t += 1000;
                // Views may only be touched on the UI thread, so the text update is posted there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt_timer.setText(curtime);
                    }
                });
            }
        }, 0, 1000);

        if (videoListener != null) {
            videoListener.videoPageStartTimecount(userInfoHandler.getDirect());
        }
    }

    /**
     * Written on the timer thread and read on the UI thread by the hangup reports.
     */
    private int minitesCount = 0;

    private void onMinuteCallback() {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(baseActivity, "每分钟回调", Toast.LENGTH_SHORT).show();
            }
        });

        if (videoListener != null) {
            videoListener.videoPageMinuteCallback(userInfoHandler.getDirect(), userInfoHandler.getOrderId());
        }
    }

    /**
     * Reports the timer text, such as "02:05", together with the minute count, which would be 3 at
     * that point.
     */
    private void onLocalHangup() {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(baseActivity, "本地挂断：" + txt_timer.getText() + "," + minitesCount + "分钟", Toast.LENGTH_SHORT).show();
            }
        });

        if (videoListener != null) {
            videoListener.videoPageHangup(userInfoHandler.getDirect(), txt_timer.getText().toString(), minitesCount, userInfoHandler.getOrderId());
        }
    }

    /**
     * Same report as onLocalHangup, but sent through videoPageGukeHangup when the other side
     * leaves.
     */
    private void onGukeHangup() {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(baseActivity, "对方挂断：" + txt_timer.getText() + "," + minitesCount + "分钟", Toast.LENGTH_SHORT).show();
            }
        });

        if (videoListener != null) {
            videoListener.videoPageGukeHangup(userInfoHandler.getDirect(), txt_timer.getText().toString(), minitesCount, userInfoHandler.getOrderId());
        }
    }

    private DisplayImageOptions options;

    // Shows the received gift (icon and price) for three seconds
    private class MsgOperReciverlw extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // content must hold at least four comma-separated fields. Field 3 is the image to load
            // and field 2 the amount shown; fields 0 and 1 are not used. For example,
            // "a,b,50,g.png" loads g.png and shows the text with 50.
            final String content = intent.getStringExtra("content");
            intent.getStringExtra("msgid");
            if (content == null) {
                return;
            }
            final String[] parts = content.split(",");
            if (parts.length < 4) {
                return;
            }

            baseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lwl.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(parts[3], imglw, options);
                    pricelw.setText("收到打赏！+" + parts[2] + "钻石");

                    // Every gift schedules its own hide after 3000 ms, so when gifts arrive close
                    // together, an earlier timeout can hide a later gift early.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lwl.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            });

        }
    }
}
