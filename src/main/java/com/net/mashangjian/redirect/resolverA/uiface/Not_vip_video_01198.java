/*
 * Shows a screen with photo, nickname, price and a reject button, then opens a VIP popup after a
 * short countdown. onCreate binds the views and schedules task on timer. Each tick hops to the UI
 * thread and lowers recLen; once it drops below zero, the timer is cancelled and
 * showPopupspWindow_vip dims the window and shows the popup anchored on photo. The reject button
 * finishes the Activity at any time.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.mashangjian.R;

import java.util.Timer;
import java.util.TimerTask;

/*
* 不是VIP状态，视频查看
* */
public class Not_vip_video_01198 extends Activity implements View.OnClickListener {

    private ImageView photo;
    private TextView nickname;
    private TextView price;
    //    拒绝
    private ImageView jujue;
    private PopupWindow popupWindow;
    /**
     * Countdown start value. With ticks every second starting after one second, it goes 3, 2, 1,
     * 0, -1, so the popup appears on the fourth tick, about four seconds after onCreate.
     */
    private int recLen = 3;
    Timer timer = new Timer();
    /**
     * TimerTask.run executes on the Timer's own thread, so the work is posted with runOnUiThread
     * because it shows views. recLen is only changed inside that UI-thread block.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    recLen--;
                    if (recLen < 0) {
                        // Cancelling first stops later ticks so the popup is shown once. A Timer
                        // or TimerTask cannot be scheduled again after cancellation or first use,
                        // so this instance's timer must not be rescheduled.
                        timer.cancel();
                        showPopupspWindow_vip(photo);
                    }
                }
            });
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dail_01182);
        photo = (ImageView) findViewById(R.id.photo);
        nickname = (TextView) findViewById(R.id.nickname);
        price = (TextView) findViewById(R.id.price);
        jujue = (ImageView) findViewById(R.id.jujue);
        jujue.setOnClickListener(this);

        // First run after 1000 ms, then every 1000 ms.
        timer.schedule(task, 1000, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.jujue:
                finish();
                break;
        }

    }

    /**
     * Both buttons only dismiss the popup. While it is open, the window is dimmed to alpha 0.4,
     * and the dismiss listener restores alpha 1. It is centred in photo's window.
     */
    public void showPopupspWindow_vip(View parent) {

        View layout = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.not_vip_01198, null);
        TextView look = (TextView) layout.findViewById(R.id.look);
        TextView become_vip = (TextView) layout.findViewById(R.id.become_vip);

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        become_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(
                layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        //设置背景颜色变暗
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager =
                (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景亮度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);

            }
        });
    }
}
