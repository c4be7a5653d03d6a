/*
 * Looks up the form's views when the screen starts, fills the nickname with the stored WeChat name
 * and shows the stored head picture. Submitting checks the form, then runs the register request on
 * a new thread. Its reply comes back to handler on the main thread, where message 2 signs the user
 * in and closes the screen.
 */
package com.net.mashangjian.moduleMain.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.UserInfor;
import com.net.mashangjian.moduleMain.controller.UsersThread_main;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.SpUtils;
import com.net.mashangjian.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Completes a new user's profile after the phone is bound: nickname and gender, with the WeChat
 * identity and the phone from Bind_Phone, then registers and signs the user in.
 */
public class Perfect_data extends BaseActivity {
    private EditText nickname;
    private RadioGroup gender;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 2 is acted on. Any other message leaves the screen open, so the user
            // can submit again.
            if (msg.what == 2) {
                LoginActivity.signIn(mContext, (UserInfor) msg.obj);
                finish();
            }
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.activity_perfect_data;
    }

    @Override
    protected void initEventAndData() {
        nickname = (EditText) findViewById(R.id.et_nickname);
        gender = (RadioGroup) findViewById(R.id.rg_gender);
        nickname.setText(SpUtils.getString(mContext, "wechat", ""));
        ImageLoader.load(mContext, SpUtils.getString(mContext, "headpic", ""), (ImageView) findViewById(R.id.iv_headpic));
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        String name = nickname.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty.
        if (name.isEmpty()) {
            ToastUtil.show("请输入昵称");
        } else if (gender.getCheckedRadioButtonId() == -1) {
            ToastUtil.show("请选择性别");
        } else {
            Map<String, Object> params = new HashMap<>();
            // The WeChat identity comes from values stored earlier under openid and unionid. A key
            // that was never set is sent as empty text.
            params.put("wx_id", SpUtils.getString(mContext, "openid", ""));
            params.put("unionid", SpUtils.getString(mContext, "unionid", ""));
            params.put("phone", getIntent().getStringExtra("phone"));
            params.put("nickname", name);
            // Any checked button other than rb_man is sent as 女.
            params.put("gender", gender.getCheckedRadioButtonId() == R.id.rb_man ? "男" : "女");
            params.put("user_photo", SpUtils.getString(mContext, "headpic", ""));
            params.put("invite_code", UserManage.yqcode);
            // A missing channel code is sent as empty text rather than null.
            params.put("channel", UserManage.channelcode == null ? "" : UserManage.channelcode);
            new Thread(new UsersThread_main("register", params, handler).runnable).start();
        }
    }
}
