/*
 * Runs real-name verification. It checks that the entered name and ID card number are not empty,
 * then requests a token on a background thread through UsersThread_self. The token comes back to
 * requestHandler on the main thread as what 1. The token then starts the RPSDK verification flow,
 * whose audit result is shown as a toast. Only a passed audit closes the screen.
 */
package com.net.mashangjian.moduleE.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证
 */

public class AutonymAuth extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    private Thread thread;

    @Override
    protected int onLayout() {
        return R.layout.activity_autonyauth;
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.iv_back, R.id.bt_auth})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_auth:
                // Both fields are trimmed first, so input made only of whitespace counts as empty.
                String name = etName.getText().toString().trim();
                String card = etCard.getText().toString().trim();
                // An empty name or card shows a prompt toast and returns before any request is
                // built.
                if (name.trim().equals("")) {
                    ToastUtil.show("请输入真是姓名 ");
                    return;
                }
                if (card.trim().equals("")) {
                    ToastUtil.show("请输入身份证号 ");
                    return;
                }
                // The request carries the user id, the real name and the ID card number.
                Map<String, Object> paramsMap = new HashMap<String, Object>();
                paramsMap.put("user_id", UserManage.userid);
                paramsMap.put("realname", name);
                paramsMap.put("id_card", card);
                UsersThread_self ut = new UsersThread_self("get_token", paramsMap, requestHandler);
                // The field keeps only the most recent request thread; each tap replaces it.
                thread = new Thread(ut.runnable);
                thread.start();
                break;
        }

    }

    /**
     * This handler is created on the main thread, so RPSDK.start and finish are called from the UI
     * thread.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The token is cast from obj and trimmed before it is passed to the SDK.
                    String token = (String) msg.obj;
                    RPSDK.start(token.trim(), AutonymAuth.this, new RPSDK.RPCompletedListener() {
                        @Override
                        public void onAuditResult(RPSDK.AUDIT audit, String s, String s1) {
                            // Only AUDIT_PASS finishes the activity; the fail, in-audit, cancelled
                            // and exception results only show a toast and leave the form open.
                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                ToastUtil.show("认证成功");
                                finish();
                            } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                ToastUtil.show("认证不通过");
                            } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                                ToastUtil.show("系统处理中，稍后查看认证结果即可。");
                            } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                ToastUtil.show("认证取消");
                            } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                                // An audit value not matched by any branch shows nothing.
                                ToastUtil.show("系统异常");
                            }
                        }
                    });
                    break;
            }
        }
    };
}
