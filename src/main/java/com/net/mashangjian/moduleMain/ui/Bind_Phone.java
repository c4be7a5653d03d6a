/*
 * Activity for binding a phone number by SMS code. Pressing get_code checks that the number is 11
 * characters long, starts a background UsersThread_01198A request, and starts a 60-second
 * CountDownTimer that keeps get_code unclickable. The handler stores the code from a successful
 * reply in short_message. Pressing login compares the trimmed text the user entered with
 * short_message and, if they match, opens Perfect_data with the phone number and finishes. Two
 * text watchers show or hide each clear icon depending on whether its field has text.
 */
package com.net.mashangjian.moduleMain.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.redirect.resolverA.getset.User_01198;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Bind_Phone extends BaseActivity {
    @BindView(R.id.phone)
    EditText etPhone;

    /**
     * Created in initEventAndData and cancelled in onDestroy, so its callbacks do not touch the
     * views after the activity is destroyed.
     */
    private TimeCount time;

    @Override
    protected int onLayout() {
        return R.layout.aipeng_phone_login_01198;
    }

    @Override
    protected void initEventAndData() {
        // 60000 ms split into 1000 ms ticks; onTick divides the remaining milliseconds by 1000, so
        // 59000 shows as 59.
        time = new TimeCount(60000, 1000);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            // The icon is shown while the phone field holds at least one character and hidden once
            // it is empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = etPhone.getText().toString();
                int len = phone.length();
                if (len > 0) {
                    delete1.setVisibility(View.VISIBLE);
                } else {
                    delete1.setVisibility(View.GONE);
                }
            }
        });

        input_short_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            // Same rule for the code field and delete2.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = input_short_message.getText().toString();
                int len = content.length();
                if (len > 0) {
                    delete2.setVisibility(View.VISIBLE);
                } else {
                    delete2.setVisibility(View.GONE);
                }
            }
        });
    }

    @BindView(R.id.countdown)
    TextView countdown;
    @BindView(R.id.input_short_message)
    EditText input_short_message;

    @BindView(R.id.img_weixin)
    ImageView img_weixin;
    @BindView(R.id.telephone)
    RelativeLayout telephone;
    @BindView(R.id.phone_num)
    LinearLayout phone_num;
    @BindView(R.id.input_code)
    LinearLayout input_code;
    @BindView(R.id.get_code)
    RelativeLayout get_code;
    @BindView(R.id.delete1)
    ImageView delete1;
    @BindView(R.id.delete2)
    ImageView delete2;
    @BindView(R.id.login)
    LinearLayout login;


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division drops the fraction, so 45500 ms left shows as 45. Clickability is
         * turned off again on every tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setClickable(false);
            countdown.setText("" + millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            countdown.setText("获取验证码");
            get_code.setBackgroundResource(R.drawable.yellow_rounded_corner_01198);
            get_code.setClickable(true);
        }
    }

    @OnClick({R.id.get_code, R.id.delete1, R.id.delete2, R.id.iv_back, R.id.login, R.id.img_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete1:
                etPhone.setText("");
                break;
            case R.id.delete2:
                input_short_message.setText("");
                break;
            case R.id.img_weixin:
                break;
            case R.id.get_code:
                // Only the length is checked, so any 11-character input passes this test.
                if (getPhone().length() != 11) {
                    ToastUtil.show("请输入手机号!");
                } else {
                    get_code.setBackgroundResource(R.drawable.gray_angle_01198);
                    //请求短信验证码
                    String mode = "get_message_info";
                    // The request takes a two-slot array: the first slot is left empty and the
                    // second holds the phone number.
                    String[] params = new String[]{"", getPhone()};

                    // The runnable runs on a new plain Thread, and its result comes back to
                    // handler as a message.
                    UsersThread_01198A thread = new UsersThread_01198A(mode, params, handler);
                    new Thread(thread.runnable).start();
                    /***
                     * 在开始计时间的同时，立即将验证码编辑框获取焦点
                     */
                    time.start();
                    input_short_message.requestFocus();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.login:
                if (getPhone().length() != 11) {
                    ToastUtil.show("手机号码格式错误!");
                } else if ("".equals(short_message)) {
                    ToastUtil.show("请获取验证码再试!");
                } else if (!input_short_message.getText().toString().trim().equals(short_message)) {
                    ToastUtil.show("验证码不正确!");
                } else {
                    Intent intent = new Intent(mContext, Perfect_data.class);
                    intent.putExtra("phone", getPhone());
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    private String getPhone() {
        String phone = etPhone.getText().toString();
        return phone;
    }

    private int recLen = 61;
    private ArrayList<User_01198> list = new ArrayList<>();
    private String user_id = "";
    private String gender = "";
    private Intent intent;
    private JSONObject jsonObject = new JSONObject();
    private String short_message = "";

    private int is_get = 1;

    String openid = "";

    /**
     * Created on the thread that constructs the activity, so handleMessage runs there. Messages
     * with what 150 carry the reply string in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 150:
                    String success = (String) msg.obj;
                    try {
                        // The reply is parsed as JSON only if it contains the text success, and
                        // the value under the key success becomes the code. A JSONException is
                        // printed and leaves short_message unchanged.
                        if (success.contains("success")) {
                            jsonObject = new JSONObject(success);
                            short_message = (String) jsonObject.get("success");
                        } else {
                            ToastUtil.show("获取验证码失败，请稍后重试");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        ;
    };

    /**
     * Cancelling here stops onTick and onFinish from running after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
    }
}
