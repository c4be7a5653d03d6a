/*
 * Runs the waiting screen for a one-to-one video call. It reads the peer's name, avatar, price and
 * call type from the host activity, which must implement both IUserInfoHandler and IVideoHandler,
 * then plays a sound and starts a GeneralTimer built with 60. The wait ends in one of three ways:
 * the timer fires, the local user hangs up, or the remote side hangs up, times out or is seen
 * joining through the video callbacks. Hangup and timeout paths finish the activity, while accept
 * paths start video and post a room request on a worker thread. Each outcome is also reported to
 * the optional IGukeVideoListener, and callingStopped records whether the timer and sound were
 * already stopped.
 */
package com.net.mashangjian.moduleMain.guke.dial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.classroot.interface4.RoundImageView;
import com.net.mashangjian.moduleMain.guke.inter.IGukeVideoListener;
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

public class CallingFragment extends BaseFragment implements ICmdListener, IActivityListener,IAgoraVideoEventListener {
    @BindView(R.id.photo) RoundImageView photo;
    @BindView(R.id.nickname) TextView nickname;
    @BindView(R.id.target_wait) TextView target_wait;
    @BindView(R.id.price) TextView price;
    @BindView(R.id.text1) LinearLayout text1;
    @BindView(R.id.exit_tuichu) LinearLayout exit_tuichu;
    @BindView(R.id.remote_video) FrameLayout remoteContainer; //对方视频容器
    @BindView(R.id.local_video) FrameLayout localContainer; //自己的视频容器
    @BindView(R.id.lay_guke) RelativeLayout lay_guke;

    private PopupWindow popupWindow;
    private GeneralTimer callingTimer;
    /**
     * Set to true by every path that stops the timer and sound, so that onDestroy does not stop
     * them again.
     */
    private boolean callingStopped = false;

    private Activity baseActivity;
    private Intent intent;
    private DisplayImageOptions options = null;
    private IUserInfoHandler userInfoHandler;
    private IVideoHandler videoHandler;
    private IGukeVideoListener videoListener;

    /**
     * Time in milliseconds of the last back press that showed the toast. Because it starts at 0,
     * the first back press always takes the toast branch.
     */
    private long firstTime = 0;

    /**
     * Given to the worker in acceptCalling to receive its messages, but handleMessage only calls
     * the base class, so any reply is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.frag_calling;
    }


    @Override
    protected void initEventAndData() {
        baseActivity=getActivity();
        // These casts throw ClassCastException if the host activity lacks either interface. Every
        // later UI step and report uses them, so they must run first.
        userInfoHandler = (IUserInfoHandler) baseActivity;
        videoHandler = (IVideoHandler) baseActivity;
        // May be null. Every reporting helper checks for null before using it.
        videoListener = GukeActivity.getGukeVideoListener();

        // Order matters: views are filled before the sound and timer start, and the enter-page
        // report comes last.
        initUIandEvent();

        openCalling();
        //进入准备页面埋点
        onEnterPreparePage();
    }

    //显示界面控件
    private void initUIandEvent(){
        options = new DisplayImageOptions.Builder() .cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(userInfoHandler.getFromUserHeadpic(),photo,options);
        // For example, a price of 10 gives "消耗10钻石/分钟".
        price.setText("消耗"+userInfoHandler.getPrice()+"钻石/分钟");
        nickname.setText(userInfoHandler.getFromUserName());
        // Only call type 1 shows the local camera preview. Call type 2 is handled instead in
        // onUserJoined.
        if (userInfoHandler.getCallType() == 1) {
            localContainer.addView(videoHandler.getLocalSurfaceView());
        }
    }

    //倒计时60开始
    private void openCalling() {
        MusicUtil.playSound(1, 100);

        callingTimer = new GeneralTimer(60);
        // The view changes below go through runOnUiThread, so this callback is not assumed to run
        // on the main thread.
        callingTimer.start(new GeneralTimer.TimerCallback() {
            @Override
            public void onTimerEnd() {
                // Passes true because the timer that just fired needs no stop call. The activity
                // is asked to finish before the timeout text is posted and reported.
                cancelCalling(true);
                MusicUtil.stopPlay();
                baseActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        target_wait.setText("女神超时未接听");
                        price.setVisibility(View.GONE);
                        text1.setVisibility(View.GONE);
                        exit_tuichu.setVisibility(View.GONE);
                    }
                });

                onLocalTimeout();
            }
        });
    }

    /**
     * Needs callingTimer to be non-null, which openCalling ensures during initEventAndData. With
     * isFromTimer false the timer is stopped first. Both branches finish the host activity.
     */
    private void cancelCalling(boolean isFromTimer) {
        callingStopped = true;
        MusicUtil.stopPlay();
        if (!isFromTimer) {
            callingTimer.stop();  //先停止计时
        }

        baseActivity.finish();

    }


    /**
     * Unlike cancelCalling, this does not finish the activity. It stops the sound and timer, then
     * runs UsersThread_01198B's runnable on a new thread with mode "removep2pvideo" and parameters
     * of an empty string and the room id.
     */
    private void acceptCalling() {
        MusicUtil.stopPlay();
        callingTimer.stop();
        callingStopped = true;

        String mode = "removep2pvideo";
        String[] paramsMap = {"",userInfoHandler.getRoomid()};
        UsersThread_01198B usersThread = new UsersThread_01198B(mode, paramsMap, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }

    @OnClick({ R.id.exit_tuichu})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.exit_tuichu:
                // Hangs up first, then reports a local hangup. The report still works because
                // userInfoHandler keeps the activity reference after finish().
                cancelCalling(false);
                onLocalHangup();
                break;
        }
    }

    /**
     * Needs two back presses within 2000 ms. With firstTime 0, a press at 10000 shows the toast
     * and sets firstTime to 10000. A press at 11500 differs by 1500, so the call is hung up. Back
     * is always consumed; other keys return false.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(baseActivity, "再按一次可以挂断", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    cancelCalling(false);
                    onLocalHangup();
                }
                return true;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onCmdHangup() {
        // The remote hangup is reported before the activity is finished, as is the timeup in
        // onCmdTimeup.
        onZhuboHangup();
        cancelCalling(false);
    }

    @Override
    public void onCmdTimeup() {
        onZhuboTimeout();
        cancelCalling(false);
    }

    /**
     * Empty: acceptance is detected through onFirstRemoteVideoDecoded and onUserJoined instead.
     */
    @Override
    public void onCmdAccept() {
    }

    @Override
    public void onDestroy() {
        // callingTimer is still null if the fragment is destroyed before initEventAndData ran, so
        // the null check prevents a crash there.
        if (!callingStopped && null != callingTimer) {
            callingStopped = true;
            callingTimer.stop();
            MusicUtil.stopPlay();
        }
        super.onDestroy();
    }

    @Override
    public void onUserOffline() {
    }

    @Override
    public void onFirstRemoteVideoDecoded() {
        // Reports the accept, attaches the remote surface if one exists, stops the waiting state,
        // then starts video. Unlike onUserJoined, the start is delayed.
        onZhuboAccept();

        SurfaceView remoteSurface = videoHandler.getRemoteSurfaceView();
        if (null !=remoteSurface) {
            remoteContainer.addView(remoteSurface);
        }
        acceptCalling();

        //延迟500毫秒后开始视频
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               videoHandler.startVideo();
           }
       },500);
    }

    @Override
    public void onUserMuteVideo(boolean muted) {
    }

    @Override
    public void onUserJoined() {
        Log.v("TTT","CallingFragment.onUserJoined(): "+userInfoHandler.getCallType());
        // Only call type 2 treats a join as acceptance and starts video at once, with no remote
        // surface attached and no delay.
        if (userInfoHandler.getCallType() == 2) {
            Log.v("TTT","CallingFragment.onUserJoined()-2: "+userInfoHandler.getCallType());
            onZhuboAccept();
            acceptCalling();
            videoHandler.startVideo();
        }

    }
    @Override
    public void onJoinChannelSuccess() {
    }

    //埋点
    private void onEnterPreparePage() {
        Log.v("TTT","onEnterPreparePage() videoListener=" + videoListener);
        if (null != videoListener) {
            videoListener.preparePageEnter(userInfoHandler.getDirect(),userInfoHandler.getFromUserId());
        }
    }

    /**
     * All reporting helpers do nothing when videoListener is null. Each passes the direction plus
     * a different subset of the peer's details taken from userInfoHandler.
     */
    private void onLocalHangup() {
        if (null != videoListener) {
            videoListener.preparePageHangup(userInfoHandler.getDirect(),userInfoHandler.getCallType(),  userInfoHandler.getFromUserId(), userInfoHandler.getFromUserName(), userInfoHandler.getFromUserHeadpic(), userInfoHandler.getOrderId());
        }
    }

    private void onZhuboHangup() {
        if (null != videoListener) {

            videoListener.preparePageZhuboHangup(userInfoHandler.getDirect(),userInfoHandler.getCallType(),userInfoHandler.getFromUserId(), userInfoHandler.getFromUserName(), userInfoHandler.getFromUserHeadpic());
        }
    }

    private void onLocalAccept() {
        if (null != videoListener) {
            videoListener.preparePageAccept(userInfoHandler.getDirect());
        }
    }

    private void onZhuboAccept() {
        if (null != videoListener) {
            videoListener.preparePageZhuboAccept(userInfoHandler.getDirect());
        }
    }

    private void onLocalTimeout() {
        if (null != videoListener) {
            videoListener.preparePageTimeout(userInfoHandler.getDirect(),userInfoHandler.getCallType(),userInfoHandler.getFromUserId());
        }
    }

    private void onZhuboTimeout() {
        if (null != videoListener) {
            videoListener.preparePageZhuboTimeout(userInfoHandler.getDirect(),userInfoHandler.getCallType(),userInfoHandler.getFromUserId());
        }
    }

}
