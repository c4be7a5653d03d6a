/*
 * Incoming-call screen for the callee. It shows the caller's picture and name and whether the
 * invite is for video or voice. It plays a ringtone and starts a GeneralTimer of 60, then waits
 * for accept, refuse, the back key, remote commands or the timer. Accepting first asks the server
 * whether the room is still open: "yes" pushes an accept command, removes the pending call, starts
 * video and notifies the listener, while "no" reports the caller's hangup and finishes the
 * activity. Hangup, refusal, timeout and a failed request all stop the ringtone and finish the
 * host activity through cancelCalling, and each outcome is reported to the IZhuboVideoListener
 * from ZhuboActivity when one exists.
 */
package com.net.mashangjian.moduleMain.guke.answer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.guke.inter.IZhuboVideoListener;
import com.net.mashangjian.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IActivityListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IAgoraVideoEventListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.ICmdListener;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IUserInfoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.IVideoHandler;
import com.net.mashangjian.redirect.resolverB.interface4.agora.util.GeneralTimer;
import com.net.mashangjian.redirect.resolverB.interface4.agora.util.MusicUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FromCallingFragment extends Fragment implements ICmdListener, IActivityListener, IAgoraVideoEventListener {

    private Context context;
    /**
     * 对方头像
     */
    private ImageView photo;
    private DisplayImageOptions options = null;
    private TextView nickname;
    private LinearLayout exit_queding;
    private LinearLayout exit_del;
    private RelativeLayout layWait;
    /**
     * Created anew by each showPopupspWindow_refuse call; its two buttons dismiss whichever
     * instance is current.
     */
    private PopupWindow popupWindow;

    /**
     * Created in openCalling during onCreateView. cancelCalling(false) and acceptCalling stop it,
     * so both rely on onCreateView having run.
     */
    private GeneralTimer callingTimer;
    private Activity baseActivity;
    private View fragmentView;

    private IUserInfoHandler userInfoHandler;
    private IVideoHandler videoHandler;
    private IZhuboVideoListener videoListener;
    /**
     * Time in milliseconds of the last back press that only showed the hint. Starting at 0 makes
     * the first press always count as more than 2000 ms after the previous one.
     */
    private long firstTime = 0;
    @SuppressLint("HandlerLeak")
    private Handler handlerZhubo = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * The host activity is cast to both IUserInfoHandler and IVideoHandler, so a host lacking
     * either fails with ClassCastException. The order matters: the views must be inflated and
     * userInfoHandler set before initUIandEvent reads them. The timer must exist before any cancel
     * path can stop it.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseActivity = getActivity();
        userInfoHandler = (IUserInfoHandler) baseActivity;
        videoHandler = (IVideoHandler) baseActivity;
        videoListener = ZhuboActivity.getZhuboVideoListener();

        fragmentView = inflater.inflate(R.layout.frag_callingfrom, null);

        initUIandEvent();
        openCalling();
        onEnterPreparePage();
        return fragmentView;
    }

    private void initUIandEvent() {
        photo=(ImageView)fragmentView.findViewById(R.id.photo);
        //显示图片的配置
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Universal Image Loader loads the caller's picture asynchronously, caching it in memory
        // and on disc. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
        ImageLoader.getInstance().displayImage(userInfoHandler.getFromUserHeadpic(), photo, options);
        TextView tvWaitingTxt = (TextView) fragmentView.findViewById(R.id.tv_waiting_txt);
        // Call type 1 selects the video invitation text; any other value shows the voice text.
        tvWaitingTxt.setText(userInfoHandler.getCallType() == 1 ? "对方邀请您进行视频通话" : "对方邀请您进行语音通话");
        nickname=(TextView)fragmentView.findViewById(R.id.nickname);
        nickname.setText(userInfoHandler.getFromUserName());
        layWait=(RelativeLayout) fragmentView.findViewById(R.id.lay_progress);
        exit_queding=(LinearLayout)fragmentView.findViewById(R.id.exit_login);
        // Shows the progress overlay before the room check. The answer button in the refuse popup
        // takes the same path.
        exit_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layWait.setVisibility(View.VISIBLE);
                checkRoomInfo();
            }
        });
        exit_del=(LinearLayout)fragmentView.findViewById(R.id.exit_tuichu);
        exit_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupspWindow_refuse(v);
            }
        });
    }

    /**
     * Builds a GET request carrying the own user id and the room id, and runs it with enqueue. The
     * callbacks arrive on an OkHttp background thread, which is why every toast and view change
     * goes through runOnUiThread.
     */
    private void checkRoomInfo() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(UserManage.url + "/uiface/memberB01198?p0=A-user-search&p1=checkroominfo&p2=&p3=" + UserManage.userid + "&p4=" + userInfoHandler.getRoomid()).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(baseActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
                String strCmd;
                // Command chosen from direct: 1 gives "5", 2 gives "15", anything else gives "0".
                // It is pushed with the own id, nickname, picture, the caller's id, room, command
                // and call type, and then the call is cancelled.
                if (userInfoHandler.getDirect() == 1) {
                    strCmd = "5";
                } else if (userInfoHandler.getDirect() == 2) {
                    strCmd = "15";
                } else {
                    strCmd = "0";
                }
                String mode1 = "pushcmdmsg";
                String[] paramsMap1 = {"", "" + UserManage.userid, UserManage.nickname, UserManage.headpic, userInfoHandler.getFromUserId(),
                        userInfoHandler.getRoomid(), strCmd, "" + userInfoHandler.getCallType()};
                UsersThread_01198B usersThread = new UsersThread_01198B(mode1, paramsMap1, handlerZhubo);
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
                cancelCalling(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than 200 closes the body and hides the overlay. The call keeps
                // ringing and its timer keeps running, so the user can try again.
                if (response.code() == 200) {
                    String strJson = response.body().string();
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(strJson);
                        // A missing "result" key throws JSONException and ends in
                        // onCheckRoomError. A value that is neither "yes" nor "no" does nothing
                        // and leaves the overlay visible.
                        if ("yes".equals(jsonObj.getString("result"))) {
                            //发送指令到服务器
                            String strCmd;
                            // Same mapping shape as the failure path with other codes: direct 1
                            // sends "4", direct 2 sends "14", otherwise "0". For example, direct 2
                            // pushes "14" before acceptCalling stops the ring and timer and
                            // startVideo hands over to the host.
                            if (userInfoHandler.getDirect() == 1) {
                                strCmd = "4";
                            } else if (userInfoHandler.getDirect() == 2) {
                                strCmd = "14";
                            } else {
                                strCmd = "0";
                            }
                            String mode1 = "pushcmdmsg";
                            String[] paramsMap1 = {"", "" + UserManage.userid, UserManage.nickname, UserManage.headpic, userInfoHandler.getFromUserId(),
                                    userInfoHandler.getRoomid(), strCmd, "" + userInfoHandler.getCallType()};
                            UsersThread_01198B usersThread = new UsersThread_01198B(mode1, paramsMap1, handlerZhubo);
                            Thread thread = new Thread(usersThread.runnable);
                            thread.start();
                            acceptCalling();
                            videoHandler.startVideo();
                            onLocalAccept();
                        } else if ("no".equals(jsonObj.getString("result"))) {
                            // The listener hears of the caller's hangup first. The toast and
                            // cancelCalling are queued on the UI thread, and finish is also called
                            // directly from the callback thread.
                            onGukeHangup();
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(baseActivity, "对方已挂断", Toast.LENGTH_SHORT).show();
                                    cancelCalling(false);
                                }
                            });
                            baseActivity.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onCheckRoomError();
                    }
                } else {
                    response.close();
                    onCheckRoomError();
                }
            }
        });
    }

    /**
     * Hides the overlay so accept and refuse are usable again; posted to the UI thread because it
     * is called from OkHttp callbacks.
     */
    private void onCheckRoomError() {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layWait.setVisibility(View.GONE);
                Toast.makeText(baseActivity, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * When the timer ends it has already stopped, so cancelCalling is told isFromTimer true, and
     * the listener receives a local timeout.
     */
    private void openCalling() {
        MusicUtil.playSound(1, 100);
        callingTimer = new GeneralTimer(60);
        callingTimer.start(new GeneralTimer.TimerCallback() {
            @Override
            public void onTimerEnd() {
                cancelCalling(true);
                onLocalTimeout();
            }
        });
    }

    /**
     * isFromTimer true skips stopping the timer, which has already ended; otherwise the timer is
     * stopped. Every call finishes the host activity.
     */
    private void cancelCalling(boolean isFromTimer) {
        Log.v("TTT", "++closeCalling()");
        MusicUtil.stopPlay();
        if (!isFromTimer) {
            callingTimer.stop();
        }
        baseActivity.finish();
    }

    /**
     * Stops the ringtone and timer and removes the pending call for this room on a new thread. It
     * does not finish the activity, since the host continues with video.
     */
    private void acceptCalling() {
        MusicUtil.stopPlay();
        callingTimer.stop();
        String mode2 = "removep2pvideo";
        String[] paramsMap2 = {"",userInfoHandler.getRoomid()};
        UsersThread_01198B usersThread2 = new UsersThread_01198B(mode2, paramsMap2, handlerZhubo);
        Thread thread2 = new Thread(usersThread2.runnable);
        thread2.start();
    }

    /**
     * Only the back key is handled, and the result is true for it and false for other keys.
     * Example: firstTime is 0 and a press comes at 10000, so 10000 > 2000 shows the hint and
     * stores 10000. A press at 11500 is 1500 ≤ 2000 apart and hangs up.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean res = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 两秒内再按一次返回键才挂断
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    res = true;
                    Toast.makeText(baseActivity, "再按一次可以挂断", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    res = true;
                    cancelCalling(false);
                    onLocalHangup();
                }
                break;
        }
        return res;
    }

    /**
     * A remote hangup command gets the same teardown as a local one but is reported as the other
     * side's hangup.
     */
    @Override
    public void onCmdHangup() {
        cancelCalling(false);
        onGukeHangup();
    }

    @Override
    public void onCmdTimeup() {
        cancelCalling(false);
        onGukeTimeout();
    }

    @Override
    public void onCmdAccept() {
    }

    /**
     * Video engine events on this screen are only logged.
     */
    @Override
    public void onFirstRemoteVideoDecoded() {
        Log.i("FromCalling", "调用onFirstRemoteVideoDecoded");
    }

    @Override
    public void onUserOffline() {
        Log.i("FromCalling", "调用onUserOffline");
    }

    @Override
    public void onUserJoined() {
        Log.i("FromCalling", "调用onUserJoined");
    }

    @Override
    public void onJoinChannelSuccess() {
        Log.i("FromCalling", "调用onJoinChannelSuccess");
    }

    @Override
    public void onUserMuteVideo(boolean flag) {
        Log.i("FromCalling", "调用onUserMuteVideo");
    }

    // 进入页面
    private void onEnterPreparePage() {
        // Each listener helper below does nothing when ZhuboActivity supplied no listener.
        if (videoListener != null) {
            videoListener.preparePageEnter(userInfoHandler.getDirect());
        }
    }
    // 本地挂断
    private void onLocalHangup() {
        if (videoListener != null) {
            // The local hangup report carries the caller's id, name and picture, the order id and
            // the istarget value along with direct and call type.
            videoListener.preparePageHangup(userInfoHandler.getDirect(),
                    userInfoHandler.getCallType(), userInfoHandler.getFromUserId(), userInfoHandler.getFromUserName()
                    , userInfoHandler.getFromUserHeadpic(), userInfoHandler.getOrderId(), userInfoHandler.getIstarget());
        }
    }

    // 对方挂断
    private void onGukeHangup() {
        if (videoListener != null) {
            videoListener.preparePageGukeHangup(userInfoHandler.getDirect());
        }
    }

    // 本地接听，进入视频
    private void onLocalAccept() {
        if (videoListener != null) {
            videoListener.preparePageAccept(userInfoHandler.getCallType(), userInfoHandler.getOrderId(), userInfoHandler.getIstarget());
        }
    }

    // 对方接听
    private void onGukeAccept() {
        if (videoListener != null) {
            videoListener.preparePageGukeAccept(userInfoHandler.getDirect(), userInfoHandler.getOrderId());
        }
    }

    // 本地超时
    private void onLocalTimeout() {
        if (videoListener != null) {
            videoListener.preparePageTimeout(userInfoHandler.getDirect());
        }
    }

    // 对方超时
    private void onGukeTimeout() {
        if (videoListener != null) {
            videoListener.preparePageGukeTimeout(userInfoHandler.getDirect());
        }
    }

    /**
     * Inflates a confirmation popup centred on parent. Its refuse option hangs up and reports a
     * local hangup, while its answer option follows the accept path. The window is dimmed to alpha
     * 0.4 while the popup shows.
     */
    public void showPopupspWindow_refuse(View parent) {
        // 加载布局
        LayoutInflater inflater = (LayoutInflater) baseActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载popupWindow的布局文件
        View layout = inflater.inflate(R.layout.refuse_tips_01198, null);
        //取消
        RelativeLayout refuse = (RelativeLayout) layout.findViewById(R.id.refuse);
        //确定
        RelativeLayout answer = (RelativeLayout) layout.findViewById(R.id.answer);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the OnDismissListener, which restores the window alpha
                // before cancelCalling finishes the activity.
                popupWindow.dismiss();
                cancelCalling(false);
                onLocalHangup();
            }
        });
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                layWait.setVisibility(View.VISIBLE);
                checkRoomInfo();
            }
        });

        // 创建PopupWindow实例,传入布局，配置对应的参数
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popupWindow可以获得焦点
        popupWindow.setFocusable(true);
        // 获取当前的布局属性
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // 设置透明度
        lp.alpha = 0.4f;
        // 设置布局属性
        getActivity().getWindow().setAttributes(lp);
        // 设置popupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        @SuppressWarnings("deprecation")
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(baseActivity.WINDOW_SERVICE);
        // 在parent中居中显示
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 关闭时恢复透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window alpha and sets FLAG_DIM_BEHIND on the activity window.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

}
