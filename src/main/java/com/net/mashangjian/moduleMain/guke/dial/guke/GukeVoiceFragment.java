/*
 * Runs the screen of a one-to-one voice call: it shows the peer's avatar and name, a running call
 * clock and a countdown, and gives controls to mute, switch the speaker, hang up and send gifts.
 * The hosting activity supplies the call data and the audio channel through IUserInfoHandler and
 * IVideoHandler. The optional IGukeVideoListener from GukeActivity is told when the page opens,
 * when timing starts, at each minute and at hang-up. A broadcast carrying a comma-separated gift
 * record opens a confirm popup whose OK button starts a background request; the reply returns
 * through lwhandler. onCreateView sets everything up and onDestroyView undoes it.
 */
package com.net.mashangjian.moduleMain.guke.dial.guke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.classroot.interface4.RoundImageView;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.guke.dial.GukeActivity;
import com.net.mashangjian.moduleMain.guke.inter.IGukeVideoListener;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.uiface.GiftPannelManager_01205;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IActivityListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IAgoraVideoEventListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IO2oCtrlHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IUserInfoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IVideoHandler;
import com.net.mashangjian.redirect.resolverB.openfire.Model.ChatModel.ChatModelImpl;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.db.ChatMsgDao;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives audio-channel events from the activity, and acts as the control target that switches
 * the one-minute countdown on and off.
 */
public class GukeVoiceFragment extends Fragment
        implements IActivityListener,IAgoraVideoEventListener, IO2oCtrlHandler
{
    /**
     * Screen-bright wake lock held from onCreateView until onDestroyView, so the screen stays lit
     * during the call.
     */
    PowerManager.WakeLock wakeLock;
    private View fragmentView;
    private Activity baseActivity;
    private IUserInfoHandler userInfoHandler;
    private IVideoHandler videoHandler;

    private IGukeVideoListener videoListener;

    private TextView txt_timer;
    /**
     * Set and cleared by startOneMiniteTimer and stopOneMiniteTimer; each UI-thread tick of the
     * call clock reads it to drive the countdown.
     */
    private boolean isOneMiniteCount = false;
    private LinearLayout layOneMiniteCount;
    private TextView txtOneMiniteCount;

    private  DisplayImageOptions options;
    /**
     * Carries the call clock's one-second task and is cancelled in onDestroyView, so ticks stop
     * with the view.
     */
    private Timer timerCounter = new Timer();
    /**
     * Number of minute boundaries reached. The first tick already counts as one, so a 90-second
     * call ends at 2; the value is reported on hang-up.
     */
    private int minitesCount = 0;
    private PopupWindow popupWindow;
    private MsgOperReciverlw receiver2;
    /**
     * Holds the delayed clock start used for direction 1, so onDestroyView can drop it if the view
     * closes within 500 ms.
     */
    private Handler startHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        baseActivity = getActivity();
        // Both handlers are the hosting activity itself, so that activity must implement
        // IUserInfoHandler and IVideoHandler, otherwise these casts throw ClassCastException.
        userInfoHandler = (IUserInfoHandler) baseActivity;
        videoHandler = (IVideoHandler) baseActivity;
        // May be null; every notification below checks for that before calling it.
        videoListener = GukeActivity.getGukeVideoListener();

        fragmentView = (View) inflater.inflate(R.layout.activity_agora_rtc_voice, null);
        // The order matters: initUIandEvent must bind txt_timer and the countdown views before
        // onEnterVideoPage can start the clock that writes to them.
        initUIandEvent();
        startAwake();
        onEnterVideoPage();

        //注册广播接收
        receiver2=new MsgOperReciverlw();
        // The receiver registered here is unregistered in onDestroyView, and the two calls must
        // stay paired.
        IntentFilter intentFilter2 = new IntentFilter("qiushang");
        baseActivity.registerReceiver(receiver2, intentFilter2);
        return fragmentView;
    }

    /**
     * Reads the content and msgid extras of a gift broadcast and opens the confirm popup for them
     * through runOnUiThread.
     */
    private class MsgOperReciverlw extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            //得到操作名称
            final String content=intent.getStringExtra("content");
            final String msgid=intent.getStringExtra("msgid");

            // Only provisional, because showPopupspWindow_dashang replaces id with field 4 of
            // content before the OK button can be pressed.
            id = msgid;
            //操作展示框
            baseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPopupspWindow_dashang(txt_timer, content, msgid);
                }
            });
        }
    }
    /**
     * id is the record key passed to ChatMsgDao.tobeback on success, and contents keeps the whole
     * record so lwhandler can rebuild the gift message after the request returns.
     */
    private String id = "";
    private String contents = "";
    //展示控件
    public  void showPopupspWindow_dashang(View parent, String content, final String msgid){

        id = content.split(",")[4];
        contents = content;
        LayoutInflater mLayoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view_me = mLayoutInflater.inflate(R.layout.popup_want_gift, null);

        TextView giftName = (TextView) view_me.findViewById(R.id.gift_name);
        TextView giftPrice = (TextView) view_me.findViewById(R.id.price);
        ImageView gift_type = (ImageView)view_me.findViewById(R.id.giftImg);

        View btnOK = view_me.findViewById(R.id.ok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mode = "give_gift";
                // Request parameters in order: current user id, peer id, field 2 (the price
                // shown), then field 0 of the record.
                String [] params = new String[]{
                      (UserManage.userid + ""),
                        (userInfoHandler.getFromUserId() ),
                        (content.split(",")[2] ),
                        (content.split(",")[0] ),
                };

                //新建工作线程对象
                LogDetect.send("01205", "赠送礼物， 参数：" + params[0] + "   " + params[1] + "   " + params[2] + "    " + params[3]);
                // The request runs on a new thread, and its reply reaches lwhandler, which updates
                // the UI on the main thread.
                UsersThread_01196 usersThread = new UsersThread_01196(mode, params, lwhandler);
                //启动
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
                popupWindow.dismiss();
            }
        });

        View btnCancle = view_me.findViewById(R.id.cancle);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//缓存到内存
                .cacheOnDisc(true)//缓存到硬盘sd卡上
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader.getInstance().displayImage(content.split(",")[3],gift_type,options);

        giftName.setText(content.split(",")[1]);
        giftPrice.setText("赠送该礼物需要" + content.split(",")[2] + "钻石");

        //再设置宽高
        popupWindow = new PopupWindow(view_me, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setBackgroundDrawable( new BitmapDrawable(null, ""));

        popupWindow.setOutsideTouchable(true);

        // Dims the activity to 40% opacity while the popup is open; the dismiss listener below
        // sets it back to 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        //获取屏幕分辨率
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int xpos = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;

        // Centred on screen, with parent supplying only the window token.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //设置弹框消失时候背景颜色恢复
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Main-thread handler for gift request replies; only message code 9 is handled and every other
     * code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler lwhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    String reqJson = (String) msg.obj;
                    int msgType = -1;
                    LogDetect.send( "01205"," 赠送礼物反馈消息 " + reqJson);
                    try {
                        JSONObject obj = new JSONObject(reqJson);
                        // The "success" field is read as a string, and a missing field throws
                        // JSONException, which is caught below so that no toast appears.
                        String msgT = obj.getString("success");
                        switch (msgT)
                        {
                            // Maps "1", "0" and "2" to success, low balance and error; any other
                            // value leaves msgType at -1, which no case matches.
                            case "1":
                                msgType = 1;
                                break;
                            case "0":
                                msgType = 0;
                                break;
                            case "2":
                                msgType = 2;
                                break;
                                default:break;
                        }

                        switch (msgType)
                        {
                            case 1:
                                ChatMsgDao dao = new ChatMsgDao(getActivity());
                                // On success, the stored gift record keyed by id is updated first,
                                // and then a chat message is sent.
                                dao.tobeback(id+"");//先将数据库里的是否返回礼物字段改为false

                                ChatModelImpl chatModelImpl = new ChatModelImpl(getActivity(), userInfoHandler.getFromUserId(),userInfoHandler.getFromUserHeadpic(),
                                        userInfoHandler.getFromUserName());
                                chatModelImpl.sendGiftM(contents.split(",")[0] + "," + contents.split(",")[1] + "," + contents.split(",")[2] + "," + contents.split(",")[3], "msg_send_gift");
                                Toast.makeText(getActivity(), "赠送成功！", Toast.LENGTH_LONG).show();//通知用户赠送成功
                                break;
                            case 0:
                                Toast.makeText(getActivity(), "余额不足!", Toast.LENGTH_LONG).show();//通知用户余额不足
                                break;
                            case 2:
                                Toast.makeText(getActivity(), "赠送异常！", Toast.LENGTH_LONG).show();//通知用户赠送异常
                                break;
                            default:break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                default:break;
            }
        }
    };

    private void initUIandEvent() {
        txt_timer = (TextView) fragmentView.findViewById(R.id.timer);
        ImageView btn_dashang = (ImageView) fragmentView.findViewById(R.id.btn_dashang);

        // The gift button opens the shared gift panel for the current user and the peer, anchored
        // to the clock view.
        btn_dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftPannelManager_01205.getInstance().ShowGiftPannel(getActivity(), txt_timer, "" + UserManage.userid, userInfoHandler.getFromUserId(), userInfoHandler.getFromUserName(),userInfoHandler.getFromUserHeadpic(), true);
            }
        });

        layOneMiniteCount = (LinearLayout) fragmentView.findViewById(R.id.lay_onemcount);
        txtOneMiniteCount = (TextView) fragmentView.findViewById(R.id.txt_onemcount);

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
        if(userInfoHandler.getFromUserHeadpic().contains("http://")
                || userInfoHandler.getFromUserHeadpic().contains("https://"))
        {
            ImageLoader.getInstance().displayImage(userInfoHandler.getFromUserHeadpic(),img_headpic,options);
        }
        else
        {
            ImageLoader.getInstance().displayImage(UserManage.url + "/img/imgheadpic/" + userInfoHandler.getFromUserHeadpic(),img_headpic,options);
        }

        LogDetect.send(LogDetect.DataType.basicType, "01198", "touxiang end");
        LogDetect.send(LogDetect.DataType.basicType, "01198", userInfoHandler.getFromUserName());
        nickname = (TextView) fragmentView.findViewById(R.id.nickname);
        nickname.setText(userInfoHandler.getFromUserName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown mirrors setup: unregister the receiver, drop a pending delayed start, stop the
        // clock, release the wake lock, then leave the channel.
        baseActivity.unregisterReceiver(receiver2);
        startHandler.removeCallbacksAndMessages(null);
        timerCounter.cancel();
        stopAwake();


        leaveChannel();
    }

    private void startAwake() {
        PowerManager pm = (PowerManager) baseActivity.getSystemService(Context.POWER_SERVICE);
        // Uses a screen-bright lock, so the display stays on rather than only the CPU.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");
        wakeLock.acquire();
    }

    private void stopAwake() {
        // The null check covers a view destroyed before startAwake ran.
        if (wakeLock != null)
            wakeLock.release();
    }

    @Override
    public void onFirstRemoteVideoDecoded() {
    }

    @Override
    public void onUserJoined() {
    }

    @Override
    public void onUserOffline() {
        // The event may arrive off the main thread, so the hang-up handling, which shows a toast
        // and finishes the activity, is posted to the UI thread.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onRemoteUserLeft();
            }
        });
    }

    @Override
    public void onUserMuteVideo(boolean muted) {
    }

    @Override
    public void onJoinChannelSuccess() {
    }

    private void leaveChannel() {
        videoHandler.leaveChannel();
    }

    /**
     * Reports the remote hang-up first, while the clock text and minute count are still current,
     * then leaves the channel and closes the activity.
     */
    private void onRemoteUserLeft() {
        onZhuboHangup();
        leaveChannel();

        getActivity().finish();
    }

    /**
     * Toggles the button's selected state and tints it while selected; the selected state is the
     * mute flag passed to the channel.
     */
    public void onLocalAudioMuteClicked(View view) {
        Log.v("TTT", "onLocalAudioMuteClicked()");
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
        Log.v("TTT", "muteLocalAudioStream(" + iv.isSelected() + ")");
        videoHandler.muteLocalAudioStream(iv.isSelected());
    }

    /**
     * Same toggle as mute, but the flag is inverted: a selected, tinted button passes false to
     * switchSpeakerphone, and an unselected one passes true.
     */
    public void onSwitchSpeakerphoneClicked(View view) {
        Log.v("TTT", "onSwitchSpeakerphoneClicked()");
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
        Log.v("TTT", "switchSpeakerphone(" + view.isSelected() + ")");

        videoHandler.switchSpeakerphone(!view.isSelected());
    }

    /**
     * Runs the camera switch on a new thread so the click handler returns at once.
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
     * The view argument is not read, so callers such as the back key handler and the countdown
     * pass null.
     */
    public void onEncCallClicked(View view) {
        onLocalHangup();

        leaveChannel();

        getActivity().finish();
    }

    // 两秒内连按两次返回键才挂断
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key is consumed, returning true; any other key returns false so the caller
        // can handle it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                long secondTime = System.currentTimeMillis();
                // The first press shows a toast and records the time, and a second press within
                // 2000 ms ends the call. firstTime starts at 0, so the very first press always
                // shows the toast.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(baseActivity, "再次点击挂断", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    onEncCallClicked(null);
                }
                return true;
            }
            default: {
            }
        }

        return false;
    }
    private long firstTime = 0;

    @Override
    public void startOneMiniteTimer() {
        isOneMiniteCount = true;
    }

    @Override
    public void stopOneMiniteTimer() {
        isOneMiniteCount = false;

    }

    private TextView nickname;
    private RoundImageView img_headpic;
    /**
     * Starts a background request with mode removep2pvideo for the room, then tells the listener
     * the page opened with the call direction.
     */
    private void onEnterVideoPage() {
        String[] paramsMap2 = new String[]{"", userInfoHandler.getRoomid()};
        String mode2 = "removep2pvideo";
        //新建工作线程对象

        UsersThread_01198B usersThread2 = new UsersThread_01198B(mode2, paramsMap2, new Handler());

        Thread thread2 = new Thread(usersThread2.runnable);
        thread2.start();

        if (videoListener != null)
            videoListener.videoPageEnter(userInfoHandler.getDirect());

        // Direction 1 starts the clock after a 500 ms delay and direction 2 starts it at once; any
        // other direction never starts it.
        if (userInfoHandler.getDirect() == 1) {
            startHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onStartTimecount();
                }
            }, 500);
        }else if(userInfoHandler.getDirect() == 2){
            onStartTimecount();
        }
    }

    /**
     * Schedules a task that fires immediately and then every 1000 ms. Its local t counts elapsed
     * milliseconds of the call.
     */
    private void onStartTimecount() {
        timerCounter.schedule(new TimerTask() {
            long t = 0;
            int oneMinuteCounter = 0;

            @Override
            public void run() {

                // True when t is 0, 60000, 120000 and so on, so a minute is counted and reported
                // on the first tick and at each full minute after that.
                if (t / 1000 % 60 == 0) {
                    minitesCount++;
                    onMinuteCallback();
                }

                // Formats the clock before t advances, so the first tick shows 00:00 and t = 75000
                // shows 01:15.
                final String curtime = String.format("%02d:%02d", t / 60000, (t / 1000) % 60);

                t += 1000;
                // The text views may only be changed on the main thread, so the display update is
                // posted there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt_timer.setText(curtime);
                        if (isOneMiniteCount) {
                            // Shows 60 on the first counting tick and 0 on the 61st; that tick
                            // raises the counter to 61, which ends the call.
                            txtOneMiniteCount.setText(String.valueOf(60 - oneMinuteCounter));
                            oneMinuteCounter++;
                            if(oneMinuteCounter > 60){
                                onEncCallClicked(null);
                            }

                            if (layOneMiniteCount.getVisibility() == View.GONE) {
                                layOneMiniteCount.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // While counting is off, the counter is held at 0, so each new
                            // countdown starts again from 60.
                            oneMinuteCounter = 0;
                        }
                    }
                });

            }
        }, 0, 1000);

        // The listener is told about the start after the task is scheduled, with the same
        // direction value.
        if (videoListener != null)
            videoListener.videoPageStartTimecount(userInfoHandler.getDirect());
    }

    /**
     * Runs on the timer thread at each minute boundary. It passes the direction, call type, peer
     * id, price and this fragment, so the listener can call back into startOneMiniteTimer and
     * stopOneMiniteTimer.
     */
    private void onMinuteCallback() {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(baseActivity, "每分钟回调", Toast.LENGTH_SHORT).show();
            }
        });
        if (videoListener != null)
            videoListener.videoPageMinuteCallback(userInfoHandler.getDirect(), userInfoHandler.getCallType(), userInfoHandler.getFromUserId(),userInfoHandler.getPrice(), this);
    }

    /**
     * Reports a local hang-up with the clock text, the minute count and the order id. The toast is
     * posted to the UI thread, but the listener is called directly on the caller's thread.
     */
    private void onLocalHangup() {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(baseActivity, "本地挂断断" + txt_timer.getText() + "," + minitesCount + "分钟", Toast.LENGTH_SHORT).show();
            }
        });
        if (videoListener != null)
            videoListener.videoPageHangup(userInfoHandler.getDirect(), userInfoHandler.getCallType(), txt_timer.getText().toString(), minitesCount, userInfoHandler.getFromUserId() , userInfoHandler.getFromUserName(),userInfoHandler.getFromUserHeadpic(),userInfoHandler.getPrice(),userInfoHandler.getOrderId());
    }

    /**
     * Same report as onLocalHangup but through videoPageZhuboHangup, which receives no order id.
     */
    private void onZhuboHangup() {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(baseActivity, "对方挂断" + txt_timer.getText() + "," + minitesCount + "分钟", Toast.LENGTH_SHORT).show();
            }
        });
        if (videoListener != null)
            videoListener.videoPageZhuboHangup(userInfoHandler.getDirect(), userInfoHandler.getCallType(), txt_timer.getText().toString(), minitesCount,userInfoHandler.getFromUserId() , userInfoHandler.getFromUserName(),userInfoHandler.getFromUserHeadpic(),userInfoHandler.getPrice());
    }
}
